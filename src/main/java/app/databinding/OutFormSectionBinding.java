/*
 * Wraps an inflated out-form row layout as a data-binding object with no bindable variables.
 * mapBindings fills a 37-slot array using sViewsWithIds. The private constructor casts slots into
 * the superclass's 25 view arguments, type-checks the rest, tags the root, and finishes with
 * invalidateAll(). From then on, invalidateAll() sets the dirty flag to 1 and executeBindings()
 * clears it to 0. hasPendingBindings() reads the flag, and all three do so under this instance's
 * lock.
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

public final class OutFormSectionBinding extends ListPanelBinding {
   /**
    * Slot numbers are local to this class. Ids shared with the in-form row, such as
    * rowfeedback_imgInOut, sit at different slots here (15 rather than 11), so this table only
    * fits this binding's casts.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Guarded by this instance's monitor in executeBindings(), hasPendingBindings() and invalidateAll(). Holds -1 during construction, 1 after
    * invalidateAll(), and 0 after executeBindings().
    */
   public long mDirtyFlags;

   static {
      // Slot 0 is kept for the root and the entries run from 1 to 36 with no gaps. Each number
      // must match its cast in the private constructor; for example, inOutFormRcycler at 36 is
      // read as a RecyclerView.
      sViewsWithIds.put(R.id.rowfeedback_cardview, 1);
      sViewsWithIds.put(R.id.rowfeedback_cardParent, 2);
      sViewsWithIds.put(R.id.rowfeedback_linHeader, 3);
      sViewsWithIds.put(R.id.rowInOutFormTxtRefNo, 4);
      sViewsWithIds.put(R.id.rowInOutFormImgStatusIcon, 5);
      sViewsWithIds.put(R.id.rowInOutFormTxtStatusDateTime, 6);
      sViewsWithIds.put(R.id.rowInOutFormImgMobiLink, 7);
      sViewsWithIds.put(R.id.rowInOutFormImgResolveUnResolve, 8);
      sViewsWithIds.put(R.id.rowInOutFormImgMore, 9);
      sViewsWithIds.put(R.id.rowfeedback_line, 10);
      sViewsWithIds.put(R.id.rowfeedback_informheader, 11);
      sViewsWithIds.put(R.id.rowfeedback_InRefNum, 12);
      sViewsWithIds.put(R.id.kcsImageView_inTypeMore, 13);
      sViewsWithIds.put(R.id.rowfeedback_relParent2, 14);
      sViewsWithIds.put(R.id.rowfeedback_imgInOut, 15);
      sViewsWithIds.put(R.id.rowfeedback_imgPosNeg, 16);
      sViewsWithIds.put(R.id.rowfeedback_txtPI, 17);
      sViewsWithIds.put(R.id.rowfeedback_constLayFailedItems, 18);
      sViewsWithIds.put(R.id.rowfeedback_txtFailedItems, 19);
      sViewsWithIds.put(R.id.rowfeedback_txtFailedItemsCount, 20);
      sViewsWithIds.put(R.id.rowfeedback_txtCaptureDate, 21);
      sViewsWithIds.put(R.id.rowfeedback_flag, 22);
      sViewsWithIds.put(R.id.rowfeedback_relParent, 23);
      sViewsWithIds.put(R.id.arrowLeft, 24);
      sViewsWithIds.put(R.id.rowfeedback_txtUserName, 25);
      sViewsWithIds.put(R.id.rowfeedback_txtDetail, 26);
      sViewsWithIds.put(R.id.rowfeedback_expand, 27);
      sViewsWithIds.put(R.id.cvOutFormSection, 28);
      sViewsWithIds.put(R.id.rvOutFormSection, 29);
      sViewsWithIds.put(R.id.rowfeedback_relChat, 30);
      sViewsWithIds.put(R.id.rowfeedback_imgAction, 31);
      sViewsWithIds.put(R.id.rowfeedback_txtUnreadActionCount, 32);
      sViewsWithIds.put(R.id.rowfeedback_txtLastAction, 33);
      sViewsWithIds.put(R.id.inFormBindView, 34);
      sViewsWithIds.put(R.id.rowfeedback_imgBind, 35);
      sViewsWithIds.put(R.id.inOutFormRcycler, 36);
   }

   public OutFormSectionBinding(androidx.databinding.DataBindingComponent component, View root) {
      // The count 37 is the highest slot, 36, plus one for the root. No included layouts are
      // passed.
      this(component, root, ViewDataBinding.mapBindings(component, root, 37, null, sViewsWithIds));
   }

   private OutFormSectionBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
      // Arguments are positional and follow the superclass parameter order, which differs from
      // slot order: the first is slot 24 and the second is the root at slot 0. Slots 1, 2, 3, 10
      // to 14, 19, 28, 31 and 35 are not passed and get no field.
      super(component, root, (AppCompatImageView) views[24], (ConstraintLayout) views[0], (ConstraintLayout) views[34], (RecyclerView) views[36], (AppCompatImageView) views[7], (AppCompatImageView) views[9],
            (AppCompatImageView) views[8], (AppCompatImageView) views[5], (AppCompatTextView) views[4], (AppCompatTextView) views[6], (ConstraintLayout) views[18], (AppCompatTextView) views[27], (AppCompatImageView) views[22],
            (AppCompatImageView) views[15], (AppCompatImageView) views[16], (ConstraintLayout) views[30], (ConstraintLayout) views[23], (AppCompatTextView) views[21], (AppCompatTextView) views[26],
            (AppCompatTextView) views[20], (AppCompatTextView) views[33], (AppCompatTextView) views[17],
            (AppCompatTextView) views[32], (AppCompatTextView) views[25], (RecyclerView) views[29]);
      // Every mapped view is type-checked, including those without a field in the binding.
      AppCompatImageView arrowLeft = (AppCompatImageView) views[24];
      ConstraintLayout rootLayout = (ConstraintLayout) views[0];
      // A ClassCastException here means the layout's view under that id is not of the cast type,
      // and it is thrown before the tags below are set.
      CardView outFormSectionCard = (CardView) views[28];
      ConstraintLayout inFormBindView = (ConstraintLayout) views[34];
      RecyclerView inOutFormRecycler = (RecyclerView) views[36];
      AppCompatImageView inTypeMoreImage = (AppCompatImageView) views[13];
      AppCompatImageView mobiLinkImage = (AppCompatImageView) views[7];
      AppCompatImageView moreImage = (AppCompatImageView) views[9];
      AppCompatImageView resolveImage = (AppCompatImageView) views[8];
      AppCompatImageView statusIconImage = (AppCompatImageView) views[5];
      AppCompatTextView refNoText = (AppCompatTextView) views[4];
      AppCompatTextView statusDateTimeText = (AppCompatTextView) views[6];
      ConstraintLayout cardParent = (ConstraintLayout) views[2];
      CardView cardView = (CardView) views[1];
      ConstraintLayout failedItemsLayout = (ConstraintLayout) views[18];
      AppCompatTextView expandText = (AppCompatTextView) views[27];
      AppCompatImageView flagImage = (AppCompatImageView) views[22];
      AppCompatImageView actionImage = (AppCompatImageView) views[31];
      AppCompatImageView bindImage = (AppCompatImageView) views[35];
      AppCompatImageView inOutImage = (AppCompatImageView) views[15];
      AppCompatImageView posNegImage = (AppCompatImageView) views[16];
      AppCompatTextView inRefNumText = (AppCompatTextView) views[12];
      ConstraintLayout inFormHeader = (ConstraintLayout) views[11];
      ConstraintLayout linHeader = (ConstraintLayout) views[3];
      View line = (View) views[10];
      ConstraintLayout relChat = (ConstraintLayout) views[30];
      ConstraintLayout relParent = (ConstraintLayout) views[23];
      ConstraintLayout relParent2 = (ConstraintLayout) views[14];
      AppCompatTextView captureDateText = (AppCompatTextView) views[21];
      AppCompatTextView detailText = (AppCompatTextView) views[26];
      AppCompatTextView failedItemsText = (AppCompatTextView) views[19];
      // All bits are set while the fields are wired. invalidateAll() below overwrites this with 1.
      this.mDirtyFlags = -1L;
      // Clears any tag on the superclass's layListPanel view before this binding is stored on the
      // root.
      this.layListPanel.setTag((Object)null);
      // Stores the binding on the root under R.id.dataBinding so it can be retrieved from the
      // view.
      root.setTag(R.id.dataBinding, this);
      // Must come after all fields and tags are set, because it requests a rebind.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // No expressions are bound, so applying bindings only clears the flag.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // True while any flag bit is set, for example after invalidateAll() until the next executeBindings().
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         // Only reached when the flag is 0, that is, after executeBindings() and before any later
         // invalidateAll().
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      // Sets the single flag bit under the lock. requestRebind() is called only after the lock is released.
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      // Asks the framework to schedule a rebind, which ends in executeBindings() clearing the
      // flag.
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so changes are never handled.
        return false;
    }
}
