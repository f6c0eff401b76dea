/*
 * Binds a QuestionModel to a row whose questionText shows the question's short name and font
 * style. The row also holds an included layout with its own binding. Dirty bit 0x2 records a new
 * question and 0x4 a full invalidate, and executeBindings applies the text and style when either
 * is set. After that it always runs the included binding's pending work. invalidateAll and
 * hasPendingBindings also reach into the included binding, so the row and its header are refreshed
 * and reported together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.QuestionModel;

public final class AdvanceCtRowBinding extends QuestionBinding  {

    /**
     * Seven view slots. The root at slot 0 holds one include, advance_ct_row_remove, which fills
     * slot 2 with a binding of its own.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(
        7);
    static {
        String[] layoutNames = {"advance_ct_row_remove"};
        INCLUDES.setIncludes(0, layoutNames, new int[] {2}, new int[] {R.layout.advance_ct_row_remove});
    }

    /**
     * Views located by id go to slots 3 to 6. Slots 0, 1 and 2 are not in this table.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.row_advance_const_view, 3);
        VIEW_IDS.put(R.id.row_txtSelection, 4);
        VIEW_IDS.put(R.id.row_edtCompareValue1, 5);
        VIEW_IDS.put(R.id.row_edtCompareValue2, 6);
    }

    public AdvanceCtRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private AdvanceCtRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, (IconBinding) bindings[2], (AppCompatTextView) bindings[1],
                (AppCompatEditText) bindings[5], (AppCompatEditText) bindings[6], (AppCompatTextView) bindings[4]);
        // only type-checked, no binding field
        final ConstraintLayout row_advance_const_view = (ConstraintLayout) bindings[3];
        ViewDataBinding includedHeader = this.includedHeader;
        if(includedHeader != null) {
            // Registers the included binding as contained in this one rather than standing alone.
            setContainedBinding(includedHeader);
        }
        final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.questionText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so one call refreshes the row and its include.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, so a caller waiting for a settled view waits for
        // both.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setQuestion(QuestionModel Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // ORed in, so a pending 0x4 from invalidateAll survives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final QuestionModel question = mQuestion;
        java.lang.String questionQuestionShortName = null;
        // Example: a new row with a question set holds 0x4 | 0x2 = 0x6, and 0x6 & 0x6 is non-zero,
        // so the short name is read. With a null question the name stays null and the view is
        // cleared.
        if ((dirtyFlags & 0x6L) != 0) {



                if (question != null) {
                    // read question.getShortName()
                    questionQuestionShortName = question.getShortName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.questionText, questionQuestionShortName);
            // setFontStyle receives the question even when it is null.
            com.talvatec.data.MagnitudeModelsKt.setFontStyle(this.questionText, question);
        }
        // This call sits outside the flag checks, so the header's own pending bindings run on
        // every pass of this row.
        executeBindingsOn(this.includedHeader);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.question is accepted. Other ids return false, and a value of the wrong type
        // makes the cast throw.
        if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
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
