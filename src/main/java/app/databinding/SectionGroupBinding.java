/*
 * Shows a group question's name in firstTextView above a section list with add and remove
 * controls. setSectionGroupQuestion stores the model, raises bit 0x1 and requests a rebind, while
 * invalidateAll raises 0x2. When either bit is set, executeBindings reads the group name and
 * writes it to the text view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.talvatec.BR;
import com.talvatec.R;

public final class SectionGroupBinding extends SectionGroupQuestionBinding  {

    /**
     * Ids fill slots 2 to 6. Slot 0 is the root ConstraintLayout and slot 1 is firstTextView, so
     * mapBindings needs seven entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.section_recyclerview, 2);
        sViewsWithIds.put(R.id.row_imgAddNew, 3);
        sViewsWithIds.put(R.id.row_imgDel, 4);
        sViewsWithIds.put(R.id.row_txtAddMore, 5);
        sViewsWithIds.put(R.id.row_txtRemove, 6);
    }

    public SectionGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SectionGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This base constructor takes the root view first and bindingComponent last, unlike the
        // other bindings here, so the arguments must follow that order.
        super(root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , bindingComponent
            );
        this.firstTextView.setTag(null);
        this.rootLayout.setTag(null);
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
    public final void setSectionGroupQuestion(com.talvatec.data.GroupQuestionModel SectionGroupQuestion) {
        // The model is stored in the base class's field before the flag is set, so the requested
        // rebind sees the new model.
        this.sectionGroupQuestion = SectionGroupQuestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sectionGroupQuestion);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flags under the lock lets a later setter call
        // schedule its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy keeps this pass on one model even if the field is reassigned in the
        // meantime.
        com.talvatec.data.GroupQuestionModel sectionGroupQuestion = this.sectionGroupQuestion;
        java.lang.String groupName = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // A null model leaves groupName null, and that null is what the text view receives.
            if (sectionGroupQuestion != null) {
                // read sectionGroupQuestion.groupName
                groupName = sectionGroupQuestion.getGroupName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, groupName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the section group question id is accepted, and a value of the wrong type fails the
        // cast.
        if (BR.sectionGroupQuestion == variableId) {
            setSectionGroupQuestion((com.talvatec.data.GroupQuestionModel) variable);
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
