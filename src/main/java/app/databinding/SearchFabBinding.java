/*
 * Abstract binding for a screen with an included toolbar binding, a root layout, a floating add
 * button, an action button, a list, a header text and a search view. It declares no variables and
 * only stores the views it is given.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class SearchFabBinding
  extends ViewDataBinding
{
  public final AppCompatButton actionButton;
  public final FloatingActionButton addButton;
  public final ToolbarBinding includedToolbar;
  public final AppCompatTextView headerText;
  public final RecyclerView recyclerView;
  public final SearchView searchView;
  public final ConstraintLayout rootLayout;
  
  /**
   * Views arrive as toolbar, root, floating button, button, list, header text and search view,
   * which differs from the field order.
   */
  public SearchFabBinding(Object paramObject, View paramView, ToolbarBinding paramToolbarBinding, ConstraintLayout paramConstraintLayout, FloatingActionButton paramFloatingActionButton, AppCompatButton paramButton, RecyclerView paramRecyclerView, AppCompatTextView paramTextView, SearchView paramSearchView)
  {
    // The 1 reserves one observable local field slot in the superclass.
    super(paramObject, paramView, 1);
    includedToolbar = paramToolbarBinding;
    rootLayout = paramConstraintLayout;
    addButton = paramFloatingActionButton;
    actionButton = paramButton;
    recyclerView = paramRecyclerView;
    headerText = paramTextView;
    searchView = paramSearchView;
  }
}
