/*
 * Binds a dialog layout that embeds common_dialog_header and keeps the header's own binding in
 * step with this one. The static tables describe six slots: slot 0 is the root, slot 1 is the
 * included header, and slots 2 to 5 are views found by id. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's dirty flag and then forward to the header binding. As
 * a result, a pass over the dialog also binds the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class GroupDialogBinding extends PairedViewBinding {
    /**
     * Sized for six slots, which matches the count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        String[] layouts = {"common_dialog_header"};
        // Declares that the view in slot 0 includes common_dialog_header, and that the header's
        // binding goes into slot 1.
        sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.common_dialog_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogdelaytime_linear, 2);
        sViewsWithIds.put(R.id.group_recyclerview, 3);
        sViewsWithIds.put(R.id.dialoggroupfields_btnAttach, 4);
        sViewsWithIds.put(R.id.dialogGroup_btnSubmit, 5);
    }

    public GroupDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GroupDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the header's binding object rather than a view, which is why it is cast to
        // CommonHeaderBinding.
        super(bindingComponent, root, (CommonHeaderBinding) bindings[1], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // Link the included header back to this binding
        ViewDataBinding containedBinding = (CommonHeaderBinding) this.header;
        // This is the only null check on the header. invalidateAll(), hasPendingBindings() and executeBindings() cast and call it without
        // one.
        if (containedBinding != null) {
            // Makes this binding the container of the header binding, so a rebind the header
            // requests is routed through this binding.
            setContainedBinding(containedBinding);
        }
        ((View) this.content).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind. The header is invalidated as well, so both bind on the
            // next pass.
            this.mDirtyFlags = 2;
        }
        ((CommonHeaderBinding) this.header).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header alone is enough to report true, even when this binding's flag
        // is clear.
        if (((CommonHeaderBinding) this.header).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the header's pending bindings within this pass, after the dialog's own flag has
        // been cleared.
        executeBindingsOn(((CommonHeaderBinding) this.header));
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
