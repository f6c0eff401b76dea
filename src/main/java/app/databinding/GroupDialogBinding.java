package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

/**
 * Root layout with an included dialog header. This binding has no values of its own; it only
 * passes refresh calls on to the header.
 */
public final class GroupDialogBinding extends PairedViewBinding {
    /**
     * 6 slots: 0 is the root content and 1 is the included header.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        String[] layouts = {"common_dialog_header"};
        // Places the included header layout inside slot 0 and its binding in slot 1.
        sIncludes.a(0, new int[]{1}, new int[]{R.layout.common_dialog_header}, layouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogdelaytime_linear, 2);
        sViewsWithIds.put(R.id.group_recyclerview, 3);
        sViewsWithIds.put(R.id.dialoggroupfields_btnAttach, 4);
        sViewsWithIds.put(R.id.dialogGroup_btnSubmit, 5);
    }

    public GroupDialogBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        super(bindingComponent, root, (CommonDialogHeaderBinding) bindings[1], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // Link the included header back to this binding
        ViewDataBinding containedBinding = (CommonDialogHeaderBinding) this.header;
        // This is the only null check on the header. t(), r() and o() cast and call it without
        // one.
        if (containedBinding != null) {
            containedBinding.t = this;
        }
        this.content.setTag(null);
        root.setTag(R.id.dataBinding, this);
        t();
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        ((CommonDialogHeaderBinding) this.header).t();
        w();
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Changes still pending in the header count as pending for this binding.
        if (((CommonDialogHeaderBinding) this.header).r()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ((CommonDialogHeaderBinding) this.header).p();
    }
}
