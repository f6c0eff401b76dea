/*
 * Binds a screen that includes the common_toolbar layout and passes work on to that included
 * binding. sIncludes tells mapBindings to put the toolbar's binding at slot 1 inside the root at
 * slot 0, and sViewsWithIds places seven more views at slots 2 to 8. invalidateAll() sets this
 * binding's bit 2, invalidates the toolbar binding, then requests a rebind. executeBindings()
 * clears the flag and then runs the toolbar's pending bindings, and hasPendingBindings() reports
 * true if either binding has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class SelectEstablishUserBinding2 extends SearchFilterBinding {
   /**
    * Sized 9 to match the slot count passed to mapBindings.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      String[] layouts = {"common_toolbar"};
      // Index 0 is the parent slot that holds the include, 1 is the slot that receives the
      // included binding, and R.layout.common_toolbar is the included layout.
      sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.common_toolbar});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.searchView, 2);
      sViewsWithIds.put(R.id.listTitleChild, 3);
      sViewsWithIds.put(R.id.checkValue, 4);
      sViewsWithIds.put(R.id.common_act_constraintLayout, 5);
      sViewsWithIds.put(R.id.container, 6);
      sViewsWithIds.put(R.id.expandableListview, 7);
      sViewsWithIds.put(R.id.selectEstablishuser_btnDone, 8);
   }

   public SelectEstablishUserBinding2(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
   }

   private SelectEstablishUserBinding2(DataBindingComponent component, View root, Object[] views) {
      // Slot 1 holds a binding object rather than a view, which is why it is cast to
      // ToolbarBinding.
      super(component, root, (ToolbarBinding)views[1], (AppCompatCheckBox)views[4], (ExpandableListView)views[7], (AppCompatTextView)views[3], (SearchView)views[2], (AppCompatButton)views[8]);
      this.mDirtyFlags = -1L;
      // The included binding is attached to this binding once the superclass has stored it.
      ViewDataBinding included = this.includedBinding;
      // The toolbar binding is linked as contained only when the superclass stored a non-null one.
      if (included != null) {
         setContainedBinding(included);
      }

      ((ConstraintLayout)views[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }

      // The included binding's executePendingBindings() is called after this binding's own flags are cleared.
      executeBindingsOn(this.includedBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // This binding's flag is read under its lock, while the toolbar's state is checked after
         // the lock is released.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Also reports pending work when the included binding's hasPendingBindings() returns true.
      if (this.includedBinding.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Uses bit 2 rather than 1, then resets the included binding before calling requestRebind().
         this.mDirtyFlags = 2L;
      }

      // The toolbar is invalidated before this binding asks for its own rebind, so its pending
      // state is already set when executeBindings() passes the work on to it.
      this.includedBinding.invalidateAll();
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
