/*
 * Binds a layout that has no variables. It finds ten views by id and, with the root, passes seven
 * of them to ResultSummaryBinding. The dirty-flag cycle runs only as ViewDataBinding expects: a
 * rebind clears one bit and writes nothing. Any text or icon changes on these views must be made
 * by callers through the superclass's fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class SortFilterBinding extends ResultSummaryBinding {

    /**
     * Gives the ten view ids slots 1 to 10 in the array that mapBindings fills. Slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sortListView, 1);
        sViewsWithIds.put(R.id.feedbackSortTv, 2);
        sViewsWithIds.put(R.id.feedbackSortSubTv, 3);
        sViewsWithIds.put(R.id.filterView, 4);
        sViewsWithIds.put(R.id.feedbackFilterView, 5);
        sViewsWithIds.put(R.id.filterIcon, 6);
        sViewsWithIds.put(R.id.iconIv, 7);
        sViewsWithIds.put(R.id.filterBadgeIv, 8);
        sViewsWithIds.put(R.id.feedbackFilterTv, 9);
        sViewsWithIds.put(R.id.feedbackFilterSubTv, 10);
    }

    public SortFilterBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Eleven slots: the root plus the ten id-mapped views. No layouts are included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 11, null, sViewsWithIds));
    }

    private SortFilterBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Only slots 0, 1, 3, 4, 7, 8 and 10 are passed on; the other located views are not kept.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        );
        this.mDirtyFlags = -1L;
        this.sortFilterMainView.setTag(null);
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
            // No variable feeds any view, so clearing the flag is the whole rebind.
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
