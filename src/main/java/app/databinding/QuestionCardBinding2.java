/*
 * Binds a question card to a QuestionModel. The title view shows the question title, with a
 * trailing asterisk when the question is required, and the model also drives the title's font
 * style and the bottom margin of rootLayout2. setQuestion and setVariable store the model, mark
 * bit 1 and request a rebind, while invalidateAll marks bit 2. executeBindings snapshots and
 * clears the bits under the lock, derives bit 4 or 8 from the required state, and then writes the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.magnitudegoldkotlin.utils.FlowLayout;
import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;


public final class QuestionCardBinding2 extends QuestionCardBinding {

    /**
     * Holds slots 2 to 6 keyed by view id; slots 0 and 1 are not in the map.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ct_17_constLay, 2);
        VIEW_IDS.put(R.id.ct_17_flow_layout, 3);
        VIEW_IDS.put(R.id.ct_17_constView, 4);
        VIEW_IDS.put(R.id.ct_17_txtTitle, 5);
        VIEW_IDS.put(R.id.ct_17_imgSelect, 6);
    }

    public long dirtyFlags;
    /**
     * The FrameLayout from slot 0, whose bottom margin is set from the question.
     */
    public final FrameLayout rootLayout2;

    public QuestionCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, VIEW_IDS));
    }

    private QuestionCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[4], (FlowLayout) bindings[3], (AppCompatButton) bindings[6], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.rootLayout2 = (FrameLayout) bindings[0];
        this.rootLayout2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        String str;
        QuestionCardBinding2 question;
        String str2;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so a setQuestion made during the pass
            // leaves a fresh bit for the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuestionModel question2 = this.mQuestion;
        String str3 = null;
        boolean datafalse = false;
        // Matches bit 1 (a question was set) or bit 2 (invalidateAll); a null question counts as
        // not required.
        if ((dirtyFlags2 & 3) != 0) {
            if (question2 != null) {
                datafalse = question2.getRequired();
            }
            if ((dirtyFlags2 & 3) != 0) {
                // Bit 8 marks a required question and bit 4 an optional one; exactly one of them
                // is added whenever mask 3 matched.
                if (datafalse) {
                    dirtyFlags2 |= 8;
                } else {
                    dirtyFlags2 |= 4;
                }
            }
        }
        // Mask 12 matches only when one of those bits was added, so the title is read only in a
        // pass that will write it.
        if ((12 & dirtyFlags2) != 0) {
            if (question2 != null) {
                str3 = question2.getQuestionTitle();
            }
            if ((dirtyFlags2 & 8) != 0) {
                question = this;
                // For a required question titled Age this gives Age*.
                str2 = str3 + '*';
            } else {
                question = this;
                str2 = null;
            }
            str = str2;
        } else {
            question = this;
            str3 = null;
            str = null;
        }
        if ((dirtyFlags2 & 3) != 0) {
            // An optional question shows its title unchanged, so Age stays Age; a null question
            // leaves the text null.
            if (!datafalse) {
                str = str3;
            }
            TextViewBindingAdapter.setText(question.titleText, str);
            // Font style and margin are passed the model, which may be null, on every pass that
            // writes the text.
            MagnitudeModelsKt.setFontStyle(question.titleText, question2);
            MagnitudeModelsKt.setBottomMargin(question.rootLayout2, question2);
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
            // 2 is the invalidate bit. It is assigned, which drops any pending 1, but mask 3 in
            // executeBindings still covers it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setQuestion(QuestionModel question2) {
        this.mQuestion = question2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of BR.question before the rebind is requested.
        notifyPropertyChanged(BR.question);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.question is accepted. A value of another type fails the cast with
        // ClassCastException, and null is stored as no question.
        boolean variableSet = true;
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
