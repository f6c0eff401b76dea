/*
 * Binds a form filter screen that embeds the shared toolbar layout and otherwise only exposes its
 * views. The public constructor maps the tree into seven slots, using sIncludes to bind the
 * included toolbar into slot 1 and sViewsWithIds for slots 2 to 6. The private one then hands them
 * to the base class and registers the toolbar as a contained binding. Each later lifecycle call
 * also forwards to the toolbar binding, so the pair invalidates, reports and executes as one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

public final class FormFilterBinding extends ListFooterBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size matches the seven binding slots; setIncludes(0, ...) says that the view in slot
        // 0, the root, holds the common_toolbar include whose binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{
                "common_toolbar"
            }, new int[]{
                1
            }, new int[]{
                R.layout.common_toolbar
            });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form_filter_txtSelectQuestion, 2);
        sViewsWithIds.put(R.id.form_filter_btnAdd, 3);
        sViewsWithIds.put(R.id.form_filter_viewLine, 4);
        sViewsWithIds.put(R.id.form_filter_recyclerview, 5);
        sViewsWithIds.put(R.id.form_filter_btnDone, 6);
    }
    public long mDirtyFlags = -1L;

    public FormFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // the layout's views are looked up once and handed to the base binding
    private FormFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ToolbarBinding) bindings[1]
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[6]
                , (RecyclerView) bindings[5]
                , (AppCompatTextView) bindings[2]
                );
        // the included toolbar is contained in this binding
        ViewDataBinding toolbar = this.toolbarInclude;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The toolbar is invalidated first, so its own flags are already set when this binding
        // requests a rebind.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so a caller waiting on this binding
        // also waits for the include.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's pending bindings right after this binding clears
        // its own flags, keeping the include in step.
        executeBindingsOn(toolbarInclude);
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
