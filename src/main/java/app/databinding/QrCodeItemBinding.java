/*
 * Typed holder for a QR-code question item: a title, a root ConstraintLayout, a LinearLayout for
 * its content and a value text, plus a QuestionModel variable that a subclass binds through
 * setQuestion and that getQuestion returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

@SuppressWarnings("unchecked")
public abstract class QrCodeItemBinding extends ViewDataBinding {
    /**
     * Null until the subclass's setQuestion stores a value.
     */
    protected QuestionModel mQuestion;

    @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final ConstraintLayout ct21ConstLay;
  @NonNull
  public final LinearLayout ct21LnrQrCode;
  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Parameters map to differently named fields: rootLayout goes to ct21ConstLay and optionList to
   * ct21LnrQrCode, so the argument order decides which view lands where.
   */
  public QrCodeItemBinding(Object _bindingComponent, View _root,
      AppCompatTextView titleText, ConstraintLayout rootLayout, LinearLayout optionList,
      AppCompatTextView valueText) {
    // Zero local fields, so nothing is observed.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.ct21ConstLay = rootLayout;
    this.ct21LnrQrCode = optionList;
    this.valueText = valueText;
  }

  public QuestionModel getQuestion() {
      return mQuestion;
  }
  public abstract void setQuestion(@Nullable QuestionModel question);
}
