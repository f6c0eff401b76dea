/*
 * Binds a scanning screen with a toolbar, a header text and a CompoundBarcodeView, and hands them
 * to the base class for callers to control. mapBindings fills four slots: the root first, then the
 * three ids. No variables are bound, so the dirty flag only records whether a rebind is owed, and
 * executeBindings resets it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.talvatec.R;

public final class StatusHistoryBinding3 extends ScannerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3, which together with the root at slot 0 make the four slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.searchLayout, 1);
        sViewsWithIds.put(R.id.statushistory_txtHeader, 2);
        sViewsWithIds.put(R.id.scanner_view, 3);
    }

    public long mDirtyFlags = -1L;

    public StatusHistoryBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // the views are mapped once and then handed to the base binding
    private StatusHistoryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // searchLayout in slot 1 is cast to Toolbar, so that id must name a Toolbar in the layout
        // or construction fails with ClassCastException.
        super(bindingComponent, root, (CompoundBarcodeView) bindings[3], (Toolbar) bindings[1],
                (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and any non-zero value keeps hasPendingBindings true until
                // the next executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
