/*
 * Abstract binding for a question item made of a container layout, an image and a title text, with
 * the question model as its one variable; subclasses implement setQuestion, and getQuestion
 * returns what was stored.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

public abstract class QuestionItemBinding
  extends ViewDataBinding
{
  public final AppCompatTextView titleText;
  public final AppCompatImageView ct23ImgGraphicImage;
  public final ConstraintLayout ct23ConstLay;
  protected QuestionModel mQuestion;
  
  public QuestionItemBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout, AppCompatImageView paramImageView, AppCompatTextView paramTextView)
  {
    // The 0 means no observable local fields are tracked.
    super(paramObject, paramView, 0);
    ct23ConstLay = paramConstraintLayout;
    ct23ImgGraphicImage = paramImageView;
    titleText = paramTextView;
  }
  
  public QuestionModel getQuestion()
  {
    return mQuestion;
  }
  
  public abstract void setQuestion(QuestionModel paramQuestionModel);
}
