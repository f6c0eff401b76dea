package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

/**
 * Base for a question row with a title, a value text and a LinearLayout holding the options. The
 * subclass binds the question.
 */
@SuppressWarnings("unchecked")
public abstract class QrCodeItemBinding extends ViewDataBinding {
    public QuestionModel mQuestion;

    @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final LinearLayout optionList;
  @NonNull
  public final AppCompatTextView valueText;

  public QrCodeItemBinding(Object _bindingComponent, View _root,
      AppCompatTextView titleText, ConstraintLayout rootLayout, LinearLayout optionList,
      AppCompatTextView valueText) {
    // 0: no observable local fields.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.optionList = optionList;
    this.valueText = valueText;
  }

  public abstract void setQuestion(@Nullable QuestionModel question);
}
