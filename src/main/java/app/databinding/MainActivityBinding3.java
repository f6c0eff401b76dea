/*
 * Connects a layout holding a TabLayout and a ViewPager2 to the TabbedPagerBinding fields, with no
 * bound variables or expressions. A rebind pass only clears the dirty flags, and setVariable
 * rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talvatec.R;

public final class MainActivityBinding3 extends TabbedPagerBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long mDirtyFlags = -1L;
   public MainActivityBinding3(DataBindingComponent bindingComponent, View root) {
      // Three slots: slot 0 is the root ConstraintLayout, and VIEW_IDS puts the view pager in slot
      // 1 and the tab layout in slot 2; the private constructor passes the tab layout first.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
   }

   private MainActivityBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TabLayout)bindings[2], (ViewPager2)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // Stores the binding on the root view under R.id.dataBinding so it can be looked up from
      // that view later.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   static {
      VIEW_IDS.put(R.id.mainactivity_viewpager, 1);
      VIEW_IDS.put(R.id.mainactivity_tablayout, 2);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Nothing is bound, so the pass only zeroes the flag that invalidateAll set, and
         // hasPendingBindings returns false afterwards.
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
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this binding declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
