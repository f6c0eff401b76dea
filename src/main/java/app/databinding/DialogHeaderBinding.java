/*
 * Binds a dialog header layout of a root constraint layout, a header text and a close image, with
 * no variables and no bound expressions. Its dirty flag only records that the initial pass is
 * pending: invalidateAll() sets 0x1, hasPendingBindings() reports it, and executeBindings() clears
 * it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class DialogHeaderBinding extends CommonHeaderBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, located by its binding tag, while 1 and 2, the header text
        // and close image, are found by these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_header_txtHeader, 1);
        sViewsWithIds.put(R.id.dialog_header_imgclose, 2);
    }

    public DialogHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindingComponent
            );
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance for the inflated view.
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
        // No variable is declared for this layout, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
