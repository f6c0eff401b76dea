package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

/**
 * Binding with six view slots and no variables.
 */
public final class SelectEstablishBinding extends ButtonBarBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.searchView, 1);
      sViewsWithIds.put(R.id.selectEstablish_activityname, 2);
      sViewsWithIds.put(R.id.selectEstablish_txtnorecordfound, 3);
      sViewsWithIds.put(R.id.selectEstablishuser_recyclerview, 4);
      sViewsWithIds.put(R.id.selectEstablish_btnDone, 5);
   }

   public SelectEstablishBinding(androidx.databinding.c_2 component, View root) {
      // 6 is the largest mapped index (5) plus the root slot.
      Object[] views = ViewDataBinding.v(component, root, 6, null, sViewsWithIds);
      // Every mapped view is type-checked, including those without a field in the binding.
      ConstraintLayout layout = (ConstraintLayout)views[0];
      SearchView searchView = (SearchView)views[1];
      AppCompatTextView activityNameText = (AppCompatTextView)views[2];
      AppCompatButton doneButton = (AppCompatButton)views[5];
      AppCompatTextView noRecordFoundText = (AppCompatTextView)views[3];
      // This superclass takes the root first and the component last, unlike the other bindings
      // here.
      super(root, layout, (RecyclerView)views[4], component);
      // Every bit is set until t() below sets it to 1.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)this.rootLayout).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.t();
   }

   @Override
   public final void o() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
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
         // Single flag bit, set under the lock. w() follows outside it.
         this.mDirtyFlags = 1L;
      }

      this.w();
   }
}
