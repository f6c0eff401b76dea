/*
 * Declares a row binding with a layout, a title text and a subtitle text, plus a QuestionModel
 * variable whose setter each subclass supplies; getQuestion returns whatever value was last
 * stored, or null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

public abstract class QuestionRowBinding2 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    protected QuestionModel mQuestion;

    public QuestionRowBinding2(Object _bindingComponent, View _root,
        ConstraintLayout rowLayout, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        // Zero local field slots, so nothing in this row is observed for changes.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rowLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public QuestionModel getQuestion() {
        return mQuestion;
    }
    public abstract void setQuestion(QuestionModel question);
}
