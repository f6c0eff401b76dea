/*
 * Binds one contact row's views to an OutDataModel and a title prefix held in the parent class.
 * setOutData and setTitle store their value, set a dirty bit under the object lock and request a
 * rebind. executeBindings later takes and clears those bits and writes only the views they affect.
 * The checkbox follows the model's selected state, and extraText, summaryText and titleText are
 * hidden when the establishment name, user name or group name is a zero-length string.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.OutDataModel;

public final class ContactRowBinding3 extends OutDataItemBinding2 {
   /**
    * Maps a layout view id to its slot in the array mapBindings returns; the static block fills
    * slots 5 to 12, and slots 0 to 4 hold the views whose tags the constructor clears.
    */
   public static final SparseIntArray VIEW_IDS  = new SparseIntArray();
   /**
    * Starts with every bit set; the constructor's invalidateAll call then replaces it with the
    * full-rebind bit alone.
    */
   public long mDirtyFlags = -1L;
   public ContactRowBinding3(DataBindingComponent bindingComponent, View root) {
      // Thirteen slots cover the root (slot 0) and views 1 to 12; the private constructor casts
      // each slot it uses to its view type.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
   }

   private ContactRowBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ConstraintLayout)bindings[0], (AppCompatCheckBox)bindings[1], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[11], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[4]);
      // The root and the four views that executeBindings writes to have their tags cleared after
      // mapping; root.setTag then stores this binding under R.id.dataBinding so it can be found
      // from the root view.
      this.rootLayout.setTag((Object)null);
      this.selectCheckBox.setTag((Object)null);
      this.extraText.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.summaryText.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Comes last so that the first pass fills every bound view even if no variable is ever set.
      this.invalidateAll();
   }

   static {
      VIEW_IDS.put(R.id.constLayout, 5);
      VIEW_IDS.put(R.id.rowTxtEdit, 6);
      VIEW_IDS.put(R.id.rowOffline, 7);
      VIEW_IDS.put(R.id.rowTxtDelete, 8);
      VIEW_IDS.put(R.id.rowView, 9);
      VIEW_IDS.put(R.id.rowTxtReferenceNO, 10);
      VIEW_IDS.put(R.id.rowTxtDisplay, 11);
      VIEW_IDS.put(R.id.rowTxtCaptureDate, 12);
   }

   // Dirty bits: 1 = title text, 2 = model, 4 = full rebind; higher bits record the chosen branches.
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Reads and zeroes the flags in one locked step, so a setter that runs while views are being
      // written sets fresh bits for the next pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String prefix = this.mTitle;
      OutDataModel model = this.mOutData;
      String groupName = null;
      String establishmentName = null;
      int selected = 0;
      String userName;
      int userNameVisibility;
      String displayText;
      int groupNameVisibility;
      int establishmentVisibility;
      // Example: after setTitle alone the flags are 1, so this block runs but modelDirty is 0;
      // user name, establishment and selection are skipped, the group name is still read to build
      // displayText, and only the title text at the end is written.
      if ((dirtyFlags & 7L) != 0L) {
         long modelDirty = dirtyFlags & 6L;
         int isSelected;
         if (modelDirty != 0L) {
            if (model != null) {
               establishmentName = model.getEstablishmentName();
               userName = model.getUserName();
               isSelected = model.getIsSelected() ? 1 : 0;
            } else {
               isSelected = 0;
               establishmentName = null;
               userName = null;
            }

            boolean establishmentEmpty;
            // Null counts as not empty, so only a zero-length string gives GONE (8); a null value
            // leaves the view VISIBLE (0) with no text.
            if (establishmentName != null) {
               establishmentEmpty = establishmentName.isEmpty();
            } else {
               establishmentEmpty = false;
            }

            if (modelDirty != 0L) {
               dirtyFlags |= establishmentEmpty ? 256L : 128L;
            }

            boolean userNameEmpty;
            if (userName != null) {
               userNameEmpty = userName.isEmpty();
            } else {
               userNameEmpty = false;
            }

            if ((dirtyFlags & 6L) != 0L) {
               dirtyFlags |= userNameEmpty ? 16L : 8L;
            }

            if (establishmentEmpty) {
               establishmentVisibility = 8;
            } else {
               establishmentVisibility = 0;
            }

            userNameVisibility = userNameEmpty ? 8 : 0;
         } else {
            userNameVisibility = 0;
            isSelected = 0;
            establishmentVisibility = 0;
            establishmentName = null;
            userName = null;
         }

         // Read whenever bit 1, 2 or 4 is set, because the title text combines the prefix with the
         // group name and must be rebuilt when either changes.
         if (model != null) {
            groupName = model.getContactGropName();
         }

         // String concatenation writes a null prefix or group name as the text null, e.g. prefix
         // "Group: " with no group name gives "Group: null".
         displayText = prefix + groupName;
         long groupDirty = dirtyFlags & 6L;
         // On a title-only change groupNameVisibility becomes 0 here, but it is not applied,
         // because the view-writing block below needs bit 2 or 4.
         if (groupDirty != 0L) {
            boolean groupEmpty;
            if (groupName != null) {
               groupEmpty = groupName.isEmpty();
            } else {
               groupEmpty = false;
            }

            if (groupDirty != 0L) {
               dirtyFlags |= groupEmpty ? 64L : 32L;
            }

            groupNameVisibility = groupEmpty ? 8 : 0;
         } else {
            groupNameVisibility = 0;
         }

         selected = isSelected;
      } else {
         userNameVisibility = 0;
         displayText = null;
         userName = null;
         groupNameVisibility = 0;
         establishmentVisibility = 0;
      }

      // Model-driven views are written only after setOutData or invalidateAll; selected is 1 only
      // when a non-null model reports it selected, so a null model unchecks the box.
      if ((6L & dirtyFlags) != 0L) {
         CompoundButtonBindingAdapter.setChecked(super.selectCheckBox, selected != 0);
         TextViewBindingAdapter.setText(super.extraText, establishmentName);
         super.extraText.setVisibility(establishmentVisibility);
         super.titleText.setVisibility(groupNameVisibility);
         TextViewBindingAdapter.setText(super.summaryText, userName);
         super.summaryText.setVisibility(userNameVisibility);
      }

      if ((dirtyFlags & 7L) != 0L) {
         // titleText's text is written on any of the three bits, while its visibility above
         // follows only bits 2 and 4.
         TextViewBindingAdapter.setText(super.titleText, displayText);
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
         // Assigns rather than ORs, which drops earlier title or model bits; bit 4 alone already
         // makes executeBindings rewrite every view.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final void setOutData(OutDataModel model) {
      // The model is stored before its bit is set, so the scheduled pass reads the new value.
      this.mOutData = model;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      // Property listeners hear of BR.outData before the rebind is scheduled; setTitle does the
      // same with BR.title and bit 1.
      this.notifyPropertyChanged(BR.outData);
      this.requestRebind();
   }

   @Override
   public final void setTitle(String text) {
      this.mTitle = text;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.title);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.outData == variableId) {
            setOutData((OutDataModel) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
