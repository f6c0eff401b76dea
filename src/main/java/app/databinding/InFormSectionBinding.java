/*
 * Wraps an inflated row layout as a data-binding object with no bindable variables. The public
 * constructor has mapBindings collect the root and 28 id-tagged views into a 29-slot array, using
 * sViewsWithIds to pick each view's slot. The private constructor casts those slots into the
 * superclass fields, tags the root, and ends with invalidateAll(). That call sets the dirty flag
 * and requests a rebind, and executeBindings() later clears the flag. hasPendingBindings() only
 * reports whether the flag is nonzero, and since no setter or observed field is handled, the flag
 * moves only between 1 and 0 after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public final class InFormSectionBinding extends QuestionSetBinding {
   /**
    * Maps each layout view id to its slot in the array built by mapBindings. Slot 0 is left for
    * the root, and each slot number here must match the cast of that slot in the private
    * constructor. For example, rvInFormSection goes to slot 24, which is read as a RecyclerView.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Read and written only while holding this instance's monitor. It is -1 during construction, 1
    * after invalidateAll(), and 0 after executeBindings().
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.rowfeedback_cardview, 1);
      sViewsWithIds.put(R.id.rowfeedback_cardParent, 2);
      sViewsWithIds.put(R.id.rowfeedback_linHeader, 3);
      sViewsWithIds.put(R.id.rowfeedback_txtReferenceNO, 4);
      sViewsWithIds.put(R.id.rowfeedback_imgMore, 5);
      sViewsWithIds.put(R.id.rowfeedback_line, 6);
      sViewsWithIds.put(R.id.rowfeedback_informheader, 7);
      sViewsWithIds.put(R.id.rowfeedback_InRefNum, 8);
      sViewsWithIds.put(R.id.kcsImageView_inTypeMore, 9);
      sViewsWithIds.put(R.id.rowfeedback_relParent2, 10);
      sViewsWithIds.put(R.id.rowfeedback_imgInOut, 11);
      sViewsWithIds.put(R.id.rowfeedback_imgPosNeg, 12);
      sViewsWithIds.put(R.id.rowfeedback_txtPI, 13);
      sViewsWithIds.put(R.id.rowfeedback_constLayFailedItems, 14);
      sViewsWithIds.put(R.id.rowfeedback_txtFailedItems, 15);
      sViewsWithIds.put(R.id.rowfeedback_txtFailedItemsCount, 16);
      sViewsWithIds.put(R.id.rowfeedback_txtCaptureDate, 17);
      sViewsWithIds.put(R.id.rowfeedback_flag, 18);
      sViewsWithIds.put(R.id.rowfeedback_relParent, 19);
      sViewsWithIds.put(R.id.rowfeedback_txtUserName, 20);
      sViewsWithIds.put(R.id.rowfeedback_txtDetail, 21);
      sViewsWithIds.put(R.id.rowfeedback_expand, 22);
      sViewsWithIds.put(R.id.cvInFormSection, 23);
      sViewsWithIds.put(R.id.rvInFormSection, 24);
      sViewsWithIds.put(R.id.rowfeedback_relChat, 25);
      sViewsWithIds.put(R.id.rowfeedback_imgAction, 26);
      sViewsWithIds.put(R.id.rowfeedback_txtUnreadActionCount, 27);
      sViewsWithIds.put(R.id.rowfeedback_txtLastAction, 28);
   }

   public InFormSectionBinding(androidx.databinding.DataBindingComponent component, View root) {
      // The slot count has to cover every index used in sViewsWithIds plus the root's slot 0, so
      // it is the highest index, 28, plus one. No included layouts are passed.
      this(component, root, ViewDataBinding.mapBindings(component, root, 29, null, sViewsWithIds));
   }

   private InFormSectionBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
      // The arguments are positional and must follow the superclass constructor's parameter order.
      // Slots 0, 1, 2, 6 to 10, 15, 23 and 26 are not passed, so those views get no field and are
      // only cast below.
      super(
         component,
         root,
         (ConstraintLayout) views[14],
         (AppCompatTextView) views[22],
         (AppCompatImageView) views[18],
         (AppCompatImageView) views[11],
         (AppCompatImageView) views[5],
         (AppCompatImageView) views[12],
         (ConstraintLayout) views[3],
         (ConstraintLayout) views[25],
         (ConstraintLayout) views[19],
         (AppCompatTextView) views[17],
         (AppCompatTextView) views[21],
         (AppCompatTextView) views[16],
         (AppCompatTextView) views[28],
         (AppCompatTextView) views[13],
         (AppCompatTextView) views[4],
         (AppCompatTextView) views[27],
         (AppCompatTextView) views[20],
         (RecyclerView) views[24]
      );
      // Every mapped view is type-checked, including those without a field in the binding.
      CardView inFormSectionCard = (CardView) views[23];
      // If the layout puts a different view type under that id, the cast throws ClassCastException
      // during construction.
      AppCompatImageView inTypeMoreImage = (AppCompatImageView) views[9];
      ConstraintLayout cardParent = (ConstraintLayout) views[2];
      CardView cardView = (CardView) views[1];
      ConstraintLayout failedItemsLayout = (ConstraintLayout) views[14];
      AppCompatTextView expandText = (AppCompatTextView) views[22];
      AppCompatImageView flagImage = (AppCompatImageView) views[18];
      AppCompatImageView actionImage = (AppCompatImageView) views[26];
      AppCompatImageView inOutImage = (AppCompatImageView) views[11];
      AppCompatImageView moreImage = (AppCompatImageView) views[5];
      AppCompatImageView posNegImage = (AppCompatImageView) views[12];
      AppCompatTextView inRefNumText = (AppCompatTextView) views[8];
      ConstraintLayout inFormHeader = (ConstraintLayout) views[7];
      ConstraintLayout linHeader = (ConstraintLayout) views[3];
      View line = (View) views[6];
      ConstraintLayout relChat = (ConstraintLayout) views[25];
      ConstraintLayout relParent = (ConstraintLayout) views[19];
      ConstraintLayout relParent2 = (ConstraintLayout) views[10];
      AppCompatTextView captureDateText = (AppCompatTextView) views[17];
      AppCompatTextView detailText = (AppCompatTextView) views[21];
      AppCompatTextView failedItemsText = (AppCompatTextView) views[15];
      // Every bit is set while construction wires fields. The invalidateAll() call below replaces it with 1.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)views[0]).setTag((Object)null);
      // Stores this binding on the root view under R.id.dataBinding so it can later be retrieved
      // from the view.
      root.setTag(R.id.dataBinding, this);
      // Runs last, once all fields and tags are set, because it requests a rebind that will reach
      // executeBindings().
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Nothing is bound from expressions, so applying bindings reduces to clearing the flag
         // under the same lock that invalidateAll() uses.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any nonzero value counts, including the -1 held during construction.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      // The flag is set inside the lock, but requestRebind() runs outside it.
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, telling the caller this layout has no variable to
        // set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change is ever handled here.
        return false;
    }
}
