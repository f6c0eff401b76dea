package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.EmailHistoryModel;

/**
 * Abstract binding for an email history row. The concrete class binds the model given to setEmail
 * into the five text views.
 */
public abstract class EmailHistoryBinding
  extends ViewDataBinding
{
  public static final int NONE = 0;
  public EmailHistoryModel email;
  public final AppCompatTextView senderText;
  public final AppCompatTextView recipientText;
  public final AppCompatTextView subjectText;
  public final AppCompatTextView statusText;
  public final AppCompatTextView dateText;
  
  public EmailHistoryBinding(Object paramObject, View paramView, 
      AppCompatTextView paramTextView1, AppCompatTextView paramTextView2, AppCompatTextView paramTextView3, AppCompatTextView paramTextView4, AppCompatTextView paramTextView5)
  {
    super(0, paramView, paramObject);   
    // Views arrive in the order subject, date, sender, recipient, status, not in the field order,
    // and callers must pass them that way.
    this.subjectText = paramTextView1;
    this.dateText = paramTextView2;
    this.senderText = paramTextView3;
    recipientText = paramTextView4;
    statusText = paramTextView5;
  }
  
  public abstract void setEmail(EmailHistoryModel paramEmailHistoryModel);
}
