/*
 * Binds a screen layout whose root includes the common_toolbar layout. mapBindings fills three
 * slots: the root at 0, the toolbar's binding at 1 and a ConstraintLayout at 2. The toolbar
 * binding goes to BaseLayoutBinding and is registered as contained. Each pass, pending check and
 * invalidateAll is forwarded to it, so the toolbar rebinds together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class ToolbarIncludeBinding extends BaseLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray viewIds;
    static {
        // The root view in slot 0 includes common_toolbar, and the include's binding is placed in
        // slot 1.
        includes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1}, new int[] {R.layout.common_toolbar});
        viewIds = new SparseIntArray();
        // The ConstraintLayout has an id, so mapBindings finds it through viewIds at slot 2.
        viewIds.put(R.id.common_act_constraintLayout, 2);
    }

    public long dirtyFlags = -1;

    public ToolbarIncludeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ToolbarIncludeBinding.includes, ToolbarIncludeBinding.viewIds));
    }

    private ToolbarIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ToolbarBinding) bindings[1]);
        // Both casts check the view types in slots 1 and 2. A changed layout fails here with
        // ClassCastException.
        ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[1];
        ConstraintLayout layout = (ConstraintLayout) bindings[2];
        ViewDataBinding containedBinding0 = this.toolbar;
        // Registers the toolbar binding as contained by this one, skipped when it is null.
        if (containedBinding0 != null) {
            setContainedBinding(containedBinding0);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The toolbar's pending bindings run inside this pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0)
                return true;
        }
        // A pending toolbar binding makes this binding report pending work too.
        if(this.toolbar.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks invalidate-all here. The toolbar is invalidated too, so both rebind on
            // the next pass.
            this.dirtyFlags = 0x2L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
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
