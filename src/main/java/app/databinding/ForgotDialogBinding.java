/*
 * Concrete binding for a layout that includes common_dialog_header. The constructor maps seven
 * views, passes the button from slot 5 and the header binding from slot 1 to ButtonBarBinding,
 * links the header as a child and invalidates everything. The layout has no variables, so each
 * binding pass only clears the flags and runs the header binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class ForgotDialogBinding extends ButtonBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // The root in slot 0 includes common_dialog_header, whose binding is placed in slot 1; the
        // other five ids take slots 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"common_dialog_header"}, new int[] {1}, new int[] { R.layout.common_dialog_header });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_forgot_editEmail, 2);
        sViewsWithIds.put(R.id.dialog_forgot_editUsername, 3);
        sViewsWithIds.put(R.id.dialog_forgot_txtMessage, 4);
        sViewsWithIds.put(R.id.dialog_forgot_btnOk, 5);
        sViewsWithIds.put(R.id.dialog_forgot_btnCancel, 6);
    }

    public ForgotDialogBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private ForgotDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Only slots 1 and 5 are handed to the super call; the other mapped views are not kept by
        // this binding.
        super(component, root, (AppCompatButton) bindings[5], (CommonHeaderBinding) bindings[1]);
        // childBinding is the header binding stored by the super call, cast to CommonHeaderBinding
        // for the calls below.
        ViewDataBinding childBinding = (CommonHeaderBinding) this.childBinding;
        if (childBinding != null) {
            setContainedBinding(childBinding);
        }
        
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the header is linked, because it also invalidates the header binding, which
        // keeps its own dirty state.
        invalidateAll();
    }

    /**
     * Clears the dirty flags and runs the included header's bindings.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(((CommonHeaderBinding) childBinding));
    }

    /**
     * Reports whether this binding or the included header has pending changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        if (((CommonHeaderBinding) childBinding).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks everything dirty, including the included header, and requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        ((CommonHeaderBinding) childBinding).invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
