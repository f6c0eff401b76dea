/*
 * Binds an ActivityModel to a check box inside a constraint layout, setting its checked state from
 * isChecked() and its text from getActivityName(). Setting the model or calling invalidateAll sets
 * a dirty bit and requests a rebind: 0x1 means the model changed and 0x2 means everything is
 * stale. executeBindings later takes and clears the bits under the object's lock and pushes the
 * values to the check box.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.ActivityModel;


public final class ActivityCheckBindingImpl extends ActivityCheckBoxBinding  {

    public ActivityCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root constraint layout and slot 1 the check box. There are no
        // included layouts and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ActivityCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (AppCompatCheckBox) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.activitycheckFlexboxItem.setTag(null);
        this.activitycheckCheckBox.setTag(null);
        // Registering the binding on the root lets DataBindingUtil.getBinding(root) return it.
        root.setTag(R.id.dataBinding, this);
        // Marks everything stale, so the first rebind writes the initial model (possibly null) to
        // the views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setActivityModel(ActivityModel ActivityModel) {
        this.mActivityModel = ActivityModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activityModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ActivityModel activityModel = mActivityModel;
        String activityModelActivityName = null;
        boolean activityModelIsChecked = false;
        long modelDirty = dirtyFlags & 0x3L;

        // With a null model the check box ends up unchecked and its text null.
        if (modelDirty != 0L && activityModel != null) {
            activityModelActivityName = activityModel.getActivityName();
            activityModelIsChecked = activityModel.isChecked();
        }
        if (modelDirty != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.activitycheckCheckBox, activityModelIsChecked);
            TextViewBindingAdapter.setText(this.activitycheckCheckBox, activityModelActivityName);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.activityModel == variableId) {
            setActivityModel((ActivityModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
