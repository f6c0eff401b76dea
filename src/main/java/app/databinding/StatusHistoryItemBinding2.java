/*
 * Fills a status history row from one GetStatusHistoryList item held in the parent's statusHistory
 * field. setStatusHistory stores the item, marks bit 1 and requests a rebind, invalidateAll marks
 * bit 2, and executeBindings writes three strings into three text views when either bit is set.
 * The icon view is located and passed to the parent but not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.GetStatusHistoryList;

public final class StatusHistoryItemBinding2 extends StatusHistoryItemBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long mDirtyFlags = -1L;
   public StatusHistoryItemBinding2(DataBindingComponent bindingComponent, View root) {
      // Five slots: 0 the root, 1 to 3 the text views whose tags are cleared below, 4 the icon
      // from VIEW_IDS.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
   }

   private StatusHistoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (AppCompatImageView)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[2]);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.dateText.setTag((Object)null);
      this.amountText.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   static {
      VIEW_IDS.put(R.id.rowStatusHistoryImgStatusIcon, 4);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      GetStatusHistoryList history = this.statusHistory;
      String statusDateTime = null;
      // 3 covers bit 1 (new item) and bit 2 (full rebind).
      long historyDirty = dirtyFlags & 3L;
      String name;
      String statusName;
      // A null item leaves all three strings null, so the three texts are cleared.
      if (historyDirty != 0L && history != null) {
         statusDateTime = history.getStatusDateTime();
         name = history.getName();
         statusName = history.getStatusName();
      } else {
         name = null;
         statusName = null;
      }

      if (historyDirty != 0L) {
         // The texts follow this order, not the field names: titleText shows the status date and
         // time, dateText the status name, amountText the name.
         TextViewBindingAdapter.setText(super.titleText, statusDateTime);
         TextViewBindingAdapter.setText(super.dateText, statusName);
         TextViewBindingAdapter.setText(super.amountText, name);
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
         // Replaces any pending bit; bit 2 passes the 3 mask, so the next pass rewrites all three
         // texts.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void setStatusHistory(GetStatusHistoryList history) {
      super.statusHistory = history;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      notifyPropertyChanged(BR.statusHistory);
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true only for BR.statusHistory, after storing the item; a value of another type
      // throws ClassCastException.
      if (BR.statusHistory == variableId) {
         setStatusHistory((GetStatusHistoryList) variable);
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
