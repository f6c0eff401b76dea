/*
 * Binds a multi-select screen. It maps the root layout, an included common_toolbar at slot 1, and
 * five views found by id at slots 2 to 6: a search view, recycler view, empty text, floating
 * action button and done button. No variables are bound. invalidateAll, hasPendingBindings and
 * executeBindings forward to the included toolbar binding, so it is refreshed and reported
 * together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talvatec.R;

public final class MultiSelectBinding extends SearchFabBinding  {

    /**
     * Seven slots. The root's only include, common_toolbar, fills slot 1.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(
        7);
    static {
        String[] layoutNames = {"common_toolbar"};
        INCLUDES.setIncludes(0, layoutNames, new int[] {1}, new int[] {R.layout.common_toolbar});
    }

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.searchView, 2);
        VIEW_IDS.put(R.id.multiSelect_recyclerview, 3);
        VIEW_IDS.put(R.id.multiSelect_txtnorecordfound, 4);
        VIEW_IDS.put(R.id.fbAdd, 5);
        VIEW_IDS.put(R.id.multiSelect_btnDone, 6);
    }

    public MultiSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private MultiSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is slots 1, 0, 5, 6, 3, 4, 2. Each cast must match the layout's view
        // type, or construction throws ClassCastException.
        super(bindingComponent, root, (ToolbarBinding) bindings[1], (ConstraintLayout) bindings[0], (FloatingActionButton) bindings[5], (AppCompatButton) bindings[6], (RecyclerView) bindings[3], (AppCompatTextView) bindings[4], (SearchView) bindings[2]);
        ViewDataBinding includedToolbar = this.includedToolbar;
        if (includedToolbar != null) {
            // Registers the toolbar binding as contained in this one.
            setContainedBinding(includedToolbar);
        }

        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Bit 0x2 is the only flag set here, and the toolbar is invalidated with it.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing of this binding's own is written. Each pass runs the toolbar's pending bindings.
        executeBindingsOn(this.includedToolbar);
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
