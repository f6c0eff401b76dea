/*
 * Base binding for a question input block with a label, an edit text, an error text, nested
 * layouts and an included icon binding, plus question and flag variables whose setters subclasses
 * supply.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

abstract public class QuestionInputBinding2 extends ViewDataBinding {
    protected QuestionModel mQuestion;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false, and it starts as null.
     */
    protected Boolean mFlag;
    // views
    public final androidx.appcompat.widget.AppCompatEditText editText;
    public final androidx.appcompat.widget.AppCompatTextView errorText;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContainer;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final android.widget.LinearLayout linearLayout;
    /**
     * Nested binding for the included icon layout.
     */
    public final IconBinding include;

    public QuestionModel getQuestion() {
        return mQuestion;
    }
    public abstract void setQuestion(com.talvatec.data.QuestionModel Question);

    public Boolean getFlag() {
        return mFlag;
    }
    public abstract void setFlag(java.lang.Boolean Flag);

    /**
     * The two ConstraintLayouts (layout, then layoutContainer) and the two text views (labelText,
     * then errorText) are matched by position only, so a swap still compiles.
     */
    public QuestionInputBinding2(Object _bindingComponent, View _root, IconBinding include
          , androidx.appcompat.widget.AppCompatTextView labelText
          , androidx.constraintlayout.widget.ConstraintLayout layout
          , androidx.appcompat.widget.AppCompatEditText editText
          , androidx.constraintlayout.widget.ConstraintLayout layoutContainer
          , android.widget.LinearLayout linearLayout
          , androidx.appcompat.widget.AppCompatTextView errorText
        ) {
        // One local field is reserved for the base class to track.
        super(_bindingComponent, _root, 1);
        this.editText = editText;
        this.errorText = errorText;
        this.layout = layout;
        this.layoutContainer = layoutContainer;
        this.labelText = labelText;
        this.linearLayout = linearLayout;
        this.include = include;
    }
}
