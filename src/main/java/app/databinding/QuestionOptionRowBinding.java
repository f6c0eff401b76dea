/*
 * Binds one QuestionOptionsModel to a single checkbox. The option name becomes its text, the
 * option id, as a decimal string, becomes its hint, and the default-value flag sets its checked
 * state. setOption sets bit 1 and invalidateAll sets bit 2; each requests a rebind.
 * executeBindings applies all three values whenever either bit was set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.QuestionOptionsModel;

public final class QuestionOptionRowBinding extends OptionCheckBinding {
  public long dirtyFlags = -1L;

  public QuestionOptionRowBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // mapBindings is given 1 slot and no id map, and only slot 0, the checkbox, is used.
    super(bindingComponent, root,
        (AppCompatCheckBox) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    // Clears the tag that mapBindings used to find the checkbox.
    this.checkBox.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final QuestionOptionsModel option = this.mOption;
    // With a null option these defaults hold: the checkbox is unchecked, its text is null and its
    // hint is "0".
    boolean optionIsDefaultvalue = false;
    String optionOptionName = null;
    int optionOptionId = 0;
    String optionIdToString = null;
    if ((dirtyFlags & 3L) != 0) {
      if (option != null) {
        // read option.optionName
        optionOptionName = option.getOptionName();
        // read option.optionId
        optionOptionId = option.getOptionId();
        // read option.isDefaultvalue
        optionIsDefaultvalue = option.getIsDefaultvalue();
      }
      // read Integer.toString(option.optionId)
      optionIdToString = Integer.toString(optionOptionId);
    }
    // This is the same mask as above, so the values written are always the ones just computed; for
    // example, id 42 becomes the hint "42".
    if ((dirtyFlags & 3L) != 0) {
      TextViewBindingAdapter.setText(this.checkBox, optionOptionName);
      this.checkBox.setHint(optionIdToString);
      CompoundButtonBindingAdapter.setChecked(this.checkBox, optionIsDefaultvalue);
    }
  }

  @Override
  public final void setOption(final QuestionOptionsModel Option) {
    // The option is stored before the flag is raised, so the next executeBindings reads this
    // option.
    this.mOption = Option;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.option);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.option == variableId) {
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
