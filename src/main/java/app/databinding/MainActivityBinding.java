/*
 * Binds the main screen layout. mapBindings fills a two-slot array with the root layout at slot 0
 * and the view pager at slot 1, and the constructor passes both to the superclass and ends with
 * invalidateAll(). The dirty flag then moves only between 1 and 0, since there is no variable or
 * observed field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talvatec.R;

public final class MainActivityBinding extends ViewPagerBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // Slot 1 must match the ViewPager2 cast in the private constructor; the size 2 passed to
      // mapBindings covers this slot and the root.
      sViewsWithIds.put(R.id.mainactivity_viewpager, 1);
   }

   public MainActivityBinding(androidx.databinding.DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
   }

   private MainActivityBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
      super(component, root, (ConstraintLayout)views[0], (ViewPager2)views[1]);
      // Every bit is set while fields are wired. invalidateAll() then sets it to 1.
      this.mDirtyFlags = -1L;
      this.rootLayout.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Called last so the rebind it requests sees fully wired fields and tags.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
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
         // Single flag bit. requestRebind() is called after the lock is released.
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
