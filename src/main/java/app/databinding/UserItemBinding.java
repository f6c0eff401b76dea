/*
 * Binds a UserModel to a single check box. setUser stores the model, sets bit 1 of mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags and, when bit 1 or 2 is set,
 * writes the user's name as the check box text and sets its checked state. The layout has two
 * views, the root and the check box, and no ids are mapped separately.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.UserModel;

public final class UserItemBinding extends AbstractUserBinding {

    public long mDirtyFlags = -1L;

    // start - dataBinding methods
    public UserItemBinding(DataBindingComponent component, View root) {
        // Two slots: the root in slot 0 and the check box in slot 1, so no includes or id table
        // are needed.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private UserItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[0], (AppCompatCheckBox) bindings[1]);
        rootLayout.setTag(null);
        checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // end - dataBinding methods

    @Override
    public final void executeBindings() {
        // Dirty fields.
        long dirtyFlags;
        // Reading and clearing under the lock means a setUser call made during the update raises a
        // new bit instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserModel user = this.user;

        // Binding fields.
        String userText = null;
        boolean userIsChecked = false;

        if ((dirtyFlags & 3L) != 0) {
            // A null user leaves the text null and the box unchecked.
            if (user != null) {
                userText = user.getName();
                userIsChecked = user.isChecked();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(checkBox, userIsChecked);
            TextViewBindingAdapter.setText(checkBox, userText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; 2 & 3 is nonzero, so the next pass updates both the text
            // and the checked state.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setUser(UserModel user) {
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.user);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.user is accepted; any other id returns false without changing state.
        if (BR.user == variableId) {
            setUser((UserModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
