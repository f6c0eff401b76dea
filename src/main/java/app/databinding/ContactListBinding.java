/*
 * Binds a contact list layout that has no variables. Slot 0 is the root, slot 1 the included
 * common_toolbar, and slots 2 to 4 are views found by id. Its only ongoing work is keeping the
 * included toolbar binding in step: invalidateAll, hasPendingBindings and executeBindings each
 * forward to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public final class ContactListBinding extends ContactBaseBinding  {

    /**
     * Five slots in total. The root's single include, common_toolbar, fills slot 1.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(
        5);
    static {
        String[] layoutNames = {"common_toolbar"};
        INCLUDES.setIncludes(0, layoutNames, new int[] {1}, new int[] {R.layout.common_toolbar});
    }

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.txtnorecordfound, 2);
        VIEW_IDS.put(R.id.contact_recyclerview, 3);
        VIEW_IDS.put(R.id.add_contact_btnSubmit, 4);
    }

    public ContactListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private ContactListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is slots 4, 1, 0, 3, 2. Each cast must match the layout's view type, or
        // construction throws ClassCastException.
        super(bindingComponent, root, (AppCompatButton) bindings[4],
            (ToolbarBinding) bindings[1],
            (ConstraintLayout) bindings[0],
            (RecyclerView) bindings[3],
            (AppCompatTextView) bindings[2]);
        ViewDataBinding toolbar = this.toolbar;
        if (toolbar != null) {
            // Ties the toolbar's binding to this one as its container.
            setContainedBinding(toolbar);
        }

        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Bit 0x2 is the only flag this binding ever sets, and the toolbar is invalidated along
        // with it.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // No variables are bound here, so the flags are just cleared. The toolbar then runs its
        // own pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
