package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a question view. question is null until assigned, and setQuestion is left to
 * the concrete binding.
 */
public abstract class QuestionBinding2 extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    /**
     * mainLayout and contentLayout share a type, so the call-site order matters.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.appcompat.widget.AppCompatEditText editText;
    /**
     * yes and no are adjacent radio buttons of the same type. Their group, home, follows them as a
     * parameter.
     */
    public final androidx.appcompat.widget.AppCompatRadioButton yes;
    public final androidx.appcompat.widget.AppCompatRadioButton no;
    public final android.widget.RadioGroup home;
    public final androidx.appcompat.widget.AppCompatTextView tv1;
    public com.talvatec.data.QuestionModel question;

    public QuestionBinding2(Object bindingComponent, View root
            , androidx.constraintlayout.widget.ConstraintLayout mainLayout
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , androidx.appcompat.widget.AppCompatEditText editText
            , androidx.appcompat.widget.AppCompatRadioButton yes
            , androidx.appcompat.widget.AppCompatRadioButton no
            , android.widget.RadioGroup home
            , androidx.appcompat.widget.AppCompatTextView tv1
            ) {
        super(0, root, bindingComponent);
        this.mainLayout = mainLayout;
        this.contentLayout = contentLayout;
        this.editText = editText;
        this.yes = yes;
        this.no = no;
        this.home = home;
        this.tv1 = tv1;
    }
    public abstract void setQuestion(com.talvatec.data.QuestionModel question);

}
