/*
 * Binds a layout that includes common_toolbar and holds a recycler view, two text views, a button
 * and a second constraint layout, all passed to the superclass. It has no expressions of its own,
 * so a rebind clears its flag and forwards to the toolbar binding. Pending state and invalidation
 * cover both bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public final class DefaultContactBinding extends ButtonRecyclerBinding2 {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIndexById;
    public long dirtyFlags = -1L;

    public DefaultContactBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: 0 is the root, 1 is the toolbar include's binding, and 2 to 6 come from
        // viewIndexById.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIndexById));
    }

    private DefaultContactBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ToolbarBinding) bindings[1], (AppCompatButton) bindings[6], (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], (AppCompatTextView) bindings[5], (TextView) bindings[3], (ConstraintLayout) bindings[2]);
        ViewDataBinding toolbar = this.commonToolBar;
        if (toolbar != null) {
            // Makes the toolbar binding pass its rebind requests up to this binding instead of
            // scheduling its own.
            setContainedBinding(toolbar);
        }
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.commonToolBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean, so the toolbar decides the result.
        return this.commonToolBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is only assigned and never tested; any nonzero value marks this binding pending.
            this.dirtyFlags = 2L;
        }
        this.commonToolBar.invalidateAll();
        requestRebind();
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includes = includedLayouts;
        // The root at slot 0 contains the common_toolbar include, whose binding goes to slot 1.
        includedLayouts.setIncludes(0, new String[]{"common_toolbar"}, new int[]{1}, new int[]{R.layout.common_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexById = sparseIntArray;
        sparseIntArray.put(R.id.selectedActivityView, 2);
        viewIndexById.put(R.id.selectedActivity, 3);
        viewIndexById.put(R.id.defaultContactSelectList, 4);
        viewIndexById.put(R.id.noDataFound, 5);
        viewIndexById.put(R.id.defaultContactApplyBtn, 6);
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
