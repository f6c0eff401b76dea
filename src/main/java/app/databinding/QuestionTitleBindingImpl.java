/*
 * Binds a question title row. The title text shows the question's title with '*' appended when the
 * question is required, and its font and the root's bottom margin follow the question. setQuestion
 * marks bit 0x1 and invalidateAll bit 0x2. executeBindings derives 0x8 for a required question or
 * 0x4 for one that is not before it builds the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;

@SuppressWarnings("ALL")
public final class QuestionTitleBindingImpl extends QuestionItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is mapped but not passed to the base class; slots 0 and 1, the root and the
        // title, have no entries here.
        sViewsWithIds.put(R.id.ct_23_constLay, 2);
        sViewsWithIds.put(R.id.ct_23_constView, 3);
        sViewsWithIds.put(R.id.ct_23_imgGraphicImage, 4);
    }

    // views
    public final android.widget.FrameLayout frameRoot;
    // variables
    public long mDirtyFlags = -1;

    public QuestionTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private QuestionTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[4],
                (AppCompatTextView) bindings[1]);
        this.titleText.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x2 so the first pass builds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits from a setter that runs mid-bind for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvatec.data.QuestionModel question = mQuestion;
        boolean questionRequired = false;
        long questionDirty = dirtyFlags & 0x3L;
        // Whenever 0x3 is dirty exactly one of 0x4 and 0x8 gets set, so the title block below runs
        // too; a null question counts as not required.
        if (questionDirty != 0) {
            if (question != null) {
                questionRequired = question.getRequired();
            }
            if (questionDirty != 0) {
                if (questionRequired) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        java.lang.String textString = null;
        java.lang.String questionTitle;
        java.lang.String concat;
        // Example: with title "Name" and a required question, concat is "Name*"; if the question
        // is not required, concat stays null and the plain title is used.
        if ((dirtyFlags & 0xcL) != 0) {
            if (question != null) {
                questionTitle = question.getQuestionTitle();
            } else {
                questionTitle = null;
            }
            concat = (dirtyFlags & 0x8L) != 0 ? questionTitle + '*' : null;
        } else {
            questionTitle = null;
            concat = null;
        }
        long textDirty = dirtyFlags & 0x3L;
        if (textDirty != 0) {
            // required questions get their title marked with '*'
            textString = questionRequired ? concat : questionTitle;
        }
        // The font and margin helpers run even for a null question and receive null.
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, textString);
            MagnitudeModelsKt.setFontStyle(this.titleText, question);
            MagnitudeModelsKt.setBottomMargin(this.frameRoot, question);
        }
    }

    @Override
    public void setQuestion(QuestionModel question) {
        this.mQuestion = question;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the question id is accepted; other ids return false.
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
