/*
 * Binds a group-question row, whose title text shows the group name of the GroupQuestionModel set
 * through setGroupQuestion or setVariable. Setters mark a dirty bit and request a rebind, and
 * executeBindings takes the bits and writes only what they cover. Bit 0x1 means the model changed
 * and 0x2 means everything was invalidated.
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

@SuppressWarnings("ALL")
public final class GroupQuestionBindingImpl extends GroupQuestionBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by id but are not passed to the base constructor.
        sViewsWithIds.put(R.id.repetative_recyclerview, 2);
        sViewsWithIds.put(R.id.row_imgAddNew, 3);
        sViewsWithIds.put(R.id.row_imgDel, 4);
        sViewsWithIds.put(R.id.row_txtAddMore, 5);
        sViewsWithIds.put(R.id.row_txtRemove, 6);
    }

    // variables
    public long mDirtyFlags = -1;

    public GroupQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private GroupQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title, 5 and 6 the row_txtAddMore and row_txtRemove views, 0 the root and
        // 2 the RecyclerView.
        super( root,
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[2],
                bindingComponent);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock means a setter that runs during the bind sets
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvatec.data.GroupQuestionModel groupModel = mGroupQuestion;
        java.lang.String textString = null;
        long groupDirty = dirtyFlags & 0x3L;
        // Example: flags 0x1 give groupDirty 0x1, so getGroupName is read and shown; with a null
        // model the text stays null and null is passed to the adapter.
        if (groupDirty != 0 && groupModel != null) {
            textString = groupModel.getGroupName();
        }
        if (groupDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, textString);
        }
    }

    @Override
    public void setGroupQuestion(GroupQuestionModel groupModel) {
        this.mGroupQuestion = groupModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.groupQuestion);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id is ignored and reported with false.
        if (BR.groupQuestion == variableId) {
            setGroupQuestion((GroupQuestionModel) variable);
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
