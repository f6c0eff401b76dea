/*
 * Concrete binding for the Yes/No question row, built on QuestionInputBinding, which receives the
 * mapped views. mapBindings fills eight slots: 0 is the root FrameLayout, 1 is the title text
 * view, and 2 to 7 are the id'd views from sViewsWithIds. Only the question variable can be set.
 * setQuestion stores it in mQuestion, marks it dirty and requests a rebind. executeBindings then
 * snapshots and clears the flags. When the question or a full rebind is pending, it writes the
 * title, starring it for a required question, and applies the font style and bottom margin taken
 * from the question.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;

/**
 * Yes/No question row (ct_14). Dirty bits: 0x1 question, 0x2 full rebind; 0x4 and 0x8 are set in
 * executeBindings to pick the plain or the starred title.
 */
public final class Ct14Binding extends QuestionInputBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout mboundView0;
    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ct_14_constLay, 2);
        sViewsWithIds.put(R.id.ct_14_constEditText, 3);
        sViewsWithIds.put(R.id.ct_14_radioGroup, 4);
        sViewsWithIds.put(R.id.ct_14_radioBtn_Yes, 5);
        sViewsWithIds.put(R.id.ct_14_radioBtn_No, 6);
        sViewsWithIds.put(R.id.ct_14_edtText, 7);
    }

    public Ct14Binding(DataBindingComponent bindingComponent, View root) {
        // Eight is the slot count: the highest index used, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private Ct14Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[2],
                (AppCompatEditText) bindings[7], (AppCompatRadioButton) bindings[5],
                (AppCompatRadioButton) bindings[6], (RadioGroup) bindings[4], (AppCompatTextView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout does not declare that
        // variable.
        if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestion(QuestionModel question) {
        this.mQuestion = question;
        synchronized (this) {
            // Synchronized so that a flag set from another thread is not lost while
            // executeBindings swaps the flags out.
            mDirtyFlags |= 0x1L;
        }
        // Lets anyone observing this binding's question property see the change.
        notifyPropertyChanged(BR.question);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setQuestion during binding marks new
            // dirt and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionModel question = this.mQuestion;
        boolean questionRequired = false;
        String questionTitle = null;
        String displayedTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (question != null) {
                // A null question counts as not required.
                questionRequired = question.getRequired();
            }
            dirtyFlags |= questionRequired ? 0x8L : 0x4L;
        }
        // Whenever 0x3 was dirty, one of 0x4 or 0x8 was just added, so this holds exactly when the
        // title must be redrawn and a question exists.
        if ((dirtyFlags & 0xcL) != 0 && question != null) {
            questionTitle = question.getQuestionTitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: the title Smoker on a required question shows Smoker*, and on an optional
            // one shows Smoker.
            displayedTitle = questionRequired ? questionTitle + '*' : questionTitle;
            TextViewBindingAdapter.setText(this.textView, displayedTitle);
            // The font style and margin helpers get the same question as the title, and run only
            // on this dirty path.
            MagnitudeModelsKt.setFontStyle(this.textView, question);
            MagnitudeModelsKt.setBottomMargin(this.mboundView0, question);
        }
    }
}
