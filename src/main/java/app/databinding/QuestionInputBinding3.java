/*
 * Typed holder for an input question: an included icon header binding, a checkbox, two
 * ConstraintLayouts, an answer EditText and a title, plus two variables, a QuestionModel and a
 * checked state. Subclasses bind both variables through the abstract setters, and the getters
 * return the last stored values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

@SuppressWarnings("unchecked")
public abstract class QuestionInputBinding3 extends ViewDataBinding {
    protected QuestionModel mQuestion;
    /**
     * The boxed Boolean can be null when no value has been set, which is a separate state from
     * false.
     */
    protected Boolean mChecked;

    @NonNull
  public final IconBinding includedHeader;
  @NonNull
  public final AppCompatCheckBox checkBox;
  @NonNull
  public final ConstraintLayout ct11ConstDetailView;
  @NonNull
  public final ConstraintLayout ct11ConstLay;
  @NonNull
  public final AppCompatEditText answerInput;
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters map to differently named fields: questionLayout goes to ct11ConstDetailView,
   * answerLayout to ct11ConstLay and answerLabel to titleText.
   */
  public QuestionInputBinding3(Object _bindingComponent, View _root,
      IconBinding includedHeader, AppCompatCheckBox checkBox, ConstraintLayout questionLayout,
      ConstraintLayout answerLayout, AppCompatEditText answerInput, AppCompatTextView answerLabel) {
    // Reserves one local-field slot for observing a value.
    super(_bindingComponent, _root, 1);
    this.includedHeader = includedHeader;
    this.checkBox = checkBox;
    this.ct11ConstDetailView = questionLayout;
    this.ct11ConstLay = answerLayout;
    this.answerInput = answerInput;
    this.titleText = answerLabel;
  }

  public QuestionModel getQuestion() {
      return mQuestion;
  }
  public abstract void setQuestion(@Nullable QuestionModel question);

  /**
   * Returns the value last set, which may be null.
   */
  public Boolean getChecked() {
      return mChecked;
  }
  public abstract void setChecked(@Nullable Boolean checked);
}
