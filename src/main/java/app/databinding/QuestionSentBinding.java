/*
 * Binds a QuestionModel to a row label that shows the question title followed by a colon and a
 * space. setQuestion (bit 0x1) or invalidateAll (bit 0x2) marks the binding dirty, and
 * executeBindings rebuilds the label only when one of these bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.QuestionModel;

public final class QuestionSentBinding extends QuestionRowBinding2 {
    /**
     * The constructor reads slot 3 from this list and slots 0 and 1 directly.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        QuestionSentBinding.sViewsWithIds.put(R.id.row_sentclient_constraint, 2);
        QuestionSentBinding.sViewsWithIds.put(R.id.row_pelrelin_contactinfo_txtdesc, 3);
        QuestionSentBinding.sViewsWithIds.put(R.id.row_pelrelin_contactinfo_dynemicImages, 4);
    }

    public QuestionSentBinding(@NonNull final DataBindingComponent mBindingComponent, @NonNull final View mRoot) {
        // mapBindings fills a five-slot array from the view tree.
        this(mBindingComponent, mRoot, ViewDataBinding.mapBindings(mBindingComponent, mRoot, 5, null, QuestionSentBinding.sViewsWithIds));
    }

    private QuestionSentBinding(final DataBindingComponent mBindingComponent, final View mRoot, final Object[] knownViews) {
        super(mBindingComponent, mRoot, (ConstraintLayout) knownViews[0], (AppCompatTextView) knownViews[3], (AppCompatTextView) knownViews[1]);
        // Clears the binding tags that located these two views.
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        mRoot.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Snapshot and reset under the lock, so a setQuestion that runs during this pass is kept
        // for the next one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final QuestionModel mQuestion = this.mQuestion;
        final long n = mDirtyFlags & 0x3L;
        String str = null;
        if (n != 0L) {
            if (mQuestion != null) {
                str = mQuestion.getQuestionTitle();
            }
            // Example: a question titled Email gives the label Email: followed by a space.
            str = str + ": ";
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 lies in the 0x3 mask, so it forces the label to be rebuilt.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setQuestion(@Nullable final QuestionModel question) {
        this.mQuestion = question;
        synchronized (this) {
            // 0x1 also lies in the 0x3 mask.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a changed title inside the same model appears only
        // after setQuestion or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.question is accepted; any other id returns false.
        if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
