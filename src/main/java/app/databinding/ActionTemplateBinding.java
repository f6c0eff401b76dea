/*
 * Abstract binding holding one title text view and a template variable; subclasses implement
 * setTemplate, and the field mTemplate is public.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ModelActionTemplate;

public abstract class ActionTemplateBinding
  extends ViewDataBinding
{
  public ModelActionTemplate mTemplate;
  public final AppCompatTextView titleText;
  
  public ActionTemplateBinding(Object paramObject, View paramView, AppCompatTextView paramTextView)
  {
    // The 0 tells the superclass that no observable local fields are tracked.
    super(paramObject, paramView, 0);    
    titleText = paramTextView;
  }
  
  public abstract void setTemplate(ModelActionTemplate paramModelActionTemplate);
}
