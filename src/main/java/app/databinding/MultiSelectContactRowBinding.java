/*
 * Shows a ContactModel's name in contactTitle. setContact stores the model, sets bit 1 and
 * requests a rebind; invalidateAll does the same with bit 2. executeBindings swaps out the flags
 * under the lock and writes the name when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.ContactModel;

public final class MultiSelectContactRowBinding extends ContactBinding {
  public long dirtyFlags = -1L;

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Only the checkbox is found by id. Slots 0 and 1 come from the layout's binding tags, giving
    // 3 slots in total.
    VIEW_IDS.put(R.id.row_multi_chkbox, 2);
  }

  public MultiSelectContactRowBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  // Receives the views found once by mapBindings
  private MultiSelectContactRowBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root,
        (ConstraintLayout) bindings[0],
        (AppCompatTextView) bindings[1]);
    // Clears the tags that mapBindings used to find these two views.
    this.constraintLayout.setTag(null);
    this.contactTitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 2 is the rebind-everything bit; the constructor's call replaces the initial -1 with it.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final ContactModel contact = this.mContact;
    String contactModelName = null;
    long contactDirtyFlags = 0L;
    // Either bit selects this branch: flags of 1 from setContact or 2 from invalidateAll both give
    // a nonzero result against 3.
    if ((dirtyFlags & 3L) != 0) {
      contactDirtyFlags |= dirtyFlags;
      // A null contact leaves the name null, which clears the title text.
      contactModelName = contact != null ? contact.getName() : null;
    }
    if ((contactDirtyFlags & 3L) != 0) {
      TextViewBindingAdapter.setText(this.contactTitle, contactModelName);
    }
  }

  @Override
  public final void setContact(final ContactModel Contact) {
    // The contact is stored before the flag is raised, so the next executeBindings reads this
    // contact.
    this.mContact = Contact;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.contact);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.contact == variableId) {
            setContact((ContactModel) variable);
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
