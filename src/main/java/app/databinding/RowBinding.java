/*
 * Concrete binding for a layout whose FrameLayout root wraps one LinearLayout with an id, and that
 * LinearLayout is handed to the superclass. It has no variables, so its rebind cycle only raises
 * and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class RowBinding extends LinearContainerBinding  {

    /**
     * rowRepetativeMainLayout is the only view with an id and takes slot 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rowRepetativeMainLayout, 1);
    }

    public RowBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 2 covers the root plus the one view with an id; null means no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // bindings holds the layout's views by index, 0 being the root
    private RowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.LinearLayout) bindings[1]
                );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the library return it for the view later, for
        // example through DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks bindings as pending.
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

    /**
     * Every bit is set at first, and the constructor's invalidateAll then replaces it with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
