/*
 * Shows the question name from a SortByQuestions value in a single text view. setSortByQuestions
 * stores the value and sets bit 1, and invalidateAll sets bit 2. executeBindings takes the bits
 * under the lock and writes the text when either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.SortByQuestions;

public final class QuestionNameBinding extends SortByBinding2 {

    // variables
    public long dirtyFlags = -1;

    public QuestionNameBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so the 2-slot array holds only the root and the one text view found
        // by its layout tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private QuestionNameBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (AppCompatTextView) views[1]);

        ((ConstraintLayout) views[0]).setTag(null);
        txtQuestionName.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        final SortByQuestions questions;
        final long dirtyFlags;
        String questionName = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        questions = this.sortByQuestions;

        // A null questions value leaves questionName null, and null is written as the text.
        if ((dirtyFlags & 0x3) != 0 && questions != null) {
            questionName = questions.getQuestionName();
        }

        // Example: after invalidateAll the bits are 2, and 2 & 0x3 is non-zero, so the text is
        // written even if no value has been assigned yet.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.txtQuestionName, questionName);
        }
    }

    @Override
    public final synchronized boolean hasPendingBindings() {
        return this.dirtyFlags != 0;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 1, which does no harm because both bits lead to
            // the same update.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    // setters
    @Override
    public final void setSortByQuestions(SortByQuestions questions) {
        this.sortByQuestions = questions;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.sortByQuestions);
        // The text changes only when the scheduled bind runs, not inside this setter.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.sortByQuestions == variableId) {
            setSortByQuestions((SortByQuestions) variable);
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
