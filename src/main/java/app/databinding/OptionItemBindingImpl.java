/*
 * Binds a single option row whose root view is the radio button itself. The answer, question and
 * option setters each store a value, mark their bit and request a rebind. executeBindings then
 * applies only the parts those bits touch. The bits are 0x1 question, 0x2 answer, 0x4 option and
 * 0x8 for a full invalidate.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;
import com.talvatec.data.QuestionOptionsModel;

@SuppressWarnings("ALL")
public final class OptionItemBindingImpl extends QuestionOptionBinding {
// variables
    public long mDirtyFlags = -1;

    public OptionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot with no includes or ids: slot 0 is the root, cast to the radio button.
        super(bindingComponent, root,
                (AppCompatRadioButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.radioButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under one lock lets a setter called mid-bind mark bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvatec.data.QuestionModel question = mQuestion;
        java.lang.String answer = mAnswer;
        java.lang.String optionName = null;
        com.talvatec.data.QuestionOptionsModel option = mOption;
        // Masks: 0x9 is question or full, 0xe is answer, option or full, and 0xc is option or
        // full. Example: after setAnswer alone the flags are 0x2, so only setOptionImage runs and
        // the label keeps its text; after setQuestion alone (0x1) only setLayoutWidth runs.
        long questionDirty = dirtyFlags & 0x9L;
        long optionDirty = dirtyFlags & 0xeL;
        if ((optionDirty != 0) && ((dirtyFlags & 0xcL) != 0) && (option != null)) {
            optionName = option.getOptionName();
        }
        // When the option is null, the label is set to null.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.radioButton, optionName);
        }
        if (questionDirty != 0) {
            MagnitudeModelsKt.setLayoutWidth(this.radioButton, question);
        }
        if (optionDirty != 0) {
            // The image depends on both the option and the answer, so a change to either reapplies
            // it.
            MagnitudeModelsKt.setOptionImage(this.radioButton, option, answer);
        }
    }

    @Override
    public void setAnswer(String answer) {
        this.mAnswer = answer;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.answer);
        super.requestRebind();
    }

    @Override
    public void setQuestion(QuestionModel question) {
        this.mQuestion = question;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    public void setOption(QuestionOptionsModel option) {
        this.mOption = option;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than answer, question and option return false.
        if (BR.answer == variableId) {
            setAnswer((String) variable);
        }
        else if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
        }
        else if (BR.option == variableId) {
            setOption((QuestionOptionsModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
