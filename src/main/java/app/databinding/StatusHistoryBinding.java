/*
 * Maps a status history screen with six slots: the root at 0 and five views found by id at 1 to 5.
 * No variables are bound. Four of the views are handed to the superclass. The flags record only
 * whether invalidateAll has asked for a pass, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public final class StatusHistoryBinding extends ToolbarListBinding  {

    /**
     * Slots 1 to 5 come from ids. The root is slot 0.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.searchLayout, 1);
        VIEW_IDS.put(R.id.statushistory_txtHeader, 2);
        VIEW_IDS.put(R.id.email_recylerview, 3);
        VIEW_IDS.put(R.id.mainbg, 4);
        VIEW_IDS.put(R.id.feedbackNoRecordsTv, 5);
    }

    public StatusHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private StatusHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is slots 3, 4, 1, 2. Slot 1 (searchLayout) must be a Toolbar and slot 4
        // (mainbg) an AppCompatTextView, or the casts throw ClassCastException.
        super(bindingComponent, root, (RecyclerView) bindings[3], (AppCompatTextView) bindings[4], (Toolbar) bindings[1], (AppCompatTextView) bindings[2]);
        // only type-checked, no binding field
        final AppCompatTextView feedbackNoRecordsTv = (AppCompatTextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets.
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
