/*
 * Binds a screen whose root ConstraintLayout holds a common toolbar include, a sub-header text and
 * a frame container, and passes them to the ToolbarFrameBinding base. It has no variables of its
 * own. Its work is forwarding invalidation, pending checks and execution to the included toolbar
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class PelreLinBinding2 extends ToolbarFrameBinding {

    // view mapping
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIdToIndex;

    static {
        final String[] includedLayoutNames = {"common_toolbar"};
        // The include sits in the root (slot 0) and its binding lands in slot 1 of the 4-slot
        // array; slots 2 and 3 come from the ids below.
        includedLayouts.setIncludes(0, includedLayoutNames, new int[]{1}, new int[]{R.layout.common_toolbar});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.pelrelin_txtSubHeader, 2);
        viewIdToIndex.put(R.id.pelreLin_container, 3);
    }

    // variables
    public long dirtyFlags = -1;

    public PelreLinBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }

    private PelreLinBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (ToolbarBinding) views[1], (FrameLayout) views[3],
                (AppCompatTextView) views[2]);

        // Registers the toolbar as a contained binding, but only when the include resolved.
        final ToolbarBinding toolbarBinding = this.includeToolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }

        ((ConstraintLayout) views[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The toolbar's bindings run on every call, even though this binding has nothing of its
        // own to set.
        executeBindingsOn(includeToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the toolbar alone is enough to report this binding as pending.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }

        // The toolbar is invalidated too, so the executeBindingsOn call in the next bind refreshes
        // it as well.
        includeToolbar.invalidateAll();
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
