/*
 * Binds one contact row: a name text driven by a ContactModel, plus a delete icon, a checkbox and
 * a divider line held by the base class. Callers set the model through setContact or through
 * setVariable with BR.contact. Either path marks bit 0x1 dirty and requests a rebind.
 * executeBindings then copies the flags, resets them, and writes the contact's name into nameText
 * when either the model bit or the invalidate-all bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.ContactModel;

public final class ContactRowBinding extends ContactItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_contactlist_imgDelete, 2);
        sViewsWithIds.put(R.id.row_contactlist_chkValue, 3);
        sViewsWithIds.put(R.id.rowContactlistViewline, 4);
    }

    /**
     * Starts with every bit set, so a fresh instance reports pending bindings before its first
     * pass has run.
     */
    public long mDirtyFlags = -1L;

    public ContactRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // the views are mapped once and then handed to the base binding
    private ContactRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (View) bindings[4], (AppCompatCheckBox) bindings[3], (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0], bindingComponent);
        rootLayout.setTag(null);
        nameText.setTag(null);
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
    public final void setContact(ContactModel contact) {
        this.mContact = contact;
        synchronized(this) {
            // ORed in rather than assigned, so a pending invalidate-all bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contact);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setContact that arrives during
            // this pass marks a new rebind instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactName = null;
        ContactModel contact = mContact;

        // Mask 0x3 covers both bits: after setContact the flags are 0x1 and after invalidateAll
        // they are 0x2, and either gives a non-zero result. A null contact leaves contactName
        // null, and that null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (contact != null) {
                    // read contact.getName()
                    contactName = contact.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, contactName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this binding has no such variable.
        if (BR.contact == variableId) {
            setContact((ContactModel) variable);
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
