/*
 * Binds one radio button's text to an option's name. setOption sets bit 2 and invalidateAll sets
 * bit 4. executeBindings writes the text when either bit is pending.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.QuestionModel;
import com.talvatec.data.QuestionOptionsModel;

public final class RadioOptionBinding extends RadioOptionDataBinding {
    public long mDirtyFlags;

    public RadioOptionBinding(DataBindingComponent component, View view) {
        // The layout has one bound view, the radio button at slot 0, so no id map is needed.
        super(component, view, (AppCompatRadioButton) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.radioButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        QuestionOptionsModel optionsModel = this.option;
        // Mask 6 means the option or a refresh is pending. With no pending bit or a null option
        // the name is null.
        long optionMask = 6 & dirtyFlags;
        String optionName = (optionMask == 0 || optionsModel == null) ? null : optionsModel.getOptionName();
        if (optionMask != 0) {
            // Example: the first pass after construction has bit 4, so the text is written even
            // before any option is set, and it is written as null.
            TextViewBindingAdapter.setText(this.radioButton, optionName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the refresh bit. It replaces the constructor's all-ones value.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setOption(QuestionOptionsModel questionOptionsModel) {
        this.option = questionOptionsModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.option);
        requestRebind();
    }

    @Override
    public final void setQuestion(QuestionModel questionModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for both the option id and the question id, and false for any other id.
        if (BR.option == variableId) {
            setOption((QuestionOptionsModel) variable);
        } else if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
