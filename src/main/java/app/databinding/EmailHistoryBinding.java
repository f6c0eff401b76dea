/*
 * Abstract binding for a row showing one email history entry in five text views: subject, name,
 * email, delivered-on and read-on. Subclasses implement setEmail; getEmail returns the model kept
 * in mEmail. The superclass is told to track no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.EmailHistoryModel;

public abstract class EmailHistoryBinding
  extends ViewDataBinding
{
  public static final int NONE = 0;
  /**
   * Holds the model given to the subclass's setEmail; getEmail reads it back unchanged.
   */
  protected EmailHistoryModel mEmail;
  public final AppCompatTextView emailText;
  public final AppCompatTextView deliveredOnText;
  public final AppCompatTextView subjectText;
  public final AppCompatTextView readOnText;
  public final AppCompatTextView nameText;
  
  public EmailHistoryBinding(Object paramObject, View paramView, 
      AppCompatTextView paramTextView1, AppCompatTextView paramTextView2, AppCompatTextView paramTextView3, AppCompatTextView paramTextView4, AppCompatTextView paramTextView5)
  {
    super(paramObject, paramView, 0);   
    // Views arrive in the order subject, name, email, delivered on, read on, not in the field order,
    // and callers must pass them that way.
    this.subjectText = paramTextView1;
    this.nameText = paramTextView2;
    this.emailText = paramTextView3;
    deliveredOnText = paramTextView4;
    readOnText = paramTextView5;
  }
  
  public abstract void setEmail(EmailHistoryModel paramEmailHistoryModel);

  public EmailHistoryModel getEmail()
  {
    return mEmail;
  }
}
