/*
 * Binds a bottom sheet of actions: a cancel button, fifteen text-view actions, two dividers and
 * the content layout, with no data variables. Construction maps the views into a 22-slot array,
 * passes them to the base constructor by position, tags the root with the binding and marks it
 * dirty. Because nothing is bound, executeBindings then just clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.talvatec.R;

public final class BottomSheetActionsBinding extends ContactDetailsBinding  {

    /**
     * Each id gets a fixed slot from 1 to 21. Slot 0 holds the root ConstraintLayout, so the array
     * passed to mapBindings needs 22 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.firstRow, 1);
        sViewsWithIds.put(R.id.bottomsheet_snapshot, 2);
        sViewsWithIds.put(R.id.bottomsheet_map, 3);
        sViewsWithIds.put(R.id.bottomsheet_transfer, 4);
        sViewsWithIds.put(R.id.bottomsheet_edit, 5);
        sViewsWithIds.put(R.id.bottomsheet_copy, 6);
        sViewsWithIds.put(R.id.dividerView1, 7);
        sViewsWithIds.put(R.id.row2, 8);
        sViewsWithIds.put(R.id.bottomsheet_mobilink, 9);
        sViewsWithIds.put(R.id.bottomsheet_delete, 10);
        sViewsWithIds.put(R.id.bottomsheet_flag, 11);
        sViewsWithIds.put(R.id.bottomsheet_resend, 12);
        sViewsWithIds.put(R.id.bottomsheet_recursion, 13);
        sViewsWithIds.put(R.id.bottomsheet_remove_statistics, 14);
        sViewsWithIds.put(R.id.dividerView2, 15);
        sViewsWithIds.put(R.id.row3, 16);
        sViewsWithIds.put(R.id.bottomsheet_history, 17);
        sViewsWithIds.put(R.id.bottomsheet_readHistory, 18);
        sViewsWithIds.put(R.id.bottomsheet_email_history, 19);
        sViewsWithIds.put(R.id.bottomsheet_edit_history, 20);
        sViewsWithIds.put(R.id.bottomsheet_btnCancel, 21);
    }

    public BottomSheetActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private BottomSheetActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views follow the base constructor's parameter order, which is sorted by id name
        // rather than by slot: copy is slot 6, delete is slot 10, edit is slot 5, and so on. All
        // of them share one type, so a wrong index still compiles and wires an action to the wrong
        // view.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[15]
            );
        // contentLayout is the slot 0 view, and its layout tag is cleared once the view has been
        // captured.
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Raises the dirty bit so that the first pending rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only meaningful bit here, and hasPendingBindings reports true while
                // any bit is set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
