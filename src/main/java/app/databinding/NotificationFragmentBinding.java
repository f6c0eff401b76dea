/*
 * Binds a screen layout with an included toolbar, a RecyclerView and a submit button, and no
 * variables of its own. The toolbar's binding is registered as a child, and executeBindings,
 * hasPendingBindings and invalidateAll each forward to it, so the toolbar is rebound, checked and
 * invalidated together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public final class NotificationFragmentBinding extends ButtonListBinding2 {
   /**
    * Describes the one include: its view sits under slot 0, and its binding is stored in slot 1 of
    * the five-slot array.
    */
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
   public static final SparseIntArray VIEW_IDS;
   public long mDirtyFlags = -1L;
   public NotificationFragmentBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
   }

   private NotificationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments by slot: button from 4, list from 3, toolbar binding from 1; slot 2 holds the
      // header text view.
      super(root, (AppCompatButton)bindings[4], (RecyclerView)bindings[3], (ToolbarBinding)bindings[1], bindingComponent);
      if(this.toolbar != null) {
         // Makes this binding the toolbar binding's container; it runs before invalidateAll below,
         // which calls into the toolbar.
         setContainedBinding(this.toolbar);
      }

      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   static {
      String[] layouts = new String[]{"common_toolbar"};
      INCLUDES.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.common_toolbar});
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.notification_txtHeader, 2);
      VIEW_IDS.put(R.id.recyerview_notification, 3);
      VIEW_IDS.put(R.id.notification_btnSubmit, 4);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }

      // The toolbar's pending bindings run in the same pass, after this binding's own flags are
      // cleared.
      executeBindingsOn(this.toolbar);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the toolbar counts as pending work here too.
      if (this.toolbar.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // executeBindings ignores the value of this bit and only zeroes it.
         this.mDirtyFlags = 2L;
      }

      // Invalidating the toolbar first means the rebind that follows also finds the toolbar's
      // flags set and rebinds it through executeBindingsOn.
      this.toolbar.invalidateAll();
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
