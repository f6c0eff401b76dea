/*
 * Binds a notification list screen made of an included toolbar, a header text, a list and the
 * no_record text, with no variables of its own. The constructor hands the no_record text, list and
 * toolbar binding to the superclass and registers the toolbar as a contained binding.
 * invalidateAll(), hasPendingBindings() and executeBindings() each deal with this binding's flag
 * first and then with includedBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class NotificationListBinding extends EmptyListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 the toolbar included inside the root, 2 header text, 3 list and 4
        // the no_record text.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[]  include0IncludedLayouts = {"common_toolbar"};
        sIncludes.setIncludes(0, include0IncludedLayouts, new int[]{1}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_txtHeader, 2);
        sViewsWithIds.put(R.id.template_recylerview, 3);
        sViewsWithIds.put(R.id.no_record, 4);
    }

    public NotificationListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ToolbarBinding) bindings[1]
            , bindingComponent
            );
        ViewDataBinding toolbarBinding = this.includedBinding;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Flag 0x2 marks the initial pass, and the toolbar binding is reset too, so the first pass
        // refreshes both.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the toolbar has work queued, even when this binding's
        // own flag is clear.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable belongs to this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
