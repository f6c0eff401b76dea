/*
 * Binds one action-detail row from a ModelActionDetailList. setDetailList stores the model and
 * sets bit 0x10, invalidateAll sets 0x20, and each requests a rebind. executeBindings later takes
 * and clears the bits under the object lock. Bit 0x20 falls in both masks 0x30 and 0x21, so a full
 * refresh rewrites the texts, the offline icon, the reminder and the action icon. Bit 0x10 alone
 * rewrites everything except the action icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.ModelActionDetailList;

public final class ActionDetailBinding2 extends ActionDetailListBinding {
  /**
   * Maps three layout ids to binding slots 6 to 8, so mapBindings can store those views in an
   * array of 9 whose slot 0 holds the root layout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actiondetail_constraint, 6);
    sViewsWithIds.put(R.id.row_actiondetail_list_txtMsg, 7);
    sViewsWithIds.put(R.id.attachment_dynamic_view, 8);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20.
   */
  public long dirtyFlags = -1L;

  public ActionDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActionDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the view type the superclass constructor expects at that argument
    // position. The argument order, not the slot number, decides which field gets which view.
    super(bindingComponent, root, (ConstraintLayout) bindings[6], (LinearLayout) bindings[8],
        (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7],
        (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.offlineIcon.setTag(null);
    this.captureDateText.setTag(null);
    this.txtUserName.setTag(null);
    this.reminderText.setTag(null);
    this.actionIcon.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(R.id.dataBinding, this);
    // Runs last so the first pass sees every field assigned; it schedules the initial full bind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // True from any set or invalidate until the next executeBindings zeroes the field.
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setDetailList(ModelActionDetailList detailList) {
    this.detailList = detailList;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.detailList);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copies and clears the bits in one locked step, so a setDetailList arriving during the pass
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ModelActionDetailList detailList = this.detailList;
    int reminderTextIsEmptyViewGONEViewVISIBLE = View.GONE;
    int offlineIconVisibilityOfflineIconVisibilityInvisible = 0;
    // Of the bits this class sets, only 0x20 from invalidateAll lands in this mask, since
    // setDetailList sets 0x10.
    long actionIconDirty = dirtyFlags & 0x21L;
    int actionIconVisibility;
    if (actionIconDirty != 0L) {
      if (actionIconDirty != 0L) {
        dirtyFlags |= 0x100L;
      }
      // A full refresh therefore hides the action icon with GONE. When the mask is clear, the
      // VISIBLE value goes unwritten because the write below tests the same mask.
      actionIconVisibility = View.GONE;
    } else {
      actionIconVisibility = View.VISIBLE;
    }
    Boolean offline = null;
    String captureDateText = null;
    long detailListDirty = dirtyFlags & 0x30L;
    String userNameText;
    String reminderText;
    if (detailListDirty != 0L) {
      if (detailList != null) {
        offline = detailList.isOffline();
        captureDateText = detailList.getCaptureDate();
        userNameText = detailList.getUserName();
        reminderText = detailList.getReminderSet();
      } else {
        reminderText = null;
        captureDateText = null;
        userNameText = null;
      }
      // A null Boolean or a null model unboxes to false, which leaves the offline icon INVISIBLE
      // rather than GONE.
      boolean isOffline = ViewDataBinding.safeUnbox(offline);
      if (detailListDirty != 0L) {
        dirtyFlags |= isOffline ? 0x800L : 0x400L;
      }
      boolean reminderEmpty;
      // A null reminder counts as not empty and keeps the reminder view VISIBLE; only a non-null
      // string of length zero makes it GONE. Example: if getReminderSet() returns "", bit 0x80 is
      // set and the GONE default from above stays.
      if (reminderText != null) {
        reminderEmpty = reminderText.isEmpty();
      } else {
        reminderEmpty = false;
      }
      if ((dirtyFlags & 0x30L) != 0L) {
        dirtyFlags |= reminderEmpty ? 0x80L : 0x40L;
      }
      offlineIconVisibilityOfflineIconVisibilityInvisible = isOffline ? View.VISIBLE : View.INVISIBLE;
      if (!reminderEmpty) {
        reminderTextIsEmptyViewGONEViewVISIBLE = View.VISIBLE;
      }
    } else {
      // With no model bit these values are never written, because the view writes below test the
      // same 0x30 mask.
      reminderText = null;
      userNameText = null;
      reminderTextIsEmptyViewGONEViewVISIBLE = View.VISIBLE;
    }

    // Example: a fresh binding given a model carries 0x20 | 0x10 = 0x30, so this block and the
    // action icon block below both run.
    if ((dirtyFlags & 0x30L) != 0L) {
      this.offlineIcon.setVisibility(offlineIconVisibilityOfflineIconVisibilityInvisible);
      TextViewBindingAdapter.setText(this.captureDateText, captureDateText);
      TextViewBindingAdapter.setText(this.txtUserName, userNameText);
      TextViewBindingAdapter.setText(this.reminderText, reminderText);
      this.reminderText.setVisibility(reminderTextIsEmptyViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x21L) != 0L) {
      this.actionIcon.setVisibility(actionIconVisibility);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.detailList and false for any other id. A value not of type
        // ModelActionDetailList makes the cast throw ClassCastException.
        if (BR.detailList == variableId) {
            setDetailList((ModelActionDetailList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }
}
