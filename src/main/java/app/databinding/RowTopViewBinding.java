/*
 * Binds a row layout that has no variables. It finds six text views by id and hands them to
 * OptionsTextBinding. The dirty-flag cycle runs only as ViewDataBinding expects: a rebind clears
 * one bit and writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class RowTopViewBinding extends OptionsTextBinding {

    /**
     * Gives each view id its slot in the array that mapBindings fills. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_topview_establishmentimg, 1);
        sViewsWithIds.put(R.id.row_topview_establishmenttext, 2);
        sViewsWithIds.put(R.id.row_topview_contactimg, 3);
        sViewsWithIds.put(R.id.row_topview_contacttext, 4);
        sViewsWithIds.put(R.id.row_topview_captureformimg, 5);
        sViewsWithIds.put(R.id.row_topview_captureformtext, 6);
        sViewsWithIds.put(R.id.rowfeedback_line, 7);
        sViewsWithIds.put(R.id.rowfeedback_line2, 8);
        sViewsWithIds.put(R.id.rowfeedback_line3, 9);
    }

    public RowTopViewBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Ten slots: the root plus the nine id-mapped views. No layouts are included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 10, null, sViewsWithIds));
    }

    private RowTopViewBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slots 7, 8 and 9, the three line views, are found but not passed on. The other six go in
        // the superclass's parameter order, not slot order.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves bit 0x1 set, so hasPendingBindings reports true until the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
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
        synchronized (this) {
            // No variable feeds any view, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
