/*
 * Binds a layout made of a root ConstraintLayout and a progress bar, with no variables.
 * Construction maps the two views, clears the root's tag, tags the root view with this binding and
 * marks it dirty. executeBindings only clears the flag because nothing is bound, so
 * hasPendingBindings is true only between invalidateAll and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class DialogProgressBinding
  extends RowRecyclerviewFooterBinding
{
  /**
   * The progress bar is found by id and placed in slot 1; slot 0 is the root.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags = -1L;
  
  static
  {
    viewIdMap.put(R.id.dialogProgressBar, 1);
  }
  
  public DialogProgressBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Two slots and no included layouts.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, null, viewIdMap));
  }
  
  private DialogProgressBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    super(paramDataBindingComponent, paramView);
    // The progress bar has no field in the binding
    ProgressBar progressBar = (ProgressBar)bindings[1];
    ((ConstraintLayout)bindings[0]).setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      dirtyFlags = 0L;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // The single bit 1 stands for the whole layout.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected and false returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }
}
