/*
 * Binds one contact row: a ContactModel set through setContact() or setVariable() fills a checkbox
 * and a name text. Setting the model ORs flag 0x1 into mDirtyFlags and asks for a rebind.
 * executeBindings() takes and clears the flags under the lock, reads the name and checked state,
 * and pushes them into the views through the standard binding adapters. The constructor ends with
 * invalidateAll(), whose 0x2 passes the 0x3 test, so the first pass writes both views even before
 * any contact is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;

public final class ContactItemBinding3 extends ContactRowBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root layout, 1 name text, 2 checkbox, 3 type icon and 4 divider; only 3
        // and 4 are found by id, and the rest are located through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contactTypeIv, 3);
        sViewsWithIds.put(R.id.dividerView, 4);
    }

    public ContactItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ContactItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindingComponent
            );
        this.checkBox.setTag(null);
        this.rowLayout.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setContact(com.talvatec.data.ContactModel Contact) {
        // The model is stored before the flag is raised, so any pass that sees 0x1 reads the new
        // contact.
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contact);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags inside one lock means a setContact() arriving mid-pass
        // raises a fresh flag for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactName = null;
        com.talvatec.data.ContactModel contact = mContact;
        boolean contactIsChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null contact leaves the name null and the box unchecked, so the row is cleared
                // rather than keeping old values.
                if (contact != null) {
                    // read contact.name
                    contactName = contact.getName();
                    // read contact.isChecked
                    contactIsChecked = contact.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, contactIsChecked);
            TextViewBindingAdapter.setText(this.nameText, contactName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.contact == variableId) {
            setContact((com.talvatec.data.ContactModel) variable);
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
