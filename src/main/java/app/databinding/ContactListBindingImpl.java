/*
 * Binds a screen with a toolbar, a header text view and a frame inside a root linear layout. It
 * has no variables, so rebinding does no more than clear the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class ContactListBindingImpl extends ToolbarTextBinding  {

    /**
     * Slot 0 is the root and these three ids take slots 1 to 3, so mapBindings is asked for 4
     * slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contactlistnew_toolbar, 1);
        sViewsWithIds.put(R.id.contactlistnew_txtHeader, 2);
        sViewsWithIds.put(R.id.contact_frame, 3);
    }

    public ContactListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ContactListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the toolbar and the header text are handed to ToolbarTextBinding. The frame at slot
        // 3 is cast here, which throws ClassCastException if the view with that id is not a
        // FrameLayout.
        super(bindingComponent, root
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        FrameLayout contactFrame = (FrameLayout) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root find this binding.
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
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
