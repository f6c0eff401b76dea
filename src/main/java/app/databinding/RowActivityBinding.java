/*
 * Binds one ActivityModel to a row by writing its activity name into the text view held in
 * logoutIcon. setActivity, or setVariable with BR.activity, stores the model and sets bit 0x1,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears these bits and, if either one
 * is set, reads the name again and sets the text.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.ActivityModel;

public final class RowActivityBinding extends ActivityItemBinding {

  /**
   * Bit 0x1 means the activity changed and bit 0x2 means a full invalidation; the constructor
   * replaces -1 with 2.
   */
  public long mDirtyFlags = -1;

  public RowActivityBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots, the root and the text view, with no includes and no id table; both views are
    // found by their layout tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private RowActivityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 
      (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      );
    this.logoutIcon.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    // The flags are copied and cleared under the lock, so a setActivity that arrives during the
    // pass sets new bits for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        ActivityModel activity = this.activity;
        
        java.lang.String ActivityModelGetActivityName = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null activity leaves the name null, and the text view is then given null as
                // its text.
                if (activity != null) {
                    // read activity.getActivityName()
                    ActivityModelGetActivityName = activity.getActivityName();
                }
        }

    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.logoutIcon, ActivityModelGetActivityName);
    }
  }

  @Override
  public final void setActivity(ActivityModel Activity) {
    this.activity = Activity;
    synchronized(this) {
        // For example, flags of 0 after a pass become 1 here, and 1 & 0x3 is nonzero, so the next
        // pass rewrites the text.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.activity);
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
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.activity is accepted; a value for it that is not an ActivityModel throws
    // ClassCastException at the cast.
    if (BR.activity == variableId) {
      setActivity((ActivityModel) variable);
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
