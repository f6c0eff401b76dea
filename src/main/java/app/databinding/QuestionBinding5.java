package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.magnitudegoldkotlin.utils.FlowLayout;
import com.talvatec.data.QuestionModel;

/**
 * Question binding with a flow layout and a label. setQuestion is left to subclasses, and the
 * question field holds the bound model.
 */
public abstract class QuestionBinding5 extends ViewDataBinding {
    public QuestionModel question;
    public final ConstraintLayout rootLayout;
    public final FlowLayout cmnbox6FlowLayout;
    public final AppCompatTextView label;

    public QuestionBinding5(Object _bindingComponent, View _root
        , ConstraintLayout rootLayout, FlowLayout cmnbox6FlowLayout, AppCompatTextView label
    ) {
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.cmnbox6FlowLayout = cmnbox6FlowLayout;
        this.label = label;
    }
    public abstract void setQuestion(QuestionModel Question);
}
