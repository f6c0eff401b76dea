/*
 * Base binding for a question card with an action button, a flow layout, a title, and an inner and
 * an outer ConstraintLayout, plus a QuestionModel variable that subclasses apply in setQuestion.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

public abstract class QuestionCardBinding extends ViewDataBinding {
    /**
     * getQuestion returns this value as is, and it stays null until a subclass sets it.
     */
    protected QuestionModel mQuestion;
    // views
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final com.app.magnitudegoldkotlin.utils.FlowLayout flowLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout innerLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.constraintlayout.widget.ConstraintLayout ct17ConstLay;

    public QuestionModel getQuestion() {
        return mQuestion;
    }
    public abstract void setQuestion(com.talvatec.data.QuestionModel Question);

    /**
     * The outer ct17ConstLay comes before innerLayout. Both are ConstraintLayouts, so a swap
     * compiles but mixes them up.
     */
    public QuestionCardBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout rootLayout
          , androidx.constraintlayout.widget.ConstraintLayout innerLayout
          , com.app.magnitudegoldkotlin.utils.FlowLayout flowLayout
          , androidx.appcompat.widget.AppCompatButton actionButton
          , androidx.appcompat.widget.AppCompatTextView titleText
        ) {
        // Zero local fields are tracked for this card.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.flowLayout = flowLayout;
        this.innerLayout = innerLayout;
        this.titleText = titleText;
        // The rootLayout parameter is stored as ct17ConstLay, so the parameter name and the field
        // name differ.
        this.ct17ConstLay = rootLayout;
    }
}
