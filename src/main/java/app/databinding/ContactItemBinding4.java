/*
 * Concrete binding for a layout that includes the common toolbar. The constructor maps eight
 * views, passes them to ToolbarActionBinding, links the toolbar binding as a child and marks
 * everything dirty. The layout has no variables, so executeBindings, hasPendingBindings and
 * invalidateAll do real work only by forwarding to the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class ContactItemBinding4 extends ToolbarActionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Declares that the root in slot 0 includes common_toolbar and that the included binding
        // goes in slot 1; the size of 8 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1}, new int[] { R.layout.common_toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainView, 2);
        sViewsWithIds.put(R.id.tvContactName, 3);
        sViewsWithIds.put(R.id.selectedRemove, 4);
        sViewsWithIds.put(R.id.tvContactDetail, 5);
        sViewsWithIds.put(R.id.viewDivider, 6);
        sViewsWithIds.put(R.id.defaultContactApplyBtn, 7);
    }

    public ContactItemBinding4(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private ContactItemBinding4(DataBindingComponent component, View root, Object[] bindings) {
        // The hint view is not in the mapped array, so it is looked up by id on the root;
        // findViewById returns null if the layout has no such view.
        super(component, root, (ToolbarBinding) bindings[1], (AppCompatButton) bindings[7], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], root.findViewById(R.id.hintView));
        ViewDataBinding toolbar = this.toolbar;
        if (toolbar != null) {
            // Registers the toolbar binding as contained, so the base class treats it as a child
            // of this binding.
            setContainedBinding(toolbar);
        }
        
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Done last, after the toolbar is linked, because invalidateAll also invalidates the
        // toolbar binding.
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
