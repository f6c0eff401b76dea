/*
 * Binds a date question. The title text shows the question title, with an asterisk when the
 * question is required, and the title font and the root's bottom margin follow the model.
 * setQuestion sets bit 1 and invalidateAll sets bit 2. executeBindings derives bit 4 or 8 from the
 * required flag within the pass, to choose the plain or the starred title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;

public final class QuestionDateBinding extends Ct22Binding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * The root frame is kept so the bottom margin can be set on it.
     */
    public final FrameLayout frameLayout;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 and 3 are found by id. Slot 1, the title, is found through its tag, which the
        // constructor clears.
        sparseIntArray.put(R.id.ct_22_constLay, 2);
        sViewsWithIds.put(R.id.ct_22_txtDate, 3);
    }

    public QuestionDateBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private QuestionDateBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, (ConstraintLayout) views[2], (AppCompatEditText) views[3], (AppCompatTextView) views[1]);
        this.mDirtyFlags = -1L;
        this.dateText.setTag(null);
        FrameLayout frameLayout = (FrameLayout) views[0];
        this.frameLayout = frameLayout;
        frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        QuestionModel questionModel = this.question;
        boolean required = false;
        // 3 covers a question change or a refresh.
        long questionMask = dirtyFlags & 3;
        if (questionMask != 0) {
            if (questionModel != null) {
                // A null question leaves required false, so the plain title path is taken.
                required = questionModel.getRequired();
            }
            if (questionMask != 0) {
                // Derived for this pass only: 8 when required, 4 when not. They are never written
                // back to mDirtyFlags.
                dirtyFlags |= required ? 8L : 4L;
            }
        }
        String displayedTitle = null;
        String questionTitle;
        String requiredTitle;
        if ((dirtyFlags & 12) != 0) {
            if (questionModel != null) {
                questionTitle = questionModel.getQuestionTitle();
            } else {
                questionTitle = null;
            }
            // Example: title "Date" with required set gives bits 1 and 8, so requiredTitle is
            // "Date*". Without bit 8, requiredTitle stays null and the plain title is used.
            requiredTitle = (dirtyFlags & 8) != 0 ? questionTitle + '*' : null;
        } else {
            questionTitle = null;
            requiredTitle = null;
        }
        long textMask = dirtyFlags & 3;
        if (textMask != 0) {
            // Chooses between the two titles computed above, using the same required value that
            // set bit 4 or 8.
            displayedTitle = required ? requiredTitle : questionTitle;
        }
        if (textMask != 0) {
            // The three updates all depend only on the question, so they run together for bit 1 or
            // 2.
            TextViewBindingAdapter.setText(this.dateText, displayedTitle);
            MagnitudeModelsKt.setFontStyle(this.dateText, questionModel);
            MagnitudeModelsKt.setBottomMargin(this.frameLayout, questionModel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the refresh bit. It replaces the constructor's all-ones value.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setQuestion(QuestionModel questionModel) {
        this.question = questionModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.question);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the question id is accepted. Any other id returns false.
        if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
