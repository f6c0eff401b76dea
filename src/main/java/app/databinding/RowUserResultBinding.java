/*
 * Binds one UserResult to a single check box, using its checked state for the tick and its name
 * for the label. setUser, or setVariable with BR.user, stores the user and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings clears the bits and, if either one was set, reads
 * both values and applies them to the check box.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.UserResult;

public final class RowUserResultBinding extends UserCheckBinding {

  /**
   * Bit 0x1 means the user changed and bit 0x2 means a full invalidation; the constructor replaces
   * -1 with 2.
   */
  public long mDirtyFlags = -1;

  public RowUserResultBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots, the root LinearLayout and the check box, both found by layout tags, with no
    // includes or id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private RowUserResultBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 
      (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
      );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.checkBox.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        boolean userGetIsChecked = false;
        java.lang.String userGetName = null;
        UserResult user = this.user;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null user leaves the defaults in place, so the box is unchecked and gets null
                // as its text.
                if (user != null) {
                    // read user.getIsChecked()
                    userGetIsChecked = user.getIsChecked();
                    // read user.getName()
                    userGetName = user.getName();
                }
            }

    if ((dirtyFlags & 0x3L) != 0) {
        // The check state and the label come from the same snapshot of user, read after the flags
        // were cleared.
        CompoundButtonBindingAdapter.setChecked(this.checkBox, userGetIsChecked);
        TextViewBindingAdapter.setText(this.checkBox, userGetName);
    }
  }

  @Override
  public final void setUser(UserResult User) {
    this.user = User;
    synchronized(this) {
        // For example, flags of 0 become 1 here, and 1 & 0x3 is nonzero, so the next pass
        // reapplies both values.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.user);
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
    // Only BR.user is accepted; a value for it that is not a UserResult throws ClassCastException
    // at the cast.
    if (BR.user == variableId) {
      setUser((UserResult) variable);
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
