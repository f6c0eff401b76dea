/*
 * Binds a searchable list layout that has no variables of its own but owns the binding of an
 * included toolbar. The constructor finds the views, hands six of them plus the toolbar to
 * SearchListBinding, and registers the toolbar as a child binding. invalidateAll,
 * hasPendingBindings and executeBindings forward to that toolbar, so it stays in step with this
 * binding. Rebinding this binding itself only clears its single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class SelectEstablishUserBinding extends SearchListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Nine slots. The root at slot 0 holds one include, the common toolbar, whose binding goes
        // to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {R.layout.common_toolbar});
        // Slots 2 to 8 are views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_act_constraintLayout, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.searchView, 4);
        sViewsWithIds.put(R.id.selectEstablishuser_activityname, 5);
        sViewsWithIds.put(R.id.selectEstablishuser_txtnorecordfound, 6);
        sViewsWithIds.put(R.id.selectEstablishuser_recyclerview, 7);
        sViewsWithIds.put(R.id.selectEstablishuser_btnDone, 8);
    }

    public SelectEstablishUserBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SelectEstablishUserBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slots 2 and 3 are found but not passed on. The rest go in the superclass's parameter
        // order, not slot order.
        super(bindingComponent, root, (app.databinding.ToolbarBinding) bindings[1], (androidx.appcompat.widget.SearchView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatButton) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.mDirtyFlags = -1L;
        // Link the included toolbar to this binding.
        if (this.toolbarHeader != null) {
            // Links the toolbar to this binding, so its rebinds are scheduled with this one's.
            this.setContainedBinding(toolbarHeader);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty bit here and in the toolbar, so the first rebind covers both.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty bits, so it has to be invalidated directly.
        toolbarHeader.invalidateAll();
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
        if (toolbarHeader.hasPendingBindings()) {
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
        executeBindingsOn(toolbarHeader);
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
