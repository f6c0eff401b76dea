/*
 * Maps the views of a contact form layout into a 14-slot array and passes the toolbar, the root,
 * four edit texts and the submit button to ToolbarFormBinding. No layout variables exist, so its
 * only state is one dirty bit: invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.talvatec.R;

public final class ContactUsBinding extends ToolbarFormBinding {
    /**
     * Thirteen ids mapped to slots 1 to 13. The view at R.id.contactus_rltvHeader in slot 1 is
     * later cast to Toolbar, so that element of the layout must be a Toolbar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so a pending rebind is reported even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.contactus_rltvHeader, 1);
        sViewsWithIds.put(R.id.notification_txtHeader, 2);
        sViewsWithIds.put(R.id.contactus_txtYourDetails, 3);
        sViewsWithIds.put(R.id.contactus_relativeView, 4);
        sViewsWithIds.put(R.id.contactus_txtName, 5);
        sViewsWithIds.put(R.id.contactus_editName, 6);
        sViewsWithIds.put(R.id.contactus_txtPhone, 7);
        sViewsWithIds.put(R.id.contactus_editPhone, 8);
        sViewsWithIds.put(R.id.contactus_txtEmial, 9);
        sViewsWithIds.put(R.id.contactus_editEmail, 10);
        sViewsWithIds.put(R.id.contactus_editQuery, 11);
        sViewsWithIds.put(R.id.contactus_lnrBottom, 12);
        sViewsWithIds.put(R.id.contactus_btnSubmit, 13);
    }

    public ContactUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments must follow the base constructor: slot 13 comes first, then
        // the edit texts at 10, 6, 8 and 11, then slot 1 and slot 0.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // rootLayout is the base field filled from slot 0, the root itself, so this clears the
        // root's plain tag after mapping.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock their writers use, so a clear done on another thread
        // is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
