package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.magnitudegoldkotlin.utils.FlowLayout;
import com.talvatec.data.QuestionModel;

/**
 * Question binding with a flow layout and a label. setQuestion is left to subclasses, and the
 * mQuestion field holds the bound model.
 */
public abstract class QuestionBinding5 extends ViewDataBinding {
    protected QuestionModel mQuestion;
    public final ConstraintLayout ct1ConstLay;
    public final FlowLayout flowLayout;
    public final AppCompatTextView titleText;

    public QuestionBinding5(Object _bindingComponent, View _root
        , ConstraintLayout ct1ConstLay, FlowLayout flowLayout, AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, 0);
        this.ct1ConstLay = ct1ConstLay;
        this.flowLayout = flowLayout;
        this.titleText = titleText;
    }
    public QuestionModel getQuestion() {
        return mQuestion;
    }
    public abstract void setQuestion(QuestionModel Question);
}
