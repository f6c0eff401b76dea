/*
 * Binds a message dialog with one text and three buttons; the layout declares no variables, so the
 * binding's job is to find the views once. The public constructor walks the inflated tree into a
 * five-slot array, and the private one passes the buttons from slots 4, 2 and 3 to the base class
 * and tags the root with this binding. mDirtyFlags, guarded by the object lock, only records
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class DialogMessageBinding extends ThreeButtonBarBinding  {

    /**
     * Slot numbers start at 1 because slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMessage, 1);
        sViewsWithIds.put(R.id.btnContinue, 2);
        sViewsWithIds.put(R.id.btnWeb, 3);
        sViewsWithIds.put(R.id.btnCancel, 4);
    }
    public long mDirtyFlags = -1L;

    public DialogMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // the layout's views are looked up once and handed to the base binding
    private DialogMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatButton) bindings[4]
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // With no variables there is nothing to write to the views, so clearing the flags is the
        // whole rebind.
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
