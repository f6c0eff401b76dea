/*
 * Maps the views of a module screen: the static table places four ids in slots 1 to 4, mapBindings
 * fills a five-slot array from the inflated tree, and the constructor passes three text views to
 * CusModuleBaseBinding. No variables are bound, so executeBindings only clears the single dirty
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.talvatec.R;

public final class CusModuleBinding extends CusModuleBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1L, every bit is set, so the binding counts as pending until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.activityCusModuleFeedback, 1);
        sViewsWithIds.put(R.id.activityCusModuleAnalysis, 2);
        sViewsWithIds.put(R.id.activitymoduleDraft, 3);
        sViewsWithIds.put(R.id.activitymoduleDraftCount, 4);
    }

    public CusModuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CusModuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order decides the fields: slot 2 (activityCusModuleAnalysis) becomes
        // analyticsButton, slot 1 capturesButton and slot 3 sortModeThreeButton.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag lets the binding be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. With a single bit in use, the result is the
                // same.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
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
