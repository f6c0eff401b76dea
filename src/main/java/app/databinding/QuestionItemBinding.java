package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

/**
 * Abstract binding for a question list item, made up of a title, a verified icon and the row
 * layout.
 */
public abstract class QuestionItemBinding
  extends ViewDataBinding
{
  public final AppCompatTextView titleText;
  public final AppCompatImageView ivVerified;
  public final ConstraintLayout constraintLayout5;
  public QuestionModel question;
  
  /**
   * Argument order is layout, icon, title, the reverse of the field order.
   */
  public QuestionItemBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout, AppCompatImageView paramImageView, AppCompatTextView paramTextView)
  {
    super(0, paramView, paramObject);
    constraintLayout5 = paramConstraintLayout;
    ivVerified = paramImageView;
    titleText = paramTextView;
  }
  
  public abstract void setQuestion(QuestionModel paramQuestionModel);
}
