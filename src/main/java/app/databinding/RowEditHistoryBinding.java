/*
 * Fills an edit history row from an EditHistoryModel. setEditHistory stores the model, sets bit
 * 0x1 and requests a rebind. executeBindings then copies the question title and the two details
 * into the three texts. A full rebind (0x2) runs the same writes.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.EditHistoryModel;

/**
 * One edit of a captured form: the question, the answer before and the answer after.
 */
public final class RowEditHistoryBinding extends EditHistoryBinding2 {
    /**
     * Bit 0x1: editHistory changed; bit 0x2: full rebind.
     */
    public long mDirtyFlags = -1L;

    public RowEditHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // No ids are mapped: all four views carry binding tags, so mapBindings finds slots 0 to 3
        // by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private RowEditHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes labelText, 2 valueText and 3 actionText. The root in slot 0 only has its
        // tag cleared.
        super(bindingComponent, root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.actionText.setTag(null);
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
    public final void setEditHistory(EditHistoryModel editHistory) {
        // A null model is accepted. The next pass then writes null into all three texts, which
        // also clears a recycled row.
        this.mEditHistory = editHistory;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.editHistory);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed together under the lock, so a setter that runs during
            // the pass keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditHistoryModel editHistory = this.mEditHistory;
        String questionTitle = null;
        String perviousDetail = null;
        String editedDetail = null;
        // Example: a model with question title T, pervious detail A and edited detail B puts T in
        // labelText, A in valueText and B in actionText.
        if ((dirtyFlags & 0x3L) != 0 && editHistory != null) {
            questionTitle = editHistory.getQuestionTitle();
            perviousDetail = editHistory.getPerviousDetail();
            editedDetail = editHistory.getEditedDetail();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, questionTitle);
            TextViewBindingAdapter.setText(this.valueText, perviousDetail);
            TextViewBindingAdapter.setText(this.actionText, editedDetail);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false. A value that is not an EditHistoryModel fails the
        // cast.
        if (BR.editHistory == variableId) {
            setEditHistory((EditHistoryModel) variable);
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
