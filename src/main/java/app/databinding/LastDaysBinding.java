/*
 * Binds a last-days screen whose only dynamic part is the included toolbar. The static tables
 * place the toolbar in slot 1 and three id-mapped views in slots 2 to 4. The constructor registers
 * the toolbar as a contained binding, and each rebind step is forwarded to that toolbar binding
 * after this binding's own flag is handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

/**
 * Holds an included toolbar in slot 1, plus a header, a list and a submit button. It binds no
 * values of its own, so executeBindings() only clears flags.
 */
public final class LastDaysBinding extends SubmitListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 0, the root constraint layout, and fills slot 1 with a
        // binding for the common toolbar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[]  include0IncludedLayouts = {"common_toolbar"};
        sIncludes.setIncludes(0, include0IncludedLayouts, new int[]{1}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.last_days_txtHeader, 2);
        sViewsWithIds.put(R.id.recyerview_lastdays, 3);
        sViewsWithIds.put(R.id.last_days_btnSubmit, 4);
    }

    public LastDaysBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LastDaysBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the submit button (slot 4), the list (slot 3) and the toolbar
        // binding (slot 1), in that order.
        super(root, (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ToolbarBinding) bindings[1]
            , bindingComponent
            );
        // Making the toolbar a contained binding routes its rebind requests through this binding,
        // so both are executed in the same pass.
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
        // The initial pass also resets the toolbar binding. hasPendingBindings() reports dirty when either this
        // binding or the toolbar has pending flags.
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
        // executeBindingsOn runs the toolbar's pending bindings as part of this pass, so the
        // toolbar is refreshed whenever this binding is.
        executeBindingsOn(mboundView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
