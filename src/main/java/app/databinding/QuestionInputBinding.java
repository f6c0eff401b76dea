/*
 * Abstract binding for a question input row with an edit field, a yes and no radio pair in a
 * RadioGroup, a text view and two ConstraintLayouts. It carries only the question, which
 * getQuestion reads and the subclass sets.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionInputBinding extends ViewDataBinding {

    // variables
    protected com.talvatec.data.QuestionModel mQuestion;

    // views
    public final androidx.appcompat.widget.AppCompatEditText editText;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOne;
    public final androidx.constraintlayout.widget.ConstraintLayout ct14ConstLay;
    public final android.widget.RadioGroup radioGroup;
    public final androidx.appcompat.widget.AppCompatRadioButton radioNo;
    public final androidx.appcompat.widget.AppCompatRadioButton radioYes;
    public final androidx.appcompat.widget.AppCompatTextView textView;

    /**
     * The order is layoutOne, layoutTwo, edit text, yes, no, group, text, and layoutTwo is stored
     * as ct14ConstLay. The two radio buttons share a type, so swapping them would still compile.
     */
    public QuestionInputBinding(Object bindingComponent, View root
        , androidx.constraintlayout.widget.ConstraintLayout layoutOne
        , androidx.constraintlayout.widget.ConstraintLayout layoutTwo
        , androidx.appcompat.widget.AppCompatEditText editText
        , androidx.appcompat.widget.AppCompatRadioButton radioYes
        , androidx.appcompat.widget.AppCompatRadioButton radioNo
        , android.widget.RadioGroup radioGroup
        , androidx.appcompat.widget.AppCompatTextView textView
    ) {
        super(bindingComponent, root, 0);
        this.editText = editText;
        this.layoutOne = layoutOne;
        this.ct14ConstLay = layoutTwo;
        this.radioGroup = radioGroup;
        this.radioNo = radioNo;
        this.radioYes = radioYes;
        this.textView = textView;
    }

    public com.talvatec.data.QuestionModel getQuestion() {
        return mQuestion;
    }

    public abstract void setQuestion(com.talvatec.data.QuestionModel question);
}
