/*
 * Binds a dialog layout that has an included common dialog header, a form container, an edit text
 * and a submit button, and exposes them through the base class fields. The static tables tell
 * mapBindings which view goes into which slot of a five-element array. Slot 0 is the root, slot 1
 * is the included header, and slots 2 to 4 are the views listed by id. No variables are bound, so
 * invalidation, the pending check and executeBindings mostly pass through to the header binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.talvatec.R;

public final class AddDbValueDialogBinding extends IncludedContentBindingBase {

    public long mDirtyFlags = -1L;

    public static final IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots in total, and setIncludes below records that the root in slot 0 contains the
        // header include, whose binding is stored in slot 1.
        sIncludes = new IncludedLayouts(5);
        String[] _includes1 =
                new String[]{"common_dialog_header"};
        sIncludes.setIncludes(0, _includes1, new int[]{1},
                new int[]{R.layout.common_dialog_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogAddDbValue, 2);
        sViewsWithIds.put(R.id.edtAddDbrValue, 3);
        sViewsWithIds.put(R.id.dialogGroup_btnSubmit, 4);
    }

    public AddDbValueDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // the views are mapped once and then handed to the base binding
    private AddDbValueDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CommonHeaderBinding) bindings[1], (ConstraintLayout) bindings[0]);
        final ConstraintLayout dialogAddDbValue = (ConstraintLayout) bindings[2];
        final AppCompatButton dialogGroupBtnSubmit = (AppCompatButton) bindings[4];
        final AppCompatEditText edtAddDbrValue = (AppCompatEditText) bindings[3];
        // Registers the header as a child binding so it follows this binding's lifecycle owner.
        setContainedBinding(header);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses, and any non-zero value makes
                // hasPendingBindings report true until executeBindings resets it to zero.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
