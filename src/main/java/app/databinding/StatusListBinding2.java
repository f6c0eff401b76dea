/*
 * Maps the views of a status list layout: mapBindings fills a six-slot array using the five ids in
 * the static table, and the constructor passes the close icon, the root and the recycler view to
 * RecyclerLayoutBaseBinding. It has no variables, so its rebind cycle only sets and clears a
 * single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.talvatec.R;

public final class StatusListBinding2 extends RecyclerLayoutBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.statuslist_recyclerview, 1);
        sViewsWithIds.put(R.id.mainHeaderView, 2);
        sViewsWithIds.put(R.id.statusIconTitle, 3);
        sViewsWithIds.put(R.id.statusNametitle, 4);
        sViewsWithIds.put(R.id.closeicn, 5);
    }

    public StatusListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private StatusListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (closeicn) goes first, then the root at 0, then the RecyclerView at 1, matching
        // the base constructor's order.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // rootLayout holds slot 0, the root, so this clears the root's plain tag.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flags, and no view is written.
            mDirtyFlags = 0;
        }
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
