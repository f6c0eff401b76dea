/*
 * Abstract base for a question layout with an edit field. It keeps two ConstraintLayouts, the edit
 * text and the title label, and holds the bound QuestionModel in mQuestion. Subclasses store the
 * model through setQuestion, and getQuestion returns what was last stored, or null before any
 * call.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

public abstract class QuestionEditBinding3 extends ViewDataBinding {
    public final ConstraintLayout ct19ConstEditText;
    public final ConstraintLayout ct19ConstLay;
    public final AppCompatEditText ct19EdtText;
    public final AppCompatTextView titleLabel;
    public QuestionModel getQuestion() {
        return mQuestion;
    }
    public abstract void setQuestion(QuestionModel Question);
    protected QuestionModel mQuestion;

    /**
     * ct19ConstEditText and ct19ConstLay are both ConstraintLayout, so swapping them compiles but binds
     * the wrong views.
     */
    public QuestionEditBinding3(Object bindingComponent, View root, ConstraintLayout rootLayout, ConstraintLayout inputLayout, AppCompatEditText editText, AppCompatTextView titleView) {
        // Passing 0 means the base watches no observable local fields.
        super(bindingComponent, root, 0);
        this.ct19ConstEditText = rootLayout;
        this.ct19ConstLay = inputLayout;
        this.ct19EdtText = editText;
        this.titleLabel = titleView;
    }

}
