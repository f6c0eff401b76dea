/*
 * Concrete binding for a list screen that includes the common toolbar and also holds a button, a
 * search view, a RecyclerView, a select-all check box and several text views. The constructor maps
 * ten views by slot, passes them to ListSearchBinding, links the toolbar binding as a child and
 * invalidates everything. With no variables, each binding pass only clears the flags and runs the
 * toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public final class DraftListBinding extends ListSearchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Slot 0, the root, includes common_toolbar, whose binding lands in slot 1; the other ids
        // fill slots 2 to 9, so mapBindings needs ten slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1}, new int[] { R.layout.common_toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSelectDraft, 2);
        sViewsWithIds.put(R.id.searchView, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.txtNoRecordFound, 5);
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.selectAllCheckBox, 7);
        sViewsWithIds.put(R.id.tvSelectedDraft, 8);
        sViewsWithIds.put(R.id.tvDeleteAll, 9);
    }

    public DraftListBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    private DraftListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the parameter order of ListSearchBinding, so the slot numbers are not
        // ascending; the root ConstraintLayout comes from slot 0.
        super(component, root, (AppCompatButton) bindings[2], (ToolbarBinding) bindings[1], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], (SearchView) bindings[3], (AppCompatCheckBox) bindings[7], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[5]);
        ViewDataBinding toolbar = this.toolbar;
        if (toolbar != null) {
            // Marks the toolbar binding as contained in this one, so the base class treats it as a
            // child.
            setContainedBinding(toolbar);
        }
        
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Must follow the super call, because invalidateAll reaches the toolbar field that the
        // super call sets.
        invalidateAll();
    }

    /**
     * Clears the dirty flags and runs the included toolbar's bindings.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbar);
    }

    /**
     * Reports whether this binding or the included toolbar has pending changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks everything dirty, including the included toolbar, and requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
