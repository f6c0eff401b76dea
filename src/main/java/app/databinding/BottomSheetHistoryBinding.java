/*
 * Binds a layout that has no variables: it finds four views by id and, with the root, hands them
 * to FooterBinding. The dirty-flag cycle still runs as ViewDataBinding expects. executeBindings
 * has no view to write, so a rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class BottomSheetHistoryBinding extends FooterBinding {

    /**
     * Gives each view id its slot in the array that mapBindings fills. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row3, 1);
        sViewsWithIds.put(R.id.bottomsheet_readHistory, 2);
        sViewsWithIds.put(R.id.bottomsheet_history, 3);
        sViewsWithIds.put(R.id.bottomsheet_btnCancel, 4);
    }

    public BottomSheetHistoryBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Five slots: the root plus the four id-mapped views. No layouts are included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BottomSheetHistoryBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slot 1, row3, is found but not passed on. The others are passed in the superclass's
        // parameter order, not slot order.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatButton) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        this.layout.setTag(null);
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
            // Clearing the flag is the whole rebind, because no variable feeds any view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, because the layout declares none. A caller sees false and
        // knows the value was not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
