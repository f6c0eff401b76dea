package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import com.talvatec.R;
import com.talvatec.data.ReadUserHistoryResult;

public final class ReadUserHistoryItemBinding extends UserHistoryBinding {
   public long mDirtyFlags;
   public final AppCompatTextView mboundView1;

   public ReadUserHistoryItemBinding(androidx.databinding.c_2 component, View root) {
      // Two slots and no id map: slot 0 is the root LinearLayout and slot 1 is the text view.
      Object[] views = ViewDataBinding.v(component, root, 2, null, null);
      super(root, component);
      // All bits are set during construction. t() then replaces them with 2.
      this.mDirtyFlags = -1L;
      ((LinearLayout)views[0]).setTag((Object)null);
      this.mboundView1 = (AppCompatTextView)views[1];
      this.mboundView1.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.t();
   }

   @Override
   public final void o() {
      // Flags are read and cleared in one locked step. A setUserHistory() that arrives during this
      // pass sets bits again for the next one.
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String readOn = null;
      ReadUserHistoryResult history = this.userHistory;
      // Mask 3 covers bit 1 (set by setUserHistory) and bit 2 (set by t()). Right after
      // construction flags = 2, so 2 & 3 = 2 and the text is written.
      long changed = dirtyFlags & 3L;
      if (changed != 0L) {
         // With no history, readOn stays null and null is passed to setText.
         if (history != null) {
            readOn = history.getReadOn();
         }
      }

      // The view is written only when a relevant bit was set, so a pass with no change leaves the
      // text as is.
      if (changed != 0L) {
         TextBindingAdapter.setText(this.mboundView1, readOn);
      }
   }

   @Override
   public final boolean r() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void t() {
      synchronized (this) {
         // Uses bit 2, distinct from the variable's bit 1. Both fall inside the mask 3 that o()
         // checks.
         this.mDirtyFlags = 2L;
      }

      this.w();
   }

   @Override
   public final void setUserHistory(ReadUserHistoryResult userHistory) {
      // The field is assigned before the flag is raised, so a pass that sees bit 1 reads the new
      // value.
      this.userHistory = userHistory;
      synchronized (this) {
         // OR keeps any pending bit 2 instead of overwriting it.
         this.mDirtyFlags |= 1L;
      }

      this.k();
      this.w();
   }
}
