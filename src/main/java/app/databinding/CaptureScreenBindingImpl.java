/*
 * Binds a linear layout that includes a top tab row layout and holds a frame, with no variables of
 * its own. Its stale state is its own dirty bit plus that of the included binding. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to topTabs, so the include is refreshed
 * together with the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class CaptureScreenBindingImpl extends ListContainerBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] layouts = {"row_topview_capturescreen"};
        // The include sits in slot 0, the root, and its own binding takes slot 1. The frame takes
        // slot 2, which gives the three slots sized here.
        sIncludes.setIncludes(0
            , layouts, new int[] {1}
            , new int[] {R.layout.row_topview_capturescreen}
            );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.maincapture_frame, 2);
    }

    public CaptureScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CaptureScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (OptionsTextBinding) bindings[1]
            , (LinearLayout) bindings[0]
            );
        FrameLayout captureFrame = (FrameLayout) bindings[2];
        // Making topTabs a contained binding routes its rebind requests through this binding.
        if (this.topTabs != null) {
            setContainedBinding(this.topTabs);
        }
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        topTabs.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // This is checked after the lock is released, so a rebind still pending in the include
        // counts as pending here.
        if (topTabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.topTabs);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
