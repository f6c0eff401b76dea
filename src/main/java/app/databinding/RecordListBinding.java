/*
 * Binding for a screen with a RecyclerView and a no-record text view that binds no variables. Its
 * dirty-flag cycle only records that a pass is pending, and executeBindings clears the flag
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public final class RecordListBinding extends RecyclerListBinding2 {
    /**
     * Ids for the recycler and the empty text, read as slots 1 and 2; slot 0 is the root layout.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        RecordListBinding.sViewsWithIds.put(R.id.recyclerview, 1);
        RecordListBinding.sViewsWithIds.put(R.id.txtNoRecord, 2);
    }

    public RecordListBinding(@NonNull final DataBindingComponent mBindingComponent, @NonNull final View mRoot) {
        // mapBindings fills a three-slot array from the view tree.
        this(mBindingComponent, mRoot, ViewDataBinding.mapBindings(mBindingComponent, mRoot, 3, null, RecordListBinding.sViewsWithIds));
    }

    private RecordListBinding(final DataBindingComponent mBindingComponent, final View mRoot, final Object[] knownViews) {
        super(mBindingComponent, mRoot, (RecyclerView) knownViews[1], (AppCompatTextView) knownViews[2]);
        ((ConstraintLayout) knownViews[0]).setTag(null);
        mRoot.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag, since there are no variables to copy into the views.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because a full refresh is the only kind of pending work.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this binding stores no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
