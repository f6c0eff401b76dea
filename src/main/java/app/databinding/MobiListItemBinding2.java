/*
 * Binds one list row of a ModelMobiList. The capture date and tPi texts are set directly, and
 * smileyImage and inOutImage are handed, with the model, to helper functions in MagnitudeModelsKt.
 * setMobiList stores the model before setting its bit. executeBindings reads the field only after
 * taking and clearing the bits under the lock. Views in slots 5 to 11 are found by id, the rest by
 * the layout's binding tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.ModelMobiList;

/**
 * Binds one list row from a ModelMobiList. Bit 0x1 marks a new model and 0x2 the full refresh from
 * invalidateAll(); executeBindings() acts on either.
 */
public final class MobiListItemBinding2 extends MobiListItemBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 11 of the 12-slot array come from these ids; slot 0 is the root.
    sViewsWithIds.put(R.id.mobilist_txt_ReferenceNO, 5);
    sViewsWithIds.put(R.id.mobilist_txt_Count, 6);
    sViewsWithIds.put(R.id.mobi_View, 7);
    sViewsWithIds.put(R.id.mobi_constrain2, 8);
    sViewsWithIds.put(R.id.mobilist_imgInOut, 9);
    sViewsWithIds.put(R.id.tv_mobi_username, 10);
    sViewsWithIds.put(R.id.tv_mobi_detail, 11);
  }

  public long dirtyFlags = -1L;

  public MobiListItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private MobiListItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the superclass expects at that argument position; the argument
    // order fixes which field receives which view.
    super(bindingComponent, root, (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[3],
        (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[10]);
    // Clears the layout tags of the views that mapBindings found by tag, now that fields hold
    // them.
    this.smileyImage.setTag(null);
    this.captureDateText.setTag(null);
    this.rootLayout.setTag(null);
    this.inOutImage.setTag(null);
    this.tpiText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 alone is enough for a full pass because executeBindings() tests the mask 0x3.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setMobiList(ModelMobiList mobiList) {
    // The field is set first, then the bit, so executeBindings() sees the new model.
    this.mMobiList = mobiList;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.mobiList);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and zeroing the bits together means a setMobiList during the pass sets a new bit
      // and schedules another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ModelMobiList mobiList = this.mMobiList;
    String captureDateText = null;
    long mobiListDirty = dirtyFlags & 0x3L;
    String tpiText;

    // A dirty pass with a null model leaves both texts null, which empties them, and still calls
    // the two helpers with null.
    if (mobiListDirty != 0L && mobiList != null) {
      captureDateText = mobiList.getCaptureDate();
      tpiText = mobiList.gettPi();
    } else {
      tpiText = null;
    }
    if (mobiListDirty != 0L) {
      // Example: after setMobiList(m) the bits are 0x1, and 0x1 & 0x3 = 0x1, so all four views are
      // rewritten from m.
      MagnitudeModelsKt.smileyImage(this.smileyImage, mobiList);
      TextViewBindingAdapter.setText(this.captureDateText, captureDateText);
      MagnitudeModelsKt.setInOutFormMoreButtonBackGround(this.inOutImage, mobiList);
      TextViewBindingAdapter.setText(this.tpiText, tpiText);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.mobiList. A value of another type makes the cast throw
        // ClassCastException.
        if (BR.mobiList == variableId) {
            setMobiList((ModelMobiList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so only setMobiList and invalidateAll
        // start a rebind.
        return false;
    }
}
