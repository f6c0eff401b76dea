/*
 * Maps a user history layout of eight views into ListWithHeaderBinding fields and registers itself
 * on the root. Slot 0 is the root; slots 1 to 7 come from layout ids. There are no variables or
 * includes, so invalidateAll sets one bit, hasPendingBindings reports it, and executeBindings
 * clears it without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public final class UserHistoryBinding2 extends ListWithHeaderBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clayout, 1);
    sViewsWithIds.put(R.id.txtUserName, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.txtHistoryCount, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.rvUserHistory, 6);
    sViewsWithIds.put(R.id.txtNoRecordFound, 7);
  }

  public long dirtyFlags = -1L;

  public UserHistoryBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private UserHistoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 0 are both ConstraintLayouts. This argument order fixes which superclass field
    // each lands in, so swapping them compiles but changes what those fields hold.
    super(bindingComponent, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0],
        (AppCompatImageView) bindings[3], (RecyclerView) bindings[6], (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[2]);
    // Clears the tag that mapBindings used on this view, then puts the binding on root so
    // DataBindingUtil.getBinding(root) finds it.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces the -1 set at construction, leaving one bit until executeBindings() clears it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false: the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
