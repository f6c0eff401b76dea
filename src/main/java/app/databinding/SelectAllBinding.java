/*
 * Binds a list-selection layout that has no variables of its own but owns the binding of an
 * included toolbar. The constructor finds the views, hands them to SelectAllListBinding and
 * registers the toolbar as a child binding. invalidateAll, hasPendingBindings and executeBindings
 * each forward to the toolbar, so it refreshes on the same schedule as this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class SelectAllBinding extends SelectAllListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Seven slots. The root at slot 0 holds one include, the common toolbar, whose binding
        // goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are views found by id.
        sViewsWithIds.put(R.id.selectAllCheckBox, 2);
        sViewsWithIds.put(R.id.selectAllRecyclerView, 3);
        sViewsWithIds.put(R.id.multiSelectNoDataFound, 4);
        sViewsWithIds.put(R.id.mainbg, 5);
        sViewsWithIds.put(R.id.selectAllApplyBtn, 6);
    }

    public SelectAllBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SelectAllBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Every slot except the root is passed on, in the superclass's parameter order rather than
        // slot order.
        super(bindingComponent, root, (app.databinding.ToolbarBinding) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatButton) bindings[6], (androidx.appcompat.widget.AppCompatCheckBox) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        // Link the included toolbar to this binding.
        if (this.commonToolBar != null) {
            // Links the toolbar to this binding, so its rebinds run with this binding's.
            this.setContainedBinding(commonToolBar);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty bits, so it has to be invalidated directly.
        commonToolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar counts as pending here too.
        if (commonToolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This layout writes nothing itself, but the toolbar still has to be rebound here.
        executeBindingsOn(commonToolBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id because this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
