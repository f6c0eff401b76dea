/*
 * Maps a signature screen of four slots: the root layout, a toolbar, a signature pad and a
 * colour-chooser recycler view. No variables are bound. invalidateAll sets the flag to 1 and
 * executeBindings only clears it, so hasPendingBindings is true only between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.talvatec.R;

public final class SignaturePadBinding2 extends SignaturePadBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // All three child views are found by id. Slot 0 is the root.
        VIEW_IDS.put(R.id.signature_toolbar, 1);
        VIEW_IDS.put(R.id.signature_pad, 2);
        VIEW_IDS.put(R.id.signature_color_chooser, 3);
    }

    public SignaturePadBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private SignaturePadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 3, 2 and 1 in that order. The root at slot 0 is only cast
        // and has its tag cleared.
        super(bindingComponent, root, (RecyclerView) bindings[3], (SignaturePad) bindings[2], (Toolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The value 1 equals 0x1L and replaces the all-ones start value at construction.
            mDirtyFlags = 1;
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
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
