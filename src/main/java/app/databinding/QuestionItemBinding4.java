/*
 * Serves as the base for a question row binding with one edit text and a title, bound to a
 * QuestionModel whose setter a subclass supplies. Views are stored by position: rootLayout into
 * ct8ConstLay, contentEdit into ct8TxtDate and titleText into txtQuestionTitle.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class QuestionItemBinding4 extends ViewDataBinding {
    @Nullable
    protected com.talvatec.data.QuestionModel mQuestion;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ct8ConstLay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText ct8TxtDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtQuestionTitle;
    public QuestionItemBinding4(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatEditText contentEdit
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        // No nested binding, so 0 local fields.
        super(_bindingComponent, _root, 0);
        this.ct8ConstLay = rootLayout;
        this.ct8TxtDate = contentEdit;
        this.txtQuestionTitle = titleText;
    }
    /**
     * Returns mQuestion, which is null until a subclass stores a model.
     */
    public com.talvatec.data.QuestionModel getQuestion() {
        return mQuestion;
    }
    public abstract void setQuestion(@Nullable com.talvatec.data.QuestionModel question);

}
