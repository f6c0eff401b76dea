/*
 * Concrete binding that shows a section's name as a title above a recycler view.
 * setSectionQuestion or setVariable stores the section and sets dirty bit 1, while invalidateAll
 * sets bit 2. Each of these schedules a rebind. executeBindings later takes and clears the flags
 * under the lock and, if either bit was set, writes the section name into the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MobiSectionQuestion;

public final class SectionQuestionBinding2 extends SectionQuestionBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public SectionQuestionBinding2(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root layout at 0, the title at 1 and the recycler at 2. Only the
        // recycler has an entry in the id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the base constructor
    private SectionQuestionBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], bindingComponent);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sectionNormalRecyclerview, 2);
    }
    @Override
    public final void executeBindings() {
        String str = null;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Copying and clearing the flags together under the lock means a change arriving
            // during the update sets fresh bits and triggers another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        MobiSectionQuestion mobiSectionQuestion = this.sectionQuestion;
        // Mask 3 covers both bits. For example, after setSectionQuestion the flags are 1, and 1 &
        // 3 = 1, so the title is refreshed; after invalidateAll they are 2, which is also
        // non-zero.
        long j2 = j & 3;
        if (j2 != 0) {
            if (mobiSectionQuestion != null) {
                // A null section leaves str null, so the title is set to null text.
                str = mobiSectionQuestion.getSectionName();
            }
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the constructor's -1 with bit 2 alone, which the
            // mask in executeBindings still catches.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setSectionQuestion(MobiSectionQuestion mobiSectionQuestion) {
        this.sectionQuestion = mobiSectionQuestion;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        // notifyPropertyChanged informs registered property listeners, separately from scheduling
        // the view update that follows.
        notifyPropertyChanged(BR.sectionQuestion);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.sectionQuestion == variableId) {
            // The cast throws ClassCastException if the value is not a MobiSectionQuestion, while
            // null passes the cast.
            setSectionQuestion((MobiSectionQuestion) variable);
        } else {
            // Unknown ids return false so the caller can tell the variable was not accepted.
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
