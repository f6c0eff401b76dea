/*
 * Binds an attachment row made of an image and a file-name text inside a ConstraintLayout, and
 * hands the three views to the base class. The layout declares no variables, so the dirty flag
 * only records whether a rebind is owed. invalidateAll sets bit 0x1, hasPendingBindings reports
 * any non-zero value, and executeBindings resets it without touching a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.talvatec.R;

public final class FeedbackAttachmentRowBinding extends RowAttachmentImageBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and these two ids fill slots 1 and 2 of the three-element array
        // built by mapBindings.
        sViewsWithIds.put(R.id.rowFeedbackDetailAttachmentImage, 1);
        sViewsWithIds.put(R.id.rowFeedbackDetailAttachmentTxtFileName, 2);
    }

    /**
     * -1 sets every bit, so a new instance counts as pending until its first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FeedbackAttachmentRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // the views are mapped once and then handed to the base binding
    private FeedbackAttachmentRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2],
                (ConstraintLayout) bindings[0], bindingComponent);
        attachmentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so setting any variable on this row has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
