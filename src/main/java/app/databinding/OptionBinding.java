/*
 * Abstract binding for one answer option, shown as a radio button with a text view. It holds the
 * option model, readable through getOption, while setQuestion and setOption are left to
 * subclasses; the question itself is not stored at this level.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OptionBinding extends ViewDataBinding {

    // variables
    protected com.talvatec.data.QuestionOptionsModel mOption;

    // views
    public final androidx.appcompat.widget.AppCompatRadioButton radioButton;
    public final androidx.appcompat.widget.AppCompatTextView textView;

    public OptionBinding(Object bindingComponent, View root
        , androidx.appcompat.widget.AppCompatTextView textView
        , androidx.appcompat.widget.AppCompatRadioButton radioButton
    ) {
        super(bindingComponent, root, 0);
        this.radioButton = radioButton;
        this.textView = textView;
    }

    public abstract void setQuestion(com.talvatec.data.QuestionModel question);

    public com.talvatec.data.QuestionOptionsModel getOption() {
        return mOption;
    }

    public abstract void setOption(com.talvatec.data.QuestionOptionsModel option);
}
