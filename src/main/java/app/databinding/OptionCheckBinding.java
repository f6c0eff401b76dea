/*
 * Typed holder for a single option checkbox, plus a QuestionOptionsModel variable that a subclass
 * binds through setOption and that getOption returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionOptionsModel;

@SuppressWarnings("unchecked")
public abstract class OptionCheckBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setOption; it is null until then.
     */
    protected QuestionOptionsModel mOption;

    @NonNull
  public final AppCompatCheckBox checkBox;

  public OptionCheckBinding(Object _bindingComponent, View _root,
      AppCompatCheckBox checkBox) {
    // Zero local fields, so nothing is observed.
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
  }

  public QuestionOptionsModel getOption() {
      return mOption;
  }
  public abstract void setOption(@Nullable QuestionOptionsModel option);
}
