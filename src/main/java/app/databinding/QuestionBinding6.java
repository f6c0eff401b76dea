package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Question row bound to a QuestionModel and a flag, with an optional nested icon binding.
 */
public abstract class QuestionBinding6 extends ViewDataBinding {
    @Nullable
    public com.talvatec.data.QuestionModel question;
    @Nullable
    public java.lang.Boolean flag;
    @Nullable
    public final IconBinding iconLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText answerEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    public QuestionBinding6(Object _bindingComponent, View _root
        , IconBinding iconLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.appcompat.widget.AppCompatEditText answerEdit
        , androidx.appcompat.widget.AppCompatTextView hintText
    ) {
        // A local field count of 1 matches the one nested binding, iconLayout.
        super(1, _root, _bindingComponent);
        this.iconLayout = iconLayout;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.answerEdit = answerEdit;
        this.hintText = hintText;
    }
    public abstract void setQuestion(@Nullable com.talvatec.data.QuestionModel question);
    public abstract void setFlag(@Nullable java.lang.Boolean flag);

}
