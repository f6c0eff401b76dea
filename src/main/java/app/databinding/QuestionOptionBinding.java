/*
 * Abstract binding for one radio button with three variables: an option model, an answer string
 * and a question model. Subclasses implement the three setters; each getter only returns the value
 * kept in its protected field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;
import com.talvatec.data.QuestionOptionsModel;

public abstract class QuestionOptionBinding
  extends ViewDataBinding
{
  protected String mAnswer;
  protected QuestionOptionsModel mOption;
  public final AppCompatRadioButton radioButton;
  protected QuestionModel mQuestion;
  
  public QuestionOptionBinding(Object paramObject, View paramView, AppCompatRadioButton paramRadioButton)
  {
    // The 0 means no observable local fields are tracked.
    super(paramObject, paramView, 0);
    radioButton = paramRadioButton;
  }
  
  public QuestionOptionsModel getOption()
  {
    return mOption;
  }
  
  public abstract void setOption(QuestionOptionsModel paramQuestionOptionsModel);
  
  public String getAnswer()
  {
    return mAnswer;
  }
  
  public abstract void setAnswer(String paramString);
  
  public QuestionModel getQuestion()
  {
    return mQuestion;
  }
  
  public abstract void setQuestion(QuestionModel paramQuestionModel);
}
