/*
 * Wires a feedback-detail row layout to RootBinding, passing only the root ConstraintLayout from
 * slot 0 as rowLayout. No variables exist, so the flags only record a pending invalidation, and a
 * binding pass just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.talvatec.R;

public final class RowFeedbackDetailBinding extends RootBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.row_feedbackdetail_txt_lbl, 1);
    sViewsWithIds.put(R.id.row_feedbackdetail_constView, 2);
    sViewsWithIds.put(R.id.row_feedbackdetail_imgGraphicImage, 3);
  }

  /**
   * The constructor's invalidateAll replaces -1 with 1.
   */
  public long mDirtyFlags = -1;

  public RowFeedbackDetailBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root in slot 0 plus the three views mapped by id in slots 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private RowFeedbackDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 
      (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      );
    // rowLayout is the root, so its tag is cleared before the same view is given this binding
    // under R.id.dataBinding.
    this.rowLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    synchronized (this) {
        // No view takes data, so the pass only clears the flag.
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }


  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
