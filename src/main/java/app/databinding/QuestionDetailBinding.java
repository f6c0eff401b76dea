package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionDetailBinding extends ViewDataBinding {

    public final android.view.View divider;
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout detailLayout;
    /**
     * titleText and valueText are adjacent text views, so the order matters.
     */
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    /**
     * required is a Boolean and may be null. It is set apart from question, and both setters are
     * left to the concrete binding.
     */
    public Boolean required;
    public com.talvatec.data.QuestionModel question;

    public QuestionDetailBinding(Object bindingComponent, View root
            , android.view.View divider
            , androidx.constraintlayout.widget.ConstraintLayout titleLayout
            , androidx.constraintlayout.widget.ConstraintLayout detailLayout
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView valueText
            ) {
        super(0, root, bindingComponent);
        this.divider = divider;
        this.titleLayout = titleLayout;
        this.detailLayout = detailLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }
    public abstract void setRequired(Boolean required);
    public abstract void setQuestion(com.talvatec.data.QuestionModel question);

}
