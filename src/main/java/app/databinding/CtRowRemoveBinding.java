package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;
import com.talvatec.data.QuestionModel;

/**
 * Removable question row with an included icon row. o() has no variables to read; it clears the
 * bit and passes on to the include.
 */
public final class CtRowRemoveBinding extends CtRowRemoveBaseBinding {
  public static final ViewDataBinding.c_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.c_2(4);
    // The include sits in slot 2, matching the IconBinding cast in the constructor.
    sIncludes.a(1
        , new int[] {2}
        , new int[] {R.layout.advance_ct_row_remove}
        , new String[] {"advance_ct_row_remove"});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewIds.ct_18_constLay, 3);
  }

  public long dirtyFlags = -1L;

  public CtRowRemoveBinding(androidx.databinding.c_2 bindingComponent, View root) {
    // Four slots, 0 to 3. Slots 0 and 1 are not in the id table and are read as a FrameLayout and
    // a ConstraintLayout.
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CtRowRemoveBinding(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (IconBinding) bindings[2], (ConstraintLayout) bindings[3]);
    // the included row binding reports to this binding
    ViewDataBinding containedBinding = this.rowRemoveInclude;
    if (containedBinding != null) {
      containedBinding.t = this;
    }
    ((FrameLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    root.setTag(R.ViewIds.dataBinding, this);
    t();
  }

  @Override
  public final void t() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    // The include is reset too, so r() stays true until the include's own r() returns false.
    this.rowRemoveInclude.t();
    w();
  }

  @Override
  public final boolean r() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (this.rowRemoveInclude.r()) {
      return true;
    }
    return false;
  }

  @Override
  public final void setSelected(Boolean selected) {
  }

  @Override
  public final void setQuestion2(QuestionModel question2) {
  }

  @Override
  public final void o() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
    // Runs on every pass, whatever bits were set.
    this.rowRemoveInclude.p();
  }
}
