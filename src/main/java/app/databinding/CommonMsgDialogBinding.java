/*
 * Binds a message dialog whose layout has no variables. The constructor collects six views, clears
 * the header's tag and registers the binding on the root. invalidateAll sets one bit,
 * hasPendingBindings reports true until executeBindings zeroes it, and no view is written in
 * between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class CommonMsgDialogBinding extends PairedViewBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 5 come from these ids; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.relativeLayout2, 1);
    sViewsWithIds.put(R.id.dialog_commonmsg_txtTitle, 2);
    sViewsWithIds.put(R.id.dialog_commonmsg_txtHeader, 3);
    sViewsWithIds.put(R.id.dialog_commonmsg_txtOkBtn, 4);
    sViewsWithIds.put(R.id.dialog_commonmsg_imgDone, 5);
  }

  public long dirtyFlags = -1L;

  public CommonMsgDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private CommonMsgDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, and slot 1 go to the superclass as its two RelativeLayouts.
    super(bindingComponent, root, (RelativeLayout) bindings[0], (RelativeLayout) bindings[1]);
    ((View) this.header).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
      // Only clears the bit; with no variables there is nothing to write.
      dirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
