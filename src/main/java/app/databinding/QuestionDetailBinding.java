/*
 * Abstract binding for a question detail row: a divider view, two constraint layouts, a reload
 * image and two text views. It also has two variables, required and question, each with a getter
 * here and an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionDetailBinding extends ViewDataBinding {

    public final android.view.View divider;
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout ct26ConstLay;
    public final androidx.appcompat.widget.AppCompatImageView ct26IvReload;
    /**
     * valueText and ct26TxtValue are adjacent text views, so the order matters.
     */
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    public final androidx.appcompat.widget.AppCompatTextView ct26TxtValue;
    /**
     * mRequired is a Boolean and may be null. It is set apart from mQuestion, and both setters are
     * left to the concrete binding.
     */
    protected Boolean mRequired;
    protected com.talvatec.data.QuestionModel mQuestion;

    public QuestionDetailBinding(Object bindingComponent, View root
            , android.view.View divider
            , androidx.constraintlayout.widget.ConstraintLayout titleLayout
            , androidx.constraintlayout.widget.ConstraintLayout detailLayout
            , androidx.appcompat.widget.AppCompatImageView ivReload
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView valueText
            ) {
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.titleLayout = titleLayout;
        // detailLayout is stored as ct26ConstLay, and ivReload as ct26IvReload.
        this.ct26ConstLay = detailLayout;
        this.ct26IvReload = ivReload;
        // The names are offset: the titleText parameter goes into the field valueText, and the
        // valueText parameter goes into ct26TxtValue.
        this.valueText = titleText;
        this.ct26TxtValue = valueText;
    }
    /**
     * Returns null until a subclass's setRequired stores a value, so unboxing the result directly
     * can throw NullPointerException.
     */
    public Boolean getRequired() {
        return mRequired;
    }
    public abstract void setRequired(Boolean required);
    /**
     * Also null until a subclass's setQuestion runs.
     */
    public com.talvatec.data.QuestionModel getQuestion() {
        return mQuestion;
    }
    public abstract void setQuestion(com.talvatec.data.QuestionModel question);

}
