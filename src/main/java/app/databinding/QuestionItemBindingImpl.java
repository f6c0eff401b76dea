/*
 * Binds a question row. A Boolean flag chooses whether the question text is the model's short name
 * or its title, and a '*' is appended to the title when the question is required; the row's font
 * and bottom margin follow the model. setQuestion (0x2), setFlag (0x4) and invalidateAll (0x8) set
 * dirty bits, and executeBindings snapshots and clears them under lock. It then adds branch bits
 * (0x80/0x40 for the flag, 0x20/0x10 for required) so later steps know which branch was taken. An
 * included header binding is invalidated, checked and rebound along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.magnitudegoldkotlin.utils.FlowLayout;
import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;


public final class QuestionItemBindingImpl extends QuestionFlowBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] layouts = {"advance_ct_row_remove"};
        // The include sits inside the view at slot 1 and its binding takes slot 3. The flow layout
        // takes slot 4 and the root frame slot 0, which makes five slots.
        sIncludes.setIncludes(1, layouts, new int[] {3}, new int[] {R.layout.advance_ct_row_remove});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ct_6_flow_layout, 4);
    }
    // views
    public final FrameLayout frameLayout;

    public QuestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (IconBinding) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (FlowLayout) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        if (this.includedHeader != null) {
            setContainedBinding(this.includedHeader);
        }
        this.ct6ConstLay.setTag(null);
        this.questionText.setTag(null);
        // The root frame at slot 0 is kept in this class's own field, because the super call does
        // not take it.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-stale bit, and the header is invalidated too.
                mDirtyFlags = 0x8L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setQuestion(QuestionModel Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.question);
        requestRebind();
    }

    @Override
    public final void setFlag(Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.flag);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        QuestionModel question = mQuestion;
        Boolean flag = mFlag;
        boolean questionGetRequired = false;
        // 0x80/0x40 mark the flag's true/false branch, 0x20/0x10 the required true/false branch
        long flagDirty = dirtyFlags & 0xeL;
        boolean flagGetBoolean;

        if (flagDirty != 0L) {
            // safeUnbox turns a null flag into false, so an unset flag selects the title branch.
            flagGetBoolean = safeUnbox(flag);
            if (flagDirty != 0L) {
                if (flagGetBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        else {
            flagGetBoolean = false;
        }
        String questionShortName;
        if ((dirtyFlags & 0xc0L) != 0L) {
            // required is read only when the flag is false, since the short-name branch does not
            // need it. With a null question it stays false.
            long requiredDirty = dirtyFlags & 0x40L;
            if (requiredDirty != 0L) {
                if (question != null) {
                    questionGetRequired = question.getRequired();
                }
                if (requiredDirty != 0L) {
                    if (questionGetRequired) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // The short name is read only on the flag-true branch; otherwise it stays null.
            if ((dirtyFlags & 0x80L) != 0L && question != null) {
                questionShortName = question.getShortName();
            }
            else {
                questionShortName = null;
            }
        }
        else {
            questionShortName = null;
        }
        String questionValue;
        String questionValueAppended;
        // 0x30 means required was evaluated. Only when it is true (0x20) does the title get a
        // trailing '*'.
        if ((dirtyFlags & 0x30L) != 0L) {
            if (question != null) {
                questionValue = question.getQuestionTitle();
            }
            else {
                questionValue = null;
            }
            questionValueAppended = (dirtyFlags & 0x20L) != 0L ? questionValue + '*' : null;
        }
        else {
            questionValue = null;
            questionValueAppended = null;
        }
        // When the flag is false, a required question shows the starred title (title "Age" gives
        // "Age*") and an optional one shows "Age" unchanged. When the flag is true, questionValue
        // is dropped because the short name is used instead.
        if ((dirtyFlags & 0x40L) != 0L) {
            if (questionGetRequired) {
                questionValue = questionValueAppended;
            }
        }
        else {
            questionValue = null;
        }
        long textDirty = dirtyFlags & 0xeL;
        String questionString = null;
        if (textDirty != 0L) {
            // For example, flag true with short name "Q1" gives "Q1", while a false or null flag
            // gives the title worked out above.
            if (flagGetBoolean) {
                    questionString = questionShortName;
            }
            else {
                    questionString = questionValue;
            }
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.questionText, questionString);
        }
        // Font style and bottom margin depend only on the question. They are redone when the
        // question changes (0x2) or everything is stale (0x8), but not when only the flag changes.
        if ((dirtyFlags & 0xaL) != 0L) {
            MagnitudeModelsKt.setFontStyle(this.questionText, question);
            MagnitudeModelsKt.setBottomMargin(this.frameLayout, question);
        }
        // Runs the included header's pending bindings in the same pass.
        executeBindingsOn(this.includedHeader);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for the question and flag ids. A value of the wrong type throws
        // ClassCastException in the cast.
        if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
        }
        else if (BR.flag == variableId) {
            setFlag((Boolean) variable);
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
