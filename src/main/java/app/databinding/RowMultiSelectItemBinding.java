/*
 * Binding for a multi-select option row with no variables. It finds the label, the checkbox and
 * the root layout and hands them to CheckableRowBaseBinding. executeBindings writes nothing and
 * only clears the pending bit, so the label and check state are never set by binding passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

/**
 * An option row of a multi-select list: a label and a checkbox. The layout has no variables.
 */
public final class RowMultiSelectItemBinding extends CheckableRowBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The label in slot 1 and the checkbox in slot 2 are found by id; slot 0 is the root.
        sViewsWithIds.put(R.id.row_multi_select_txtLabel, 1);
        sViewsWithIds.put(R.id.row_multi_select_chkValue, 2);
    }

    public long mDirtyFlags = -1L;

    public RowMultiSelectItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RowMultiSelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // CheckableRowBaseBinding takes layout, checkbox and label, so the slots go in as 0, 2, 1.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (AppCompatCheckBox) bindings[2], (AppCompatTextView) bindings[1]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The one bit only marks a pass as pending until executeBindings clears it.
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
