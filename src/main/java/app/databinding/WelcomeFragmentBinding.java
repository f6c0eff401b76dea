/*
 * Binds a static welcome screen inside a root ScrollView: it finds the views by id and hands five
 * of them to ActionDialogBinding, with no variables or expressions. executeBindings only clears
 * the flag set by invalidateAll, and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class WelcomeFragmentBinding extends ActionDialogBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long mDirtyFlags = -1L;
   public WelcomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
      // Thirteen slots: 0 the root, and 1 to 12 filled by id from VIEW_IDS.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
   }

   private WelcomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The parent receives slots 2, 1, 12, 11 and 3 in that order, so the button from slot 12
      // comes before the one from slot 11.
      super(bindingComponent, root, (AppCompatImageView)bindings[2], (ConstraintLayout)bindings[1], (AppCompatButton)bindings[12], (AppCompatButton)bindings[11], (AppCompatTextView)bindings[3]);
      ((ScrollView)bindings[0]).setTag((Object)null);
      // Stores the binding on the root view under R.id.dataBinding so it can be looked up from
      // that view.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   static {
      VIEW_IDS.put(R.id.mainbg, 1);
      VIEW_IDS.put(R.id.logologin, 2);
      VIEW_IDS.put(R.id.welcomeTxtTopheader, 3);
      VIEW_IDS.put(R.id.guidelineSixty, 4);
      VIEW_IDS.put(R.id.welcome_centrelay, 5);
      VIEW_IDS.put(R.id.welcome_txtdesc1, 6);
      VIEW_IDS.put(R.id.welcome_txtheader, 7);
      VIEW_IDS.put(R.id.welcome_dialimage, 8);
      VIEW_IDS.put(R.id.welcome_txtExpectations, 9);
      VIEW_IDS.put(R.id.welcome_buttonlay, 10);
      VIEW_IDS.put(R.id.welcome_btnNext, 11);
      VIEW_IDS.put(R.id.welcome_btnMicrosoftLogin, 12);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Nothing is bound; zeroing the flag is all the pass does, and hasPendingBindings turns
         // false after it.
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
