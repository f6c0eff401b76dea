/*
 * Binds a list screen with a header text, a recycler view, an empty-state text and an included
 * toolbar layout, and it has no bound variables. mapBindings puts the toolbar include's binding in
 * slot 1. Every pass, pending check and refresh on this binding also reaches that toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public final class MobileListBinding extends MobileListDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The include is declared on the root at slot 0 and its binding goes to slot 1. 5 is the
        // total slot count.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{1}, new int[]{R.layout.common_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mobie_view_txtHeader, 2);
        sViewsWithIds.put(R.id.recylerviewmobielist, 3);
        sViewsWithIds.put(R.id.txtNoRecordFound, 4);
    }

    public MobileListBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private MobileListBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // The argument order differs from the slot order: slot 2 is the header text, 4 the empty
        // text, 3 the list and 1 the toolbar binding.
        super(view, (AppCompatTextView) views[2], (AppCompatTextView) views[4], (RecyclerView) views[3], (ToolbarBinding) views[1], component);
        ToolbarBinding toolbarView = (ToolbarBinding) views[1];
        AppCompatTextView headerText = (AppCompatTextView) views[2];
        RecyclerView recyclerView = (RecyclerView) views[3];
        this.mDirtyFlags = -1L;
        ViewDataBinding toolbarBinding = this.toolbarLayout;
        if (toolbarBinding != null) {
            // Makes the toolbar binding a child, so its rebind requests go through this binding. A
            // missing include is skipped.
            setContainedBinding(toolbarBinding);
        }
        ((ConstraintLayout) views[0]).setTag(null);
        // Lets the data binding library find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // After its own flags are cleared, the toolbar's pending bindings are run as part of the
        // same pass.
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked only when this binding has no pending bits of its own.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the refresh bit. The toolbar is invalidated too, so both rebind on the next
            // pass.
            this.mDirtyFlags = 2L;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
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
