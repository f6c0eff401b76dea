/*
 * Binds a smaller variant of a sort-and-filter layout that has no variables. It finds eight views
 * by id and passes four slots, including the root, to ImageCardBinding. A rebind only clears the
 * single dirty bit, because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class SortFilterCompactBinding extends ImageCardBinding {

    /**
     * Gives the eight view ids slots 1 to 8. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sortListView, 1);
        sViewsWithIds.put(R.id.feedbackSortTv, 2);
        sViewsWithIds.put(R.id.filterView, 3);
        sViewsWithIds.put(R.id.feedbackFilterView, 4);
        sViewsWithIds.put(R.id.filterIcon, 5);
        sViewsWithIds.put(R.id.iconIv, 6);
        sViewsWithIds.put(R.id.filterBadgeIv, 7);
        sViewsWithIds.put(R.id.feedbackFilterTv, 8);
    }

    public SortFilterCompactBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Nine slots: the root plus the eight id-mapped views. No layouts are included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SortFilterCompactBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Only slots 0, 1, 3 and 7 are passed on. The other found views are not kept.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.layoutTwo.setTag(null);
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
