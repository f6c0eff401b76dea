/*
 * Shows a RepetitiveDetailModel's group name. setDetailModel stores the model, sets 0x1 and
 * requests a rebind, and executeBindings writes the name into the title view. The RecyclerView is
 * only located here; nothing in this binding fills it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.RepetitiveDetailModel;

/**
 * Shows a repetitive group's name above the list of its answered questions.
 */
public final class RowFeedbackdetailRepetativeBinding extends RepetitiveDetailBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id. The title in slot 1 is bound, so mapBindings finds
        // it by its tag, as it does the root in slot 0.
        sViewsWithIds.put(R.id.row_feedbackdetail_repetative_recyclerview, 2);
    }

    /**
     * Bit 0x1: detailModel changed; bit 0x2: full rebind.
     */
    public long mDirtyFlags = -1L;

    public RowFeedbackdetailRepetativeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RowFeedbackdetailRepetativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // RepetitiveDetailBinding takes the root view first, then title, layout and list, and the
        // component last.
        super(root, (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], bindingComponent);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setDetailModel(RepetitiveDetailModel detailModel) {
        // A null model is accepted, and the next pass then sets the title to null.
        this.detailModel = detailModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detailModel);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a setter that runs during
            // the pass keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RepetitiveDetailModel detailModel = this.detailModel;
        String groupName = null;
        // Example: a model with group name G puts G in titleView. Both the model bit 0x1 and the
        // full-rebind bit 0x2 lead here.
        if ((dirtyFlags & 0x3L) != 0 && detailModel != null) {
            groupName = detailModel.getGroupName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, groupName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false, and a value of another type fails the cast.
        if (BR.detailModel == variableId) {
            setDetailModel((RepetitiveDetailModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
