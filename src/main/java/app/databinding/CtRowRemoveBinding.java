/*
 * Binds a removable row that wraps an included advance_ct_row_remove binding. The constructor
 * links that child with setContainedBinding, and invalidateAll, hasPendingBindings and
 * executeBindings each pass through to it, so the child refreshes along with this binding.
 * setSelected and setQuestion2 only store their values in fields. They set no bit and request no
 * rebind, so they change no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.QuestionModel;

public final class CtRowRemoveBinding extends CtRowRemoveBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include sits inside the view in slot 1, and its binding fills slot 2 of an array of 4.
    sIncludes.setIncludes(1
        , new String[] {"advance_ct_row_remove"}, new int[] {2}
        , new int[] {R.layout.advance_ct_row_remove}
        );
    sViewsWithIds = new SparseIntArray();
    // Slot 3 comes from this id; slot 0 is the root.
    sViewsWithIds.put(R.id.ct_18_constLay, 3);
  }

  public long dirtyFlags = -1L;

  public CtRowRemoveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CtRowRemoveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (IconBinding) bindings[2], (ConstraintLayout) bindings[3]);
    // the included row binding reports to this binding
    ViewDataBinding containedBinding = this.rowRemoveInclude;
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
    ((FrameLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Only bit 0x8 is used, and executeBindings clears it without reading it.
      dirtyFlags = 0x8L;
    }
    this.rowRemoveInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Reports pending work while either this binding or the included row has bits set.
    if (this.rowRemoveInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void setSelected(Boolean selected) {
    this.selected = selected;
  }

  @Override
  public final void setQuestion2(QuestionModel question2) {
    this.question2 = question2;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
    // Hands the included row its own pass after this binding's bits are cleared.
    executeBindingsOn(this.rowRemoveInclude);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for BR.selected and BR.question2 and false for any other id. A value of the
        // wrong type makes the cast throw ClassCastException.
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.question2 == variableId) {
            setQuestion2((QuestionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
