/*
 * Binds a row layout with an image and a text, and sets the text from one String variable. setText
 * or setVariable stores the value, raises a dirty bit and requests a rebind. Later,
 * executeBindings takes and clears the bits under the lock and writes the text only when the text
 * bit or the full-invalidate bit is set. mDirtyFlags is the state the setters and the rebind pass
 * share, and every access to it is synchronized on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;

public final class AttachmentRowBinding extends ImageTextBinding {

    /**
     * Gives each view id that has no binding expression its slot in the array that mapBindings
     * fills. Slots 0 and 1 are found by layout tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the text changed and bit 0x2 means everything must be rebound. The value is -1
     * only until the constructor's invalidateAll.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attachment_dotted_constraint, 2);
        sViewsWithIds.put(R.id.rowAttachmentImageview, 3);
    }

    public AttachmentRowBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Four slots: the root, the tagged text view, and the two id-mapped views at slots 2 and
        // 3. This layout has no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AttachmentRowBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slot 2, the dotted constraint layout, is found but not passed to the superclass.
        super(root, (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[1], bindingComponent
        );
        this.mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty, so the first rebind writes the current text even if setText is
        // never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops any pending 0x1. That is harmless because 0x2
            // is also inside the 0x3 mask that executeBindings checks.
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
    public final void setText(final java.lang.String Text) {
        this.mText = Text;
        synchronized (this) {
            // Set inside the lock because executeBindings reads and clears the flags under the
            // same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final java.lang.String text = this.mText;
        // Example: after setText alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the text
        // is written. A null text is passed to the adapter as null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.text == variableId) {
            // A value that is not a String throws ClassCastException here. Any other variable id
            // returns false.
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }
}
