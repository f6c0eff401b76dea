/*
 * Binds a feedback section row that shows a Section's name, its failed-question count and its
 * formatted PI text. setSection stores the section, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings reads and clears the flags under the object lock, then pulls the three values
 * from the section and writes them to the text views. invalidateAll sets bit 0x2 so that the next
 * pass refreshes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.Section;

public final class RowFeedbackBinding extends SectionHeaderBinding  {

    /**
     * Only the divider line is found by id, in slot 4; slots 0 to 3 come from layout tags and hold
     * the views passed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rowfeedback_line, 4);
    }
    public long mDirtyFlags = -1L;

    public RowFeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // the layout's views are looked up once and handed to the base binding
    private RowFeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                );
        // The mapping tags are cleared from the four tagged views once they have been found.
        this.countText.setTag(null);
        this.rowLayout.setTag(null);
        this.headerText.setTag(null);
        this.piText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        long dirtyFlags = 0;
        String sectionPI = null;
        int sectionNoOfFailQuestion = 0;
        String sectionSectionName = null;
        String sectionNoOfFailQuestionString = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Section section = this.section;
        // Either bit in 0x3 triggers the refresh: 0x1 after setSection, 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null section the count stays 0, so countText gets "0" while the name and PI
            // stay null; otherwise Integer.toString gives decimal text, so 3 failed questions
            // shows as "3".
            if (section != null) {
                // read section.sectionName
                sectionSectionName = section.getSectionName();
                // read section.noOfFailQuestion
                sectionNoOfFailQuestion = section.getNoOfFailQuestion();
                // read section.sectionPI
                sectionPI = section.formattedSectionPI();
            }


                // read Integer.toString(sectionNoOfFailQuestion)
                sectionNoOfFailQuestionString = Integer.toString(sectionNoOfFailQuestion);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are written together whenever either bit is set, with no tracking
            // per field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, sectionNoOfFailQuestionString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, sectionSectionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.piText, sectionPI);
        }
    }

    @Override
    public final void setSection(Section cp) {
        this.section = cp;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, so an early setSection still leads to
            // a full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.section);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than section is rejected by returning false.
        if (BR.section == variableId) {
            setSection((Section) variable);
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
