/*
 * Binds a question-group row. The group name text comes from a GroupQuestionModel, while a section
 * RecyclerView and the add and remove texts go to the base class for callers to wire up. setGroup,
 * or setVariable with BR.group, stores the model, marks bit 0x1 and requests a rebind, and
 * invalidateAll marks bit 0x2. executeBindings takes and resets the flags, then writes
 * getGroupName() into groupNameText if either bit was set, or null when no group is stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.GroupQuestionModel;

public final class GroupQuestionRowBinding extends GroupQuestionBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These five ids fill slots 2 to 6. Slot 0 is the root, and slot 1, the group name text,
        // is not listed here.
        sViewsWithIds.put(R.id.section_recyclerview, 2);
        sViewsWithIds.put(R.id.row_imgAddNew, 3);
        sViewsWithIds.put(R.id.row_imgDel, 4);
        sViewsWithIds.put(R.id.row_txtAddMore, 5);
        sViewsWithIds.put(R.id.row_txtRemove, 6);
    }

    public long mDirtyFlags = -1L;

    public GroupQuestionRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // the views are mapped once and then handed to the base binding
    private GroupQuestionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6], (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[2], bindingComponent);
        final AppCompatImageView rowImgAddNew = (AppCompatImageView) bindings[3];
        final AppCompatImageView rowImgDel = (AppCompatImageView) bindings[4];
        groupNameText.setTag(null);
        groupLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final void setGroup(GroupQuestionModel group) {
        // The field is assigned before the flag is set, so the rebind that follows reads the new
        // model.
        this.mGroup = group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and reset under the lock; a setGroup during the pass sets 0x1 again and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String groupGroupName = null;
        GroupQuestionModel group = mGroup;

        // Example: with flags 0x1 from setGroup, 0x1 & 0x3 = 0x1, so the name is read; with flags
        // 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (group != null) {
                    // read group.getGroupName()
                    groupGroupName = group.getGroupName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.groupNameText, groupGroupName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.group == variableId) {
            // A non-null value that is not a GroupQuestionModel makes this cast throw
            // ClassCastException.
            setGroup((GroupQuestionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
