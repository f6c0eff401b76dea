/*
 * Binds a section header: the title view shows the SectionQuestion's section name, and a nested
 * RecyclerView is exposed for the section's rows. setSectionQuestion marks bit 1 and invalidateAll
 * marks bit 2. executeBindings snapshots and clears both bits under the lock, and rewrites the
 * title whenever either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.SectionQuestion;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SectionQuestionBinding4 extends SectionQuestionBinding3 {

    /**
     * Only the RecyclerView has an id-keyed slot, 2; slots 0 and 1 are not in the map.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.sectionNormalRecyclerview, 2);
    }

    public long dirtyFlags;

    public SectionQuestionBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null, VIEW_IDS));
    }

    private SectionQuestionBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to the text view and slot 0 to the ConstraintLayout; the binding
        // component goes last to the parent.
        super(root, (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], bindingComponent);
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = null;
        SectionQuestion question = this.mSectionQuestion;
        // A null section leaves str null, so the title is cleared rather than kept.
        if ((dirtyFlags2 & 3) != 0 && question != null) {
            str = question.getSectionName();
        }
        if ((dirtyFlags2 & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns the invalidate bit, which mask 3 in executeBindings still catches.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setSectionQuestion(SectionQuestion question) {
        this.mSectionQuestion = question;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.sectionQuestion);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.sectionQuestion is accepted; other ids return false without changing any state.
        if (BR.sectionQuestion == variableId) {
            setSectionQuestion((SectionQuestion) variable);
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
