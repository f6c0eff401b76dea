/*
 * Binds one read-history row by writing the read-on text of the userHistory variable into
 * mboundView1. setUserHistory(), reached directly or through setVariable(), stores the result,
 * sets bit 1 and requests a rebind, while invalidateAll() sets bit 2. executeBindings() takes and
 * clears the flags under the lock, then writes the text only if either bit was set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.ReadUserHistoryResult;

public final class ReadUserHistoryItemBinding extends UserHistoryBinding {
   public long mDirtyFlags;
   /**
    * This is the only view with a bound expression; it receives getReadOn() of the current
    * userHistory.
    */
   public final AppCompatTextView mboundView1;

   public ReadUserHistoryItemBinding(DataBindingComponent component, View root) {
      // Two slots are mapped, the root and the text view, and no id table is passed.
      this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
   }

   private ReadUserHistoryItemBinding(DataBindingComponent component, View root, Object[] views) {
      super(root, component);
      // All bits are set during construction. invalidateAll() then replaces them with 2.
      this.mDirtyFlags = -1L;
      ((LinearLayout)views[0]).setTag((Object)null);
      this.mboundView1 = (AppCompatTextView)views[1];
      this.mboundView1.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String readOn = null;
      // Read after the flags are cleared. A null history leaves readOn null, and setText then
      // receives null.
      ReadUserHistoryResult history = this.userHistory;
      // Mask 3 covers bit 1 (set by setUserHistory) and bit 2 (set by invalidateAll()). Right after
      // construction flags = 2, so 2 & 3 = 2 and the text is written.
      long changed = dirtyFlags & 3L;
      if (changed != 0L) {
         if (history != null) {
            readOn = history.getReadOn();
         }
      }

      if (changed != 0L) {
         TextViewBindingAdapter.setText(this.mboundView1, readOn);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Uses bit 2, distinct from the variable's bit 1. Both fall inside the mask 3 that executeBindings()
         // checks.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void setUserHistory(ReadUserHistoryResult userHistory) {
      this.userHistory = userHistory;
      synchronized (this) {
         // The OR keeps bit 2 if invalidateAll() ran first. For example, flags 2 followed by this
         // call gives 3, and 3 & 3 still triggers a single text write.
         this.mDirtyFlags |= 1L;
      }

      // Listeners are notified of BR.userHistory before the rebind is scheduled.
      notifyPropertyChanged(BR.userHistory);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.userHistory == variableId) {
            // The cast throws ClassCastException if the value given for BR.userHistory is not a
            // ReadUserHistoryResult.
            setUserHistory((ReadUserHistoryResult) variable);
        } else {
            return false;
        }
        // Returns true only for BR.userHistory; every other id returns false above.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
