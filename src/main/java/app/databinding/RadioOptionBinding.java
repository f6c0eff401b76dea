package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.talvatec.R;
import com.talvatec.data.QuestionModel;
import com.talvatec.data.QuestionOptionsModel;

/**
 * Flag bit 2 means a new option was set, and bit 4 means a full refresh. setQuestion stores
 * nothing and sets no bit.
 */
public final class RadioOptionBinding extends RadioOptionDataBinding {
    public long mDirtyFlags;

    public RadioOptionBinding(androidx.databinding.c_2 component, View view) {
        // The layout has a single view, the radio button at slot 0.
        super(component, view, (AppCompatRadioButton) ViewDataBinding.v(component, view, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.radioButton.setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        t();
    }

    @Override
    public final void o() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        QuestionOptionsModel optionsModel = this.option;
        // Mask 6 means an option change or a refresh. A null option still writes null text to the
        // button.
        long optionMask = 6 & dirtyFlags;
        String optionName = (optionMask == 0 || optionsModel == null) ? null : optionsModel.getOptionName();
        if (optionMask != 0) {
            TextBindingAdapter.setText(this.radioButton, optionName);
        }
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        w();
    }

    @Override
    public final void setOption(QuestionOptionsModel questionOptionsModel) {
        this.option = questionOptionsModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        k();
        w();
    }

    @Override
    public final void setQuestion(QuestionModel questionModel) {
    }
}
