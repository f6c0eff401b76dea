/*
 * Binds a layout with a toolbar, a header title, a list and an empty-state text, and it has no
 * bound variables. Its dirty flag therefore only records whether a refresh is pending. The
 * constructor finds the views, passes them to the superclass and schedules a first pass.
 * executeBindings then only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public final class ActivityEditHistoryBinding extends EditHistoryBinding {
    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slot 0 is the root, so
     * the ids take slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvHeaderTitle, 2);
        sViewsWithIds.put(R.id.rvEditHistory, 3);
        sViewsWithIds.put(R.id.tvNoRecordFound, 4);
    }

    public ActivityEditHistoryBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Five slots: the root plus the four ids in the map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private ActivityEditHistoryBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, (RecyclerView) views[3], (Toolbar) views[1], (AppCompatTextView) views[2], (AppCompatTextView) views[4]);
        // Marks everything dirty, but invalidateAll below replaces this at once with the single
        // refresh bit.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        // Lets the data binding library find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this class sets. It stands for a full refresh.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
