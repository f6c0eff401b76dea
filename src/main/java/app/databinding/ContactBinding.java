/*
 * Typed holder for a contact row: a layout and a title view, plus a ContactModel variable that a
 * subclass stores and binds through setContact.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ContactModel;

@SuppressWarnings("unchecked")
public abstract class ContactBinding extends ViewDataBinding {
    /**
     * Holds the model last passed to setContact, and may be null.
     */
    public ContactModel mContact;

    @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final AppCompatTextView contactTitle;

  public ContactBinding(Object _bindingComponent, View _root,
      ConstraintLayout constraintLayout, AppCompatTextView contactTitle) {
    // Zero local fields, so the base class observes no values for this binding.
    super(_bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
    this.contactTitle = contactTitle;
  }

  public abstract void setContact(@Nullable ContactModel contact);
}
