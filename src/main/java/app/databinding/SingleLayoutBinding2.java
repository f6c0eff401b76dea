/*
 * Binds a layout made of a single ConstraintLayout with no variables. That view is the only slot
 * and is handed to ContainerBinding. The rebind cycle only sets and clears one dirty bit, because
 * nothing is bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class SingleLayoutBinding2 extends ContainerBinding {

    public long mDirtyFlags;

    public SingleLayoutBinding2(
            final DataBindingComponent bindingComponent,
            final View root) {
        // One slot, with no id map and no includes, so bindings[0] is the root itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 1, null, null));
    }

    private SingleLayoutBinding2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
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
