/*
 * Binds a layout whose root is a single text view and which has no variables or bound expressions.
 * The constructor maps one slot, resets the root's tag, registers itself on the root and runs
 * invalidateAll(). After that, the dirty flag alternates between 0x1 set by invalidateAll() and 0
 * after executeBindings().
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class SingleTextBinding4 extends SingleTextBinding2  {

    public SingleTextBinding4(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table: slot 0 is the root text view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private SingleTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.textView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance for the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
                // Clearing the flags is the whole pass, so hasPendingBindings() returns false until invalidateAll() sets 0x1
                // again.
                mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
