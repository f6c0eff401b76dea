/*
 * Abstract binding for a question row with an included IconBinding header, two constraint layouts,
 * an answer edit text and a hint text. It holds a question model and a flagged value; subclasses
 * implement both setters, and the getters return what those setters stored.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

public abstract class QuestionAnswerBinding
  extends ViewDataBinding
{
  public final AppCompatEditText answerInput;
  public final ConstraintLayout ct13ConstEditText;
  public final IconBinding includedHeader;
  public final ConstraintLayout ct13ConstLay;
  public final AppCompatTextView hintText;
  /**
   * A Boolean object, so it can be null as well as true or false.
   */
  protected Boolean mFlagged;
  protected QuestionModel mQuestion;
  
  public QuestionAnswerBinding(Object paramObject, View paramView, IconBinding paramIconBinding, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, AppCompatEditText paramEditText, AppCompatTextView paramTextView)
  {
    // The 1 reserves one observable local field slot in the superclass.
    super(paramObject, paramView, 1);
    includedHeader = paramIconBinding;
    ct13ConstEditText = paramConstraintLayout1;
    ct13ConstLay = paramConstraintLayout2;
    answerInput = paramEditText;
    hintText = paramTextView;
  }
  
  public Boolean getFlagged()
  {
    return mFlagged;
  }
  
  public abstract void setFlagged(Boolean paramBoolean);
  
  public QuestionModel getQuestion()
  {
    return mQuestion;
  }
  
  public abstract void setQuestion(QuestionModel paramQuestionModel);
}
