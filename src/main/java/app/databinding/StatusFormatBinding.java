/*
 * Binds a status settings screen made of an included common toolbar, a header text, a RecyclerView
 * and a submit button. The include table puts the toolbar binding in slot 1 of a five-slot array,
 * and the id table fills slots 2 to 4. The included binding is reached through includedFooter,
 * which this class registers as a child and then drives. Invalidation, pending checks and
 * executeBindings all pass through to it, because the layout binds no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public final class StatusFormatBinding extends ButtonListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] _includes1 =
                new String[]{"common_toolbar"};
        // The root in slot 0 contains one include, inflated from common_toolbar into slot 1.
        sIncludes.setIncludes(0, _includes1, new int[]{1},
                new int[]{R.layout.common_toolbar });
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_time_txtHeader, 2);
        sViewsWithIds.put(R.id.status_setting_recylerview, 3);
        sViewsWithIds.put(R.id.statusformate_btnSubmit, 4);
    }

    public long mDirtyFlags = -1L;

    public StatusFormatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // the views are mapped once and then handed to the base binding
    private StatusFormatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (AppCompatButton) bindings[4], (RecyclerView) bindings[3], (ToolbarBinding) bindings[1],
                bindingComponent);
        final AppCompatTextView statusTimeTxtHeader = (AppCompatTextView) bindings[2];
        // Registers the included binding as a child so it shares this binding's lifecycle owner.
        setContainedBinding(includedFooter);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes sure the views inside the include are refreshed on
        // the next pass.
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass.
        executeBindingsOn(includedFooter);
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
