/*
 * Binds a layout that has six id-only views and no variables. The constructor picks four text
 * views out of the mapped slots and hands them to ActivityModuleBindingBase. executeBindings only
 * clears the dirty bit, since there is nothing to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class ActivityModuleBinding extends ActivityModuleBindingBase  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root constraint layout,
     * so mapBindings is asked for 7 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activitymoduleCapture, 1);
        sViewsWithIds.put(R.id.activitymoduleFeedback, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.activitymoduleAnalysis, 4);
        sViewsWithIds.put(R.id.activitymoduleDraft, 5);
        sViewsWithIds.put(R.id.activitymoduleDraftCount, 6);
    }

    public ActivityModuleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityModuleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in id order: 4 (analysis) goes to analyticsButton, 1 (capture)
        // to newCaptureButton, 5 (draft) to sortModeThreeButton and 2 (feedback) to
        // capturesButton. Renumbering the ids above must keep this mapping in step.
        super(bindingComponent, root
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            );
        AppCompatTextView draftCountText = (AppCompatTextView) bindings[6];
        Guideline guideline = (Guideline) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only dirty bit and means that everything is stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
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
