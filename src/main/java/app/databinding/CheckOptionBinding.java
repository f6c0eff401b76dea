/*
 * Binds one checkbox to a question, an option and an image name. Each setter stores its value, ORs
 * in its own dirty bit (question 1, image name 2, option 4), notifies observers and requests a
 * rebind; invalidateAll sets 8 for a full refresh. executeBindings reads and clears the bits under
 * the lock, then runs only the updates whose inputs changed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;
import com.talvatec.data.QuestionOptionsModel;

public final class CheckOptionBinding extends CheckOptionDataBinding {
    public long mDirtyFlags;

    public CheckOptionBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The layout has one bound view, the checkbox at slot 0, so no id map is needed.
        super(component, view, (AppCompatCheckBox) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.checkBox.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the all-ones flags with refresh bit 8, so the first pass runs every update.
        invalidateAll();
    }

    @Override
    public final void setQuestion(QuestionModel questionModel) {
        this.question = questionModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.question);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        QuestionModel questionModel = this.question;
        String optionName = null;
        String imageName = this.imageName;
        QuestionOptionsModel optionsModel = this.option;
        // 9 means the question or a refresh is dirty. 14 means the image name, the option or a
        // refresh.
        long questionMask = 9 & dirtyFlags;
        long optionMask = 14 & dirtyFlags;
        // The name is read only when the option or a refresh is pending (12). Example: after
        // setImageName alone the bits are 2, so optionMask is 2, but 12 & 2 is 0 and the name
        // stays null.
        if (optionMask != 0 && (dirtyFlags & 12) != 0 && optionsModel != null) {
            optionName = optionsModel.getOptionName();
        }
        // In that same case the text block is skipped, so the old label stays instead of being
        // cleared to null.
        if ((12 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, optionName);
        }
        if (questionMask != 0) {
            // Runs for bit 1 or 8, so a question change redoes only the width.
            MagnitudeModelsKt.setLayoutWidth(this.checkBox, questionModel);
        }
        if (optionMask != 0) {
            // Runs for the image name, the option or a refresh. A null option is passed on as is.
            MagnitudeModelsKt.setOptionImageCheckbox(this.checkBox, optionsModel, imageName);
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
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void setOption(QuestionOptionsModel questionOptionsModel) {
        this.option = questionOptionsModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.option);
        requestRebind();
    }

    @Override
    public final void setImageName(String str) {
        this.imageName = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.imageName);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes a variable by its generated id to the matching setter and returns false for any
        // id this layout does not declare.
        if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
        }
        else if (BR.option == variableId) {
            setOption((QuestionOptionsModel) variable);
        }
        else if (BR.imageName == variableId) {
            setImageName((String) variable);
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
