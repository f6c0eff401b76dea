/*
 * Binds the attachment dialog layout, which includes a common dialog header and has no variables
 * of its own. The static tables tell mapBindings where each view lands in a seven-slot array. The
 * constructor hands the camera view and the header to the base class, then calls invalidateAll so
 * the first frame binds. Invalidation, the pending check and the bind step are each forwarded to
 * the header binding, since this layout has nothing of its own to set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

@SuppressWarnings("ALL")
public final class DialogAttachmentBindingImpl extends PairedViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root ConstraintLayout, 1 the included header binding, and 2 to 6
        // the views registered by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                7);
        sIncludes.setIncludes(
                0,
                new String[]{"common_dialog_header"},
                new int[]{1},
                new int[]{R.layout.common_dialog_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_camera_dialog, 2);
        sViewsWithIds.put(R.id.camera_view, 3);
        sViewsWithIds.put(R.id.tv_image_dialog, 4);
        sViewsWithIds.put(R.id.view_image, 5);
        sViewsWithIds.put(R.id.tv_attachment_dialog, 6);
    }

// variables
    public long mDirtyFlags = -1;

    public DialogAttachmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogAttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 3 and the header reach the base class; slots 2, 4, 5 and 6 are mapped but not
        // kept.
        super(bindingComponent, root, (View) bindings[3], (CommonHeaderBinding) bindings[1]);
        ViewDataBinding header = (CommonHeaderBinding) this.content;
        if (header != null) {
            // Registering the header as a contained binding routes its rebind requests through
            // this binding.
            setContainedBinding(header);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        ((CommonHeaderBinding) content).invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (((CommonHeaderBinding) content).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only local work; the header then runs its own pending
            // bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(((CommonHeaderBinding) content));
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
