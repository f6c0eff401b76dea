/*
 * Abstract binding for a question row with an included IconBinding header, a question text, two
 * compare-value edit texts and a hint text, bound to a question model. Subclasses implement
 * setQuestion, and getQuestion returns the stored model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

public abstract class QuestionBinding
  extends ViewDataBinding
{
  public final IconBinding includedHeader;
  public final AppCompatEditText rowEdtCompareValue1;
  protected QuestionModel mQuestion;
  public final AppCompatEditText rowEdtCompareValue2;
  public final AppCompatTextView hintText;
  public final AppCompatTextView questionText;
  
  /**
   * Argument order is header, question text, first compare value, second compare value, selection.
   * The two edit texts are easy to swap.
   */
  public QuestionBinding(Object paramObject, View paramView, IconBinding paramIconBinding, AppCompatTextView paramTextView1, AppCompatEditText paramEditText1, AppCompatEditText paramEditText2, AppCompatTextView paramTextView2)
  {
    // The 1 reserves one observable local field slot in the superclass.
    super(paramObject, paramView, 1);
    includedHeader = paramIconBinding;
    questionText = paramTextView1;
    rowEdtCompareValue1 = paramEditText1;
    rowEdtCompareValue2 = paramEditText2;
    hintText = paramTextView2;
  }
  
  public QuestionModel getQuestion()
  {
    return mQuestion;
  }
  
  public abstract void setQuestion(QuestionModel paramQuestionModel);
}
