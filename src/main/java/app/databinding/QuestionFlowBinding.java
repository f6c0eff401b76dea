/*
 * Shows one question's title in a text view, adding an asterisk when the question is required, and
 * passes the question to font-style and bottom-margin helpers. setQuestion stores the model, sets
 * dirty bit 0x1 and requests a rebind. invalidateAll uses bit 0x2 to force the same work without a
 * new model. executeBindings later snapshots and clears the bits, rebuilds the title and applies
 * it.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.talvatec.BR;
import com.talvatec.R;

public final class QuestionFlowBinding extends QuestionTagsBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 come from ids. Slot 0 is the container and slot 1 is the summary text, and
        // both are captured without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ct_2_constLay, 2);
        sViewsWithIds.put(R.id.ct_2_flow_layout, 3);
    }
    // views
    public final android.widget.FrameLayout container;

    public QuestionFlowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private QuestionFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.app.magnitudegoldkotlin.utils.FlowLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.summaryText.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from the question bit 0x1. Both fall
                // inside the 0x3 mask that executeBindings checks.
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
    public final void setQuestion(com.talvatec.data.QuestionModel Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's observers that the question property changed before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock. A setQuestion call made during this
        // pass therefore raises a fresh bit and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvatec.data.QuestionModel question = mQuestion;
        boolean required = false;
        java.lang.String questionQuestionAndroidxDatabindingObservableFieldFlaggedRequired = null;
        java.lang.String questionQuestionAndroidxDatabindingObservableFieldFlaggedRequiredTrueStringJavaLangCharacterAsteriskElseQuestionQuestionAndroidxDatabindingObservableFieldFlaggedRequired = null;
        java.lang.String questionQuestionAndroidxDatabindingObservableFieldFlaggedQuestionTitle = null;

        // A null question leaves required false, so the title path below treats the question as
        // optional.
        if ((dirtyFlags & 0x3L) != 0) {
                if (question != null) {
                    // read question.required
                    required = question.getRequired();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 marks a required question, 0x4 an optional one
                if(required) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Mask 0xc covers both the required and the optional bit, so the title is read whenever
        // either bit was set above.
        if ((dirtyFlags & 0xcL) != 0) {
                if (question != null) {
                    // read question.questionTitle
                    questionQuestionAndroidxDatabindingObservableFieldFlaggedQuestionTitle = question.getQuestionTitle();
                }


                // Example: title "Age" with required true gives "Age*". A null title gives "null*"
                // under Java string concatenation.
                if((dirtyFlags & 0x8L) != 0) {
                    // read question.questionTitle + '*'
                    questionQuestionAndroidxDatabindingObservableFieldFlaggedRequiredTrueStringJavaLangCharacterAsteriskElseQuestionQuestionAndroidxDatabindingObservableFieldFlaggedRequired = questionQuestionAndroidxDatabindingObservableFieldFlaggedQuestionTitle + '*';
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {





                // read question.required ? question.questionTitle + '*' : question.questionTitle
                questionQuestionAndroidxDatabindingObservableFieldFlaggedRequired = ((required) ? (questionQuestionAndroidxDatabindingObservableFieldFlaggedRequiredTrueStringJavaLangCharacterAsteriskElseQuestionQuestionAndroidxDatabindingObservableFieldFlaggedRequired) : (questionQuestionAndroidxDatabindingObservableFieldFlaggedQuestionTitle));
        }
        // All three views are updated together, and the helpers receive the question even when it
        // is null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.summaryText, questionQuestionAndroidxDatabindingObservableFieldFlaggedRequired);
            com.talvatec.data.MagnitudeModelsKt.setFontStyle(this.summaryText, question);
            com.talvatec.data.MagnitudeModelsKt.setBottomMargin(this.container, question);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the question id is accepted. A value of another type fails the cast with
        // ClassCastException.
        if (BR.question == variableId) {
            setQuestion((com.talvatec.data.QuestionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }
}
