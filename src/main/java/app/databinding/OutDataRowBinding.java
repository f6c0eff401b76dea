/*
 * Fills one row from an OutDataModel plus a separate title string. setTitle raises bit 1,
 * setOutData bit 2 and invalidateAll bit 4, and each then requests a rebind. executeBindings takes
 * and clears the flags under the lock and redoes only the work those bits touch. The texts and
 * visibilities that depend only on the model refresh under bit 2 or 4. The group text joins the
 * title and the group name, so it refreshes on any bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.OutDataModel;

public final class OutDataRowBinding extends OutDataBinding3 {
  /**
   * Maps layout ids to slots 4 to 12. Slots 0 to 3 are filled from the layout's binding tags,
   * giving 13 slots.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constLayout, 4);
    sViewsWithIds.put(R.id.rowTxtEdit, 5);
    sViewsWithIds.put(R.id.rowTxtDelete, 6);
    sViewsWithIds.put(R.id.rowView, 7);
    sViewsWithIds.put(R.id.rowTxtActivityName, 8);
    sViewsWithIds.put(R.id.rowTxtReferenceNO, 9);
    sViewsWithIds.put(R.id.rowTxtDisplay, 10);
    sViewsWithIds.put(R.id.rowTxtCaptureDate, 11);
    sViewsWithIds.put(R.id.rowRltvSyncProgress, 12);
  }

  /**
   * Starts at -1 so a binding is pending until the constructor's invalidateAll replaces it with 4.
   */
  public long mDirtyFlags = -1;

  public OutDataRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  // Receives the views found once by mapBindings
  private OutDataRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes ten views by position, nine of them AppCompatTextView. Swapping two
    // slots still compiles but binds the wrong view.
    super(bindingComponent, root,
        (RelativeLayout) bindings[12],
        (AppCompatTextView) bindings[8],
        (AppCompatTextView) bindings[11],
        (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[10],
        (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[1],
        (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[9],
        (AppCompatTextView) bindings[2]);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.establishmentText.setTag(null);
    this.groupText.setTag(null);
    this.userText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 4 is the bit for every variable, so it matches both the 6 and the 7 masks in
        // executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setTitle(String Title) {
    // The title affects only groupText's text, so it gets its own bit 1. Mask 7 includes that bit
    // and mask 6 excludes it.
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public final void setOutData(OutDataModel OutData) {
    // The model drives every text and visibility, so it gets bit 2, which both masks include.
    this.mOutData = OutData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.outData);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Swaps the flags out under the lock, so a setter called during this pass sets a fresh bit
        // for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
      java.lang.String Title = mTitle;
      OutDataModel OutData = mOutData;
      java.lang.String contactGropName = null;
      int contactGropNameIsEmptyViewGONEViewVISIBLE = 0;
      int OutDataEstablishmentNameIsEmptyViewGONEViewVISIBLE = 0;
      java.lang.String OutDataEstablishmentName = null;
      int OutDataUserNameIsEmptyViewGONEViewVISIBLE = 0;
      java.lang.String OutDataUserName = null;
      boolean OutDataEstablishmentNameIsEmpty = false;
      java.lang.String TitleContactGropName = null;
      boolean OutDataUserNameIsEmpty = false;
      boolean contactGropNameIsEmpty = false;

      // Mask 7 passes for any of the three bits, and the inner mask 6 narrows to model or full
      // rebinds. For example, if only setTitle was called, the flags are 1: only contactGropName
      // is read and the group text rebuilt, and the visibilities are left as they are.
      if ((dirtyFlags & 0x7L) != 0) {
          if ((dirtyFlags & 0x6L) != 0) {


                // A null model leaves both names null.
                if (OutData != null) {
                    // read OutData.establishmentName
                    OutDataEstablishmentName = OutData.getEstablishmentName();
                    // read OutData.userName
                    OutDataUserName = OutData.getUserName();
                }


                // A null name counts as not empty, so its view stays VISIBLE; only an empty string
                // hides it with GONE.
                if (OutDataEstablishmentName != null) {
                    // read OutData.establishmentName.isEmpty()
                    OutDataEstablishmentNameIsEmpty = OutDataEstablishmentName.isEmpty();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(OutDataEstablishmentNameIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                if (OutDataUserName != null) {
                    // read OutData.userName.isEmpty()
                    OutDataUserNameIsEmpty = OutDataUserName.isEmpty();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(OutDataUserNameIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // val OutDataEstablishmentNameIsEmptyViewGONEViewVISIBLE = if (OutDataEstablishmentNameIsEmpty) View.GONE else View.VISIBLE
            OutDataEstablishmentNameIsEmptyViewGONEViewVISIBLE = OutDataEstablishmentNameIsEmpty ? View.GONE : View.VISIBLE;
            // val OutDataUserNameIsEmptyViewGONEViewVISIBLE = if (OutDataUserNameIsEmpty) View.GONE else View.VISIBLE
            OutDataUserNameIsEmptyViewGONEViewVISIBLE = OutDataUserNameIsEmpty ? View.GONE : View.VISIBLE;
          }


            // Read under mask 7 because the group name feeds the text that a title change also
            // rebuilds.
            if (OutData != null) {
                // read OutData.contactGropName
                contactGropName = OutData.getContactGropName();
            }
            // Plain string concatenation: a title "Group: " and a name "Sales" give "Group:
            // Sales".
            TitleContactGropName = Title + contactGropName;


            // groupText's visibility follows only the group name, so it is decided with the model,
            // like the other two visibilities.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (contactGropName != null) {
                    // read contactGropName.isEmpty()
                    contactGropNameIsEmpty = contactGropName.isEmpty();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(contactGropNameIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // val contactGropNameIsEmptyViewGONEViewVISIBLE = if (contactGropNameIsEmpty) View.GONE else View.VISIBLE
                    contactGropNameIsEmptyViewGONEViewVISIBLE = contactGropNameIsEmpty ? View.GONE : View.VISIBLE;
            }
      }
    // Model-driven texts and visibilities are written only under bit 2 or 4, so a title-only
    // change leaves them untouched.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.establishmentText, OutDataEstablishmentName);
        this.establishmentText.setVisibility(OutDataEstablishmentNameIsEmptyViewGONEViewVISIBLE);
        this.groupText.setVisibility(contactGropNameIsEmptyViewGONEViewVISIBLE);
        TextViewBindingAdapter.setText(this.userText, OutDataUserName);
        this.userText.setVisibility(OutDataUserNameIsEmptyViewGONEViewVISIBLE);
    }
    // The group text is rewritten on any bit, including a title-only change.
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.groupText, TitleContactGropName);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches by BR id; unknown ids return false.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.outData == variableId) {
            setOutData((OutDataModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never rebind.
        return false;
    }
}
