/*
 * Binds a screen layout that has no bindable variables. mapBindings fills six slots from
 * sViewsWithIds, the superclass takes the root at slot 0 and the RecyclerView at slot 4, and the
 * constructor ends with invalidateAll(). The dirty flag then stays 1 until executeBindings()
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public final class SelectEstablishBinding extends ButtonBarBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // Slots 1, 2, 3 and 5 are mapped but never cast or passed on, so only slots 0 and 4 reach
      // fields.
      sViewsWithIds.put(R.id.searchView, 1);
      sViewsWithIds.put(R.id.selectEstablish_activityname, 2);
      sViewsWithIds.put(R.id.selectEstablish_txtnorecordfound, 3);
      sViewsWithIds.put(R.id.selectEstablishuser_recyclerview, 4);
      sViewsWithIds.put(R.id.selectEstablish_btnDone, 5);
   }

   public SelectEstablishBinding(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
   }

   private SelectEstablishBinding(DataBindingComponent component, View root, Object[] views) {
      // The superclass takes root, views, then component, unlike the component-first order of the
      // public constructor.
      super(root, (ConstraintLayout)views[0], (RecyclerView)views[4], component);
      // Every bit is set until invalidateAll() below sets it to 1.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)this.button).setTag((Object)null);
      // Stores this binding on the root view under R.id.dataBinding so it can be retrieved from
      // the view.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // No expressions are bound, so only the flag is cleared.
         this.mDirtyFlags = 0L;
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
         // Single flag bit, set under the lock. requestRebind() follows outside it.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // No variable id is accepted, since the layout declares none.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
