/*
 * Binds an EmailHistoryModel to four text views: name, delivered-on date, e-mail address and
 * read-on date. setEmail stores the model and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears the flags and, when either bit was set, copies the model's four strings
 * into the views. Eleven slots are mapped, but only the root and the four bound texts have their
 * tags cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.EmailHistoryModel;

public final class EmailHistoryBinding2 extends EmailHistoryBinding  {
    /**
     * Views found by id go to slots 5 to 10. Slots 1 to 4 are not in this table.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.divider, 5);
        VIEW_IDS.put(R.id.txt_email, 6);
        VIEW_IDS.put(R.id.txt_delivered_On, 7);
        VIEW_IDS.put(R.id.txt_read_on, 8);
        VIEW_IDS.put(R.id.ivreadicon, 9);
        VIEW_IDS.put(R.id.bView, 10);

    }

    public EmailHistoryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private EmailHistoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is slots 9, 1, 3, 2, 4. Slot 9, mapped from ivreadicon, must hold an
        // AppCompatTextView for its cast to succeed.
        super(bindingComponent, root,
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4]);
        // views without a binding field are only type-checked
        final View bView = (View) bindings[10];
        final View divider = (View) bindings[5];
        final AppCompatTextView txtDeliveredOn = (AppCompatTextView) bindings[7];
        final AppCompatTextView txtEmail = (AppCompatTextView) bindings[6];
        final AppCompatTextView txtReadOn = (AppCompatTextView) bindings[8];
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.nameText.setTag(null);
        this.deliveredOnText.setTag(null);
        this.emailText.setTag(null);
        this.readOnText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public final void setEmail(EmailHistoryModel email) {
        this.mEmail = email;
        synchronized(this) {
            // ORed in, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.email);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear happen in one locked step, so a concurrent setEmail leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final EmailHistoryModel email = mEmail;
        String emailName = null;
        String emailDDate;
        String emailEmail;
        String emailRDate;
        // Example: on a new binding after setEmail the flags are 0x3, so all four getters run.
        // With a null model all four values are null and all four views are cleared.
        if ((dirtyFlags & 0x3L) != 0 && email != null) {
            emailRDate = email.getRDate();
            emailName = email.getName();
            emailDDate = email.getDDate();
            emailEmail = email.getEmail();
        } else {
            emailRDate = null;
            emailDDate = null;
            emailEmail = null;
        }
        // If neither bit is set, nothing is written and the views keep their previous text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, emailName);
            TextViewBindingAdapter.setText(this.deliveredOnText, emailDDate);
            TextViewBindingAdapter.setText(this.emailText, emailEmail);
            TextViewBindingAdapter.setText(this.readOnText, emailRDate);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.email is accepted, and a value that is not an EmailHistoryModel makes the cast
        // throw. Other ids return false.
        if (BR.email == variableId) {
            setEmail((EmailHistoryModel) variable);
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
