/*
 * Binding for a feedback contact-info row with no variables. It passes the slot-0
 * ConstraintLayout, the attachment LinearLayout and the title text view to the
 * FeedbackContactInfoBinding base, and its rebind pass only clears dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class ContactInfoBinding extends FeedbackContactInfoBinding {

    /**
     * Ids take slots 1 to 4; slot 0 is filled by mapBindings without an entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.row_feedbackdetail_contactinfo_constraint, 1);
        sViewsWithIds.put(R.id.row_feedbackdetail_contactinfo_txttitle, 2);
        sViewsWithIds.put(R.id.row_feedbackdetail_contactinfo_lnrAttachment, 3);
        sViewsWithIds.put(R.id.row_feedbackdetail_contactinfo_lnrRepetativeGroup, 4);
    }

    public ContactInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots for indices 0 to 4, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ContactInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        // Clears the tag on the slot-0 layout; the root is then tagged with this binding so it can
        // be found from the view.
        this.contactInfoLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; only its being nonzero matters, for hasPendingBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // No expressions to evaluate, so clearing the flags ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
