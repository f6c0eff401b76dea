/*
 * Concrete binding for a layout that includes two child layouts, common_toolbar and
 * common_dialog_header, alongside two RecyclerViews, a SearchView, a button and a text view.
 * mapBindings fills a nine-slot array in which slots 2 and 3 hold the included bindings, and the
 * constructor passes all nine slots to the superclass. invalidateAll, hasPendingBindings and
 * executeBindings act first on this binding's dirty flag and then on both included bindings, so a
 * rebind of the parent also rebinds both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class ToolbarListBinding2 extends ActivityUsersBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 9 is the total slot count and matches the size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // common_toolbar is included inside the view at slot 0, and its binding goes in slot 2.
        sIncludes.setIncludes(0
            , new String[] {"common_toolbar"}
            , new int[] {2}
            , new int[] {R.layout.common_toolbar});
        // common_dialog_header is included inside slot 1, and its binding goes in slot 3.
        sIncludes.setIncludes(1
            , new String[] {"common_dialog_header"}
            , new int[] {3}
            , new int[] {R.layout.common_dialog_header});
        sViewsWithIds = new SparseIntArray();
        // The plain views with ids take slots 4 to 8.
        sViewsWithIds.put(R.id.txtnorecordfound, 4);
        sViewsWithIds.put(R.id.group_recyclerview, 5);
        sViewsWithIds.put(R.id.searchView, 6);
        sViewsWithIds.put(R.id.contact_recyclerview, 7);
        sViewsWithIds.put(R.id.add_group_btnSubmit, 8);
    }

    public ToolbarListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // bindings holds the layout's views and included bindings by index, 0 being the root
    private ToolbarListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor, which takes the slots out of
        // order, starting with 8 and ending with 4.
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatButton) bindings[8], (ToolbarBinding) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.SearchView) bindings[6], (CommonHeaderBinding) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                );
        // included layouts are attached to this binding as their container
        ViewDataBinding toolbar = this.toolbar;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        this.containerLayout.setTag(null);
        this.layout.setTag(null);
        ViewDataBinding header = this.toolbarBinding;
        if (header != null) {
            setContainedBinding(header);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough to mark the parent as pending.
                mDirtyFlags = 0x4L;
        }
        // Each included binding is invalidated too, so both children rebind along with the parent.
        toolbar.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: the parent counts as pending if its own flags or either
        // child's bindings are pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings within the parent's pass, toolbar
        // first.
        executeBindingsOn(toolbar);
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Every bit is set until the constructor's invalidateAll sets 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
