/*
 * Serves as the base for a question item binding with a nested IconBinding header, an edit text
 * and a title text, plus two bound values: a QuestionModel and a Boolean flag. Getters return the
 * stored values, and the setters are abstract, left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class QuestionBinding6 extends ViewDataBinding {
    @Nullable
    protected com.talvatec.data.QuestionModel mQuestion;
    /**
     * A boxed Boolean, so it has three states: null, true and false. Unboxing it while it is null
     * throws NullPointerException.
     */
    @Nullable
    protected java.lang.Boolean mFlag;
    @NonNull
    public final IconBinding includedHeader;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ct20ConstEditText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ct20ConstLay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtQuestionTitle;
    public QuestionBinding6(Object _bindingComponent, View _root
        , IconBinding iconLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.appcompat.widget.AppCompatEditText answerEdit
        , androidx.appcompat.widget.AppCompatTextView hintText
    ) {
        // A local field count of 1 matches the one nested binding, includedHeader.
        super(_bindingComponent, _root, 1);
        // Stored by position: iconLayout to includedHeader, rootLayout to ct20ConstEditText,
        // contentLayout to ct20ConstLay, answerEdit to editText and hintText to txtQuestionTitle.
        this.includedHeader = iconLayout;
        this.ct20ConstEditText = rootLayout;
        this.ct20ConstLay = contentLayout;
        this.editText = answerEdit;
        this.txtQuestionTitle = hintText;
    }
    /**
     * Null until a subclass assigns mQuestion, since nothing here writes it.
     */
    public com.talvatec.data.QuestionModel getQuestion() {
        return mQuestion;
    }
    public abstract void setQuestion(@Nullable com.talvatec.data.QuestionModel question);
    /**
     * Returns the boxed value as is, so null reaches the caller unchanged.
     */
    public java.lang.Boolean getFlag() {
        return mFlag;
    }
    public abstract void setFlag(@Nullable java.lang.Boolean flag);

}
