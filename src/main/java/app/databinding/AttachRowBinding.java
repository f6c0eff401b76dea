/*
 * Binds a row layout with two image views and a text view, which it hands to the superclass, and
 * holds no variables or expressions. The constructor maps the views into five slots, tags the root
 * with this binding and marks it dirty, and executeBindings then only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class AttachRowBinding extends ImageActionBinding {
    public static final SparseIntArray viewIndexById;
    public long dirtyFlags = -1L;

    public AttachRowBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: slot 0 is the root found by its binding tag, and slots 1 to 4 come from the
        // ids in viewIndexById.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexById));
    }

    private AttachRowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[4]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag was read only by mapBindings and is cleared just above; this tag lets
        // DataBindingUtil.getBinding(view) return this instance later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; the bit is never tested.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexById = sparseIntArray;
        sparseIntArray.put(R.id.row_attach_constLay, 1);
        viewIndexById.put(R.id.row_attach_imgView, 2);
        viewIndexById.put(R.id.row_attach_imgDelete, 3);
        viewIndexById.put(R.id.row_attach_txtFileName, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables here, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
