/*
 * Abstract binding for a question header that pairs an included IconBinding with an edit field and
 * a text view inside two ConstraintLayouts. It carries the question and a useShortName flag, each
 * with a getter here and an abstract setter for the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionHeaderBinding extends ViewDataBinding {

    // variables
    protected com.talvatec.data.QuestionModel mQuestion;
    protected java.lang.Boolean mUseShortName;

    // views
    public final app.databinding.IconBinding header;
    public final androidx.appcompat.widget.AppCompatEditText editText;
    public final androidx.constraintlayout.widget.ConstraintLayout ct24ConstEditText;
    public final androidx.constraintlayout.widget.ConstraintLayout ct24ConstLay;
    public final androidx.appcompat.widget.AppCompatTextView textView;

    public QuestionHeaderBinding(Object bindingComponent, View root
        , app.databinding.IconBinding header
        , androidx.constraintlayout.widget.ConstraintLayout layoutOne
        , androidx.constraintlayout.widget.ConstraintLayout layoutTwo
        , androidx.appcompat.widget.AppCompatEditText editText
        , androidx.appcompat.widget.AppCompatTextView textView
    ) {
        // The 1 sizes the base class's table of observed local fields.
        super(bindingComponent, root, 1);
        this.header = header;
        this.editText = editText;
        // layoutOne is stored as ct24ConstEditText and layoutTwo as ct24ConstLay.
        this.ct24ConstEditText = layoutOne;
        this.ct24ConstLay = layoutTwo;
        this.textView = textView;
    }

    public java.lang.Boolean getUseShortName() {
        return mUseShortName;
    }

    public abstract void setUseShortName(java.lang.Boolean useShortName);

    public com.talvatec.data.QuestionModel getQuestion() {
        return mQuestion;
    }

    public abstract void setQuestion(com.talvatec.data.QuestionModel question);
}
