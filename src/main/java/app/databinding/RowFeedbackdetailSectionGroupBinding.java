/*
 * Shows a GroupQuestionModel's group name. setSectionGroup stores the model, sets 0x1 and requests
 * a rebind, and executeBindings writes the name into the title view. The RecyclerView is only
 * located here; nothing in this binding fills it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.GroupQuestionModel;

/**
 * Shows a section group's name above the list of its questions.
 */
public final class RowFeedbackdetailSectionGroupBinding extends SectionGroupBinding2 {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id. The bound title in slot 1 and the root in slot 0
        // are found by their tags.
        sViewsWithIds.put(R.id.row_feedbackdetail_section_group_recyclerview, 2);
    }

    /**
     * Bit 0x1: sectionGroup changed; bit 0x2: full rebind.
     */
    public long mDirtyFlags = -1L;

    public RowFeedbackdetailSectionGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RowFeedbackdetailSectionGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SectionGroupBinding2 takes the root view first, then title, layout and list, and the
        // component last.
        super(root, (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], bindingComponent);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setSectionGroup(GroupQuestionModel sectionGroup) {
        // A null group is accepted, and the next pass then sets the title to null.
        this.sectionGroup = sectionGroup;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sectionGroup);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset under one lock, so a setter that runs during the pass
            // keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        GroupQuestionModel sectionGroup = this.sectionGroup;
        String groupName = null;
        // Example: a group named G shows G in titleView, whether the pass came from
        // setSectionGroup (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0 && sectionGroup != null) {
            groupName = sectionGroup.getGroupName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, groupName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false, and a value that is not a GroupQuestionModel fails the cast.
        if (BR.sectionGroup == variableId) {
            setSectionGroup((GroupQuestionModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
