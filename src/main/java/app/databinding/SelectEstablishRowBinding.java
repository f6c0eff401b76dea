/*
 * Binds a selectable row made of a label and a checkbox. The layout carries no data. mapBindings
 * fills three slots: the root ConstraintLayout at 0, the label at 1 and the checkbox at 2. All
 * three go to CheckableRowBaseBinding. The binding cycle is one dirty bit, which invalidateAll
 * sets and executeBindings clears.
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

public final class SelectEstablishRowBinding extends CheckableRowBaseBinding {
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Label at slot 1 and checkbox at slot 2. Both stay below the slot count of 3 given to
        // mapBindings.
        viewIds.put(R.id.row_sel_establish_txtLabel, 1);
        viewIds.put(R.id.row_sel_establish_chkValue, 2);
    }

    /**
     * Starts with all bits set. invalidateAll in the constructor replaces this with 1.
     */
    public long dirtyFlags = -1;

    public SelectEstablishRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, SelectEstablishRowBinding.viewIds));
    }

    private SelectEstablishRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The checkbox (slot 2) is passed before the label (slot 1), following the base
        // constructor's order rather than slot order.
        super(bindingComponent, root, ((ConstraintLayout) bindings[0]), ((AppCompatCheckBox) bindings[2]), ((AppCompatTextView) bindings[1]));
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view takes a value from data, so clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) { return this.dirtyFlags != 0; }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
