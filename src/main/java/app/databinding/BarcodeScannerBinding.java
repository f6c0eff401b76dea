/*
 * Binds a scanner screen layout of a root constraint layout, an included toolbar layout and a
 * barcode view, and holds no variables of its own. The static tables tell
 * ViewDataBinding.mapBindings which of three slots each view fills. The private constructor hands
 * the toolbar binding and barcode view to the superclass and attaches the toolbar as a child
 * binding. Its rebind cycle only resets its own flag and then forwards each step to the toolbar
 * binding in mboundView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class BarcodeScannerBinding extends ScannerBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the toolbar included inside slot 0, and 2 is the
        // barcode view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        String[]  include0IncludedLayouts = {"common_toolbar"};
        sIncludes.setIncludes(0, include0IncludedLayouts, new int[]{1}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zxing_barcode_scanner, 2);
    }

    public BarcodeScannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BarcodeScannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ToolbarBinding) bindings[1]
            , (com.journeyapps.barcodescanner.CompoundBarcodeView) bindings[2]
            );
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // binding, which is why invalidateAll(), hasPendingBindings() and executeBindings() all
        // reach into mboundView as well.
        ViewDataBinding toolbarBinding = this.mboundView;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
