/*
 * Binding for a row that has a title and a RecyclerView but no variables. The views are handed to
 * ListContainerBinding. executeBindings only clears the pending bit, so nothing here fills the
 * title or the list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

/**
 * A repetitive group row of the action chat: a title above a list. The layout has no variables.
 */
public final class RowChatRepetativeBinding extends ListContainerBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title and the RecyclerView are found by id in slots 1 and 2; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.row_chat_repetative_title, 1);
        sViewsWithIds.put(R.id.row_chat_repetative_recyclerview, 2);
    }

    public long mDirtyFlags = -1L;

    public RowChatRepetativeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RowChatRepetativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ListContainerBinding takes the root view first and the component last, with the views in
        // the order title, root layout, list.
        super(root, (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], bindingComponent);
        this.constraintRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough, as there is nothing to compute. It only keeps hasPendingBindings
            // true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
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
