package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;
import com.talvatec.data.QuestionOptionsModel;

/**
 * Abstract binding for one radio option of a question. Option, answer and question each come in
 * through their own setter, and the subclass binds them into the radio button.
 */
public abstract class QuestionOptionBinding
  extends ViewDataBinding
{
  public String answer;
  public QuestionOptionsModel option;
  public final AppCompatRadioButton radioButton;
  public QuestionModel question;
  
  public QuestionOptionBinding(Object paramObject, View paramView, AppCompatRadioButton paramRadioButton)
  {
    super(0, paramView, paramObject);
    radioButton = paramRadioButton;
  }
  
  public abstract void setOption(QuestionOptionsModel paramQuestionOptionsModel);
  
  public abstract void setAnswer(String paramString);
  
  public abstract void setQuestion(QuestionModel paramQuestionModel);
}
