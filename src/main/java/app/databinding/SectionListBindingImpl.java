/*
 * Binds a layout that includes a common toolbar and has group, activity and establishment rows,
 * with no variables of its own. The constructor maps the views along with the toolbar's nested
 * binding, links that binding as contained, tags the root and invalidates. invalidateAll,
 * hasPendingBindings and executeBindings each also act on the toolbar binding, so the two bindings
 * stay in step.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvatec.R;

public final class SectionListBindingImpl extends IncludeHeaderBinding {

    /**
     * Sized to the layout's 8 binding slots.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // At root index 0, the include tagged common_toolbar becomes slot 1 and is inflated from
        // R.layout.common_toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {R.layout.common_toolbar});
        // The ids take slots 2 to 7.
        sViewsWithIds.put(R.id.tv_group, 2);
        sViewsWithIds.put(R.id.view_group, 3);
        sViewsWithIds.put(R.id.tv_activity, 4);
        sViewsWithIds.put(R.id.view_activity, 5);
        sViewsWithIds.put(R.id.tv_establishment, 6);
        sViewsWithIds.put(R.id.view_establishment, 7);
    }

    public SectionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SectionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the toolbar binding from slot 1 and the text views from slots 4, 6
        // and 2; the view slots 3, 5 and 7 are not passed on.
        super(bindingComponent, root
            , (ToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Links the toolbar binding to this one, so its rebinds are driven through this binding.
        setContainedBinding(this.includedBinding);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag in the mapping below.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh also covers the toolbar.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the toolbar binding has work left.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work as part of this pass.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
