/*
 * Abstract binding for a screen with a toolbar, a title text, a list and a second text view, with
 * no variables and no observable fields tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding
  extends ViewDataBinding
{
  public final AppCompatTextView emptyText;
  public final RecyclerView recyclerView;
  public final AppCompatTextView titleText;
  public final Toolbar toolbar;
  
  /**
   * Arguments arrive as list, title, toolbar and empty text, which differs from the field order.
   */
  public ToolbarListBinding(Object paramObject, View paramView,  
      RecyclerView paramRecyclerView, AppCompatTextView paramTextView1, Toolbar paramToolbar, AppCompatTextView paramTextView2)
  {
    super(paramObject, paramView, 0);  
    recyclerView = paramRecyclerView;
    titleText = paramTextView1;
    toolbar = paramToolbar;
    emptyText = paramTextView2;
  }
}
