/*
 * Binding for a screen that holds an included common_toolbar layout and a recycler view, with no
 * variables of its own. The included toolbar binding follows this one: invalidateAll invalidates
 * it too, hasPendingBindings reports its pending work, and executeBindings runs it after clearing
 * the local flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public final class HowItWorkBinding extends RecyclerBinding {

    /**
     * Include table sized for the four slots of this layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {"common_toolbar"};
        // The view at slot 0 is the parent of the common_toolbar include, and the include's
        // binding is stored in slot 1.
        sIncludes.setIncludes(0, layouts, new int[] {1}, new int[] {R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.how_it_work_web_view_txtHeader, 2);
        // Header text and recycler take slots 2 and 3.
        sViewsWithIds.put(R.id.recyerview_how_it_work, 3);
    }

    public HowItWorkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HowItWorkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ToolbarBinding) bindings[1]
                , (RecyclerView) bindings[3]
        );
        // link the included toolbar binding to this one
        ViewDataBinding included = this.binding;
        if (included != null) {
            setContainedBinding(included);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Marks the toolbar binding dirty as well, so both refresh on the next pass.
        binding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts pending work in the toolbar even when this binding's own flags are clear.
        if (binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // After clearing its own flags, this binding calls executePendingBindings() on the included toolbar binding.
        executeBindingsOn(binding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
