/*
 * Binds a list screen whose only live part is an included common_toolbar binding. The constructor
 * links that toolbar as a contained binding. invalidateAll, hasPendingBindings and executeBindings
 * each pass through to it, so the toolbar refreshes whenever this screen does. The screen itself
 * has no variables, so its bit 0x2 only marks a pass as due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public final class RecordListBinding2 extends RecyclerListBinding3 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The toolbar include sits directly in the root, slot 0, and its binding fills slot 1.
    sIncludes.setIncludes(0
        , new String[] {"common_toolbar"}
        , new int[] {1}
        , new int[] {R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 come from these ids.
    sViewsWithIds.put(R.id.recyclerview, 2);
    sViewsWithIds.put(R.id.txtNoRecordFound, 3);
  }

  public long dirtyFlags = -1L;

  public RecordListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RecordListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 holds a binding rather than a view, hence the ToolbarBinding cast.
    super(bindingComponent, root, (ToolbarBinding) bindings[1], (ConstraintLayout) bindings[0],
        (RecyclerView) bindings[2], (AppCompatTextView) bindings[3]);
    // the included toolbar binding reports to this binding
    ViewDataBinding containedBinding = this.toolbar;
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
    this.contentLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    this.toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // True while the toolbar has bits set, even when this binding's own bits are clear.
    if (this.toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
    // Clears its own bit first, then runs the toolbar's pass.
    executeBindingsOn(this.toolbar);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
