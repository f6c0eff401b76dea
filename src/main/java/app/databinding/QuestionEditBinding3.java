package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

/**
 * Base for a question with a title and an edit field. Subclasses implement setQuestion.
 */
public abstract class QuestionEditBinding3 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout inputLayout;
    public final AppCompatEditText editText;
    public final AppCompatTextView titleView;
    public abstract void setQuestion(QuestionModel Question);
    public QuestionModel questionModel;

    /**
     * rootLayout and inputLayout are both ConstraintLayout, so swapping them compiles but binds
     * the wrong views.
     */
    public QuestionEditBinding3(Object bindingComponent, View root, ConstraintLayout rootLayout, ConstraintLayout inputLayout, AppCompatEditText editText, AppCompatTextView titleView) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.inputLayout = inputLayout;
        this.editText = editText;
        this.titleView = titleView;
    }

}
