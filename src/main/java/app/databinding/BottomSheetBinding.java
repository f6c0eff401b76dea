/*
 * Holds the view lookup for a bottom sheet of action rows. The constructor finds 22 view slots,
 * keeps only the root ConstraintLayout through the parent constructor and schedules a pass. With
 * no variables, setVariable rejects every id and executeBindings only clears dirtyFlags. The flag
 * cycle set in invalidateAll and read in hasPendingBindings therefore carries no view writes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class BottomSheetBinding extends ContainerBinding2 {

    /**
     * Maps each row, divider, action and cancel button id to its slot; slot 0 is not listed and
     * holds the ConstraintLayout passed to the parent.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.firstRow, 1);
        viewIdMap.put(R.id.bottomsheet_snapshot, 2);
        viewIdMap.put(R.id.bottomsheet_map, 3);
        viewIdMap.put(R.id.bottomsheet_transfer, 4);
        viewIdMap.put(R.id.bottomsheet_copy, 5);
        viewIdMap.put(R.id.bottomsheet_delete, 6);
        viewIdMap.put(R.id.dividerView1, 7);
        viewIdMap.put(R.id.row2, 8);
        viewIdMap.put(R.id.bottomsheet_mobilink, 9);
        viewIdMap.put(R.id.bottomsheet_edit, 10);
        viewIdMap.put(R.id.bottomsheet_resend, 11);
        viewIdMap.put(R.id.bottomsheet_flag, 12);
        viewIdMap.put(R.id.bottomsheet_recursion, 13);
        viewIdMap.put(R.id.bottomsheet_remove_statistics, 14);
        viewIdMap.put(R.id.dividerView2, 15);
        viewIdMap.put(R.id.row3, 16);
        viewIdMap.put(R.id.bottomsheet_edit_history, 17);
        viewIdMap.put(R.id.bottomsheet_history, 18);
        viewIdMap.put(R.id.bottomsheet_readHistory, 19);
        viewIdMap.put(R.id.bottomsheet_email_history, 20);
        viewIdMap.put(R.id.bottomsheet_btnCancel, 21);
    }
    /**
     * The starting -1 has every bit set until the constructor's invalidateAll narrows it to 0x1;
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;
    public BottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is the largest slot, 21, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIdMap));
    }

    private BottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 0 is kept; the actions in slots 1 to 21 are cast below but not stored on this
        // object.
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        // Views this binding does not keep are still type-checked.
        AppCompatButton bottomsheetBtnCancel = (AppCompatButton) bindings[21];
        AppCompatTextView bottomsheetCopy = (AppCompatTextView) bindings[5];
        AppCompatTextView bottomsheetDelete = (AppCompatTextView) bindings[6];
        AppCompatTextView bottomsheetEdit = (AppCompatTextView) bindings[10];
        AppCompatTextView bottomsheetEditHistory = (AppCompatTextView) bindings[17];
        AppCompatTextView bottomsheetEmailHistory = (AppCompatTextView) bindings[20];
        AppCompatTextView bottomsheetFlag = (AppCompatTextView) bindings[12];
        AppCompatTextView bottomsheetHistory = (AppCompatTextView) bindings[18];
        AppCompatTextView bottomsheetMap = (AppCompatTextView) bindings[3];
        AppCompatTextView bottomsheetMobilink = (AppCompatTextView) bindings[9];
        AppCompatTextView bottomsheetReadHistory = (AppCompatTextView) bindings[19];
        AppCompatTextView bottomsheetRecursion = (AppCompatTextView) bindings[13];
        AppCompatTextView bottomsheetRemoveStatistics = (AppCompatTextView) bindings[14];
        AppCompatTextView bottomsheetResend = (AppCompatTextView) bindings[11];
        AppCompatTextView bottomsheetSnapshot = (AppCompatTextView) bindings[2];
        AppCompatTextView bottomsheetTransfer = (AppCompatTextView) bindings[4];
        View dividerView1 = (View) bindings[7];
        View dividerView2 = (View) bindings[15];
        ConstraintLayout firstRow = (ConstraintLayout) bindings[1];
        ConstraintLayout row2 = (ConstraintLayout) bindings[8];
        ConstraintLayout row3 = (ConstraintLayout) bindings[16];
        // Clears the root layout's tag and stores this binding under R.id.dataBinding on the root,
        // so it can be retrieved from that view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no values to write, so a pass only marks the binding clean, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so any id, including one meant for another binding, returns
        // false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
