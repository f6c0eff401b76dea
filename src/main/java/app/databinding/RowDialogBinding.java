/*
 * Shows or hides the iconOff image of a dialog row according to a Boolean selected value.
 * setSelected stores the value and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * reads the value once either bit is set and makes the icon GONE for true and VISIBLE for false or
 * null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.talvatec.BR;
import com.talvatec.R;

public final class RowDialogBinding extends ToggleBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 2 and 3 are placed by id; slots 0 and 1 are not in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.row_dialog_relative, 2);
    sViewsWithIds.put(R.id.row_dialog_attachment, 3);
  }

  public long mDirtyFlags = -1;

  public RowDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots with no includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private RowDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The three views reach ToggleBinding in slot order 3, 1, 2, not in ascending order; each cast
    // must match the layout or construction throws.
    super(bindingComponent, root, 
      (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.iconOff.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    // The flags are copied and cleared under the lock, so a setSelected during the pass sets bits
    // for the next one.
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.Boolean selected = this.selected;
        
        boolean ViewBindingAdapter = false;
        if ((dirtyFlags & 0x3L) != 0) {
            
                // safeUnbox turns a null selected into false, so a null value leaves the icon
                // visible.
                ViewBindingAdapter = safeUnbox(selected);
            if((dirtyFlags & 0x3L) != 0) {
                if(ViewBindingAdapter) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

    if ((dirtyFlags & 0x3L) != 0) {
        // the icon is hidden while selected is true
        this.iconOff.setVisibility(((ViewBindingAdapter) ? View.GONE : View.VISIBLE));
    }
  }

  @Override
  public final void setSelected(Boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
        // For example, after setSelected(true) the flags become 1, the next pass unboxes true and
        // sets iconOff to GONE.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.selected);
    requestRebind();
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
        // 2 forces the next pass to recompute the visibility even if selected has not changed.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.selected is accepted; a value that is not a Boolean throws ClassCastException at the
    // cast.
    if (BR.selected == variableId) {
      setSelected((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
