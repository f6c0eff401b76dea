/*
 * Binds a dialog layout that includes common_dialog_header and holds two text views, which are
 * passed to the superclass with the header binding. It has no expressions of its own, so a rebind
 * clears its flag and runs the header include. Pending checks and invalidation always cover both
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class MobilePopupDialogBinding extends ListHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIndexById;
    public long dirtyFlags = -1L;

    public MobilePopupDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 is the root, 1 is the header include's binding, and 2 to 4 come from
        // viewIndexById; slot 3 is a plain view that the superclass does not receive.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIndexById));
    }

    private MobilePopupDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CommonHeaderBinding) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        CommonHeaderBinding commonHeaderBinding = (CommonHeaderBinding) bindings[1];
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[2];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) bindings[4];
        View view2 = (View) bindings[3];
        ViewDataBinding headerBinding = this.includedSearch;
        if (headerBinding != null) {
            // Routes the header include's rebind requests to this binding.
            setContainedBinding(headerBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag was read only by mapBindings and is cleared just above; this tag lets
        // DataBindingUtil.getBinding(view) find this instance.
        view.setTag(R.id.dataBinding, this);
        // Marks both bindings dirty, so the first frame runs the header's bindings too.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // All the work here belongs to the header include; this binding has no text of its own to
        // set.
        executeBindingsOn(this.includedSearch);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The include's hasPendingBindings() is called after this lock is released, so the two bindings' locks
            // are never held together.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.includedSearch.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is only assigned and never tested bitwise; any nonzero value reads as pending.
            this.dirtyFlags = 2L;
        }
        // The include is invalidated before requestRebind() so both sides read as dirty afterwards.
        this.includedSearch.invalidateAll();
        requestRebind();
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includes = includedLayouts;
        // The root at slot 0 contains the header include, which is bound into slot 1.
        includedLayouts.setIncludes(0, new String[]{"common_dialog_header"}, new int[]{1}, new int[]{R.layout.common_dialog_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexById = sparseIntArray;
        sparseIntArray.put(R.id.dialogMobilePopupTxtPhone, 2);
        viewIndexById.put(R.id.dialogMobilePopupViewLine, 3);
        viewIndexById.put(R.id.dialogMobilePopupTxtSMS, 4);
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
