/*
 * Its dirty flags track only whether a rebind is due. invalidateAll sets bit 0x1, and
 * executeBindings clears it without touching the image.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.talvatec.R;

/**
 * Binds a layout whose root is the image itself: slot 0 is both the root and advanceCtRowImgRemove. There are
 * no variables.
 */
public final class ImageOnlyBinding extends IconBinding {

    public ImageOnlyBinding(DataBindingComponent bindingComponent, View root) {
        // With a count of one, mapBindings returns just the root. The root must be an
        // AppCompatImageView, or the cast throws ClassCastException.
        super(bindingComponent, root, (AppCompatImageView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.advanceCtRowImgRemove.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with 0x1, so hasPendingBindings stays true until the
        // first pass.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
