package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

/**
 * Abstract binding for a question with an included icon header, a question text, answer and
 * comment inputs, and a hint.
 */
public abstract class QuestionBinding
  extends ViewDataBinding
{
  public final IconBinding includedHeader;
  public final AppCompatEditText commentInput;
  public QuestionModel question;
  public final AppCompatEditText answerInput;
  public final AppCompatTextView hintText;
  public final AppCompatTextView questionText;
  
  /**
   * Argument order is header, question text, comment input, answer input, hint. The two edit texts
   * are easy to swap.
   */
  public QuestionBinding(Object paramObject, View paramView, IconBinding paramIconBinding, AppCompatTextView paramTextView1, AppCompatEditText paramEditText1, AppCompatEditText paramEditText2, AppCompatTextView paramTextView2)
  {
    super(1, paramView, paramObject);
    includedHeader = paramIconBinding;
    questionText = paramTextView1;
    commentInput = paramEditText1;
    answerInput = paramEditText2;
    hintText = paramTextView2;
  }
  
  public abstract void setQuestion(QuestionModel paramQuestionModel);
}
