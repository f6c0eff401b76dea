/*
 * Concrete binding for a layout without variables. mapBindings walks the root and fills a
 * three-slot array: slot 0 is the root LinearLayout, and slots 1 and 2 are the id'd views listed
 * in sViewsWithIds. The private constructor casts the slots into fields. The dirty-flag cycle
 * carries no data: invalidateAll sets bit 1 and requests a rebind, executeBindings only clears it,
 * and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

/**
 * Sheet that sends the user to the app's settings (bottom_sheet_setting_sheet): a try-again row
 * and a settings link. It binds no variables.
 */
public final class BottomSheetSettingSheetBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are slot indices in the mapBindings array. The size passed there, 3, must
        // exceed the largest index used.
        sViewsWithIds.put(R.id.clTryAgain, 1);
        sViewsWithIds.put(R.id.tvSettings, 2);
    }
    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout clTryAgain;
    public final TextView tvSettings;

    public BottomSheetSettingSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BottomSheetSettingSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clTryAgain = (ConstraintLayout) bindings[1];
        this.tvSettings = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Synchronized because the flag can be set from one thread while executeBindings
            // clears it on another.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }
}
