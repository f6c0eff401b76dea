package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Question item with a title and an editable content field, bound to a QuestionModel.
 */
public abstract class QuestionItemBinding4 extends ViewDataBinding {
    @Nullable
    public com.talvatec.data.QuestionModel question;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText contentEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public QuestionItemBinding4(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatEditText contentEdit
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        // Nothing is observed, so the local field count is 0.
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.contentEdit = contentEdit;
        this.titleText = titleText;
    }
    /**
     * null is an accepted value.
     */
    public abstract void setQuestion(@Nullable com.talvatec.data.QuestionModel question);

}
