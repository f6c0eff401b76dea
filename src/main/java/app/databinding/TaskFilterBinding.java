/*
 * Binding for a task filter pane built from a chip group, a search view, a select-all check box,
 * two edit texts, an apply button and several text and layout views, with no variables. The id
 * table fills slots 1 to 20. The constructor hands twelve of those views plus the slot-0 layout to
 * the SearchChipsBinding base. Its rebind pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.talvatec.R;

public final class TaskFilterBinding extends SearchChipsBinding {

    /**
     * Twenty ids take slots 1 to 20; slot 0 is the pane's own layout and is not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.conLaySetting, 1);
        sViewsWithIds.put(R.id.newtask_close, 2);
        sViewsWithIds.put(R.id.common_header_txtHeader, 3);
        sViewsWithIds.put(R.id.common_header_txtReset, 4);
        sViewsWithIds.put(R.id.newtask_ly_user, 5);
        sViewsWithIds.put(R.id.newtask_txt_user, 6);
        sViewsWithIds.put(R.id.userlistlayout, 7);
        sViewsWithIds.put(R.id.searchView, 8);
        sViewsWithIds.put(R.id.edtSearch, 9);
        sViewsWithIds.put(R.id.selectAllCheckBox, 10);
        sViewsWithIds.put(R.id.txtDone, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.rvuserlist, 13);
        sViewsWithIds.put(R.id.chip_user, 14);
        sViewsWithIds.put(R.id.newtask_ly_duedate, 15);
        sViewsWithIds.put(R.id.newtask_txt_duedate, 16);
        sViewsWithIds.put(R.id.taskFilterStartdate, 17);
        sViewsWithIds.put(R.id.taskFilterEnddate, 18);
        sViewsWithIds.put(R.id.newtask_txt_duedate_value, 19);
        sViewsWithIds.put(R.id.taskFilter_btn_apply, 20);
    }

    public TaskFilterBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots, the highest index 20 plus one, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private TaskFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot numbers: the chip group from
        // slot 14 comes first, and the edit text in slot 18 precedes the one in slot 17.
        super(bindingComponent, root
                , (ChipGroup) bindings[14]
                , (AppCompatTextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (RecyclerView) bindings[13]
                , (SearchView) bindings[8]
                , (AppCompatCheckBox) bindings[10]
                , (AppCompatButton) bindings[20]
                , (AppCompatEditText) bindings[18]
                , (AppCompatEditText) bindings[17]
                , (AppCompatTextView) bindings[11]
                , (ConstraintLayout) bindings[7]
        );
        // The slot-0 pane is the only bound view outside the id table; its tag is cleared after
        // mapping.
        this.tasklAsFilterBeginPane.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Nonzero keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // No expressions to evaluate; the pass only resets the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
