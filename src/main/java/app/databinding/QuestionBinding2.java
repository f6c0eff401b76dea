/*
 * Abstract binding for a question layout with two constraint layouts, an edit text, two radio
 * buttons with their RadioGroup, and a title text view, plus a QuestionModel variable. Reads go
 * through getQuestion, while setQuestion is abstract and left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionBinding2 extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout layoutOne;
    /**
     * layoutOne and ct15ConstLay share a type, so the call-site order matters.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout ct15ConstLay;
    public final androidx.appcompat.widget.AppCompatEditText editText;
    /**
     * radioNo and radioYes are adjacent radio buttons of the same type. Their group, radioGroup,
     * follows them as a parameter.
     */
    public final androidx.appcompat.widget.AppCompatRadioButton radioNo;
    public final androidx.appcompat.widget.AppCompatRadioButton radioYes;
    public final android.widget.RadioGroup radioGroup;
    public final androidx.appcompat.widget.AppCompatTextView questionTitleView;
    /**
     * Protected and null until a subclass's setQuestion stores into it; getQuestion returns it as
     * is, so callers must handle null.
     */
    protected com.talvatec.data.QuestionModel mQuestion;

    /**
     * Only editText keeps its parameter name; for example, home becomes radioGroup and tv1 becomes
     * questionTitleView.
     */
    public QuestionBinding2(Object bindingComponent, View root
            , androidx.constraintlayout.widget.ConstraintLayout mainLayout
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , androidx.appcompat.widget.AppCompatEditText editText
            , androidx.appcompat.widget.AppCompatRadioButton no
            , androidx.appcompat.widget.AppCompatRadioButton yes
            , android.widget.RadioGroup home
            , androidx.appcompat.widget.AppCompatTextView tv1
            ) {
        // Zero local fields, so this base tracks no observable fields.
        super(bindingComponent, root, 0);
        this.layoutOne = mainLayout;
        this.ct15ConstLay = contentLayout;
        this.editText = editText;
        this.radioNo = no;
        this.radioYes = yes;
        this.radioGroup = home;
        this.questionTitleView = tv1;
    }
    public com.talvatec.data.QuestionModel getQuestion() {
        return mQuestion;
    }
    public abstract void setQuestion(com.talvatec.data.QuestionModel question);

}
