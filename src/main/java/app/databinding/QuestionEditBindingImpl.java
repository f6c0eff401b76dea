/*
 * Binds a question row with an edit field, hint text and an included header. The question and
 * flagged setters mark bits 0x2 and 0x4, and invalidateAll marks 0x8. executeBindings turns these
 * into derived bits that choose the hint text, then styles the hint and the root from the question
 * and lets the header bind. Each invalidate and each pending check also reaches the header.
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
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;

@SuppressWarnings("ALL")
public final class QuestionEditBindingImpl extends QuestionAnswerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root FrameLayout, 1 a ConstraintLayout that holds the included
        // header at slot 3, 2 a text view, and 4 and 5 the views registered by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                6);
        sIncludes.setIncludes(1, new String[]{"advance_ct_row_remove"}, new int[]{3}, new int[]{R.layout.advance_ct_row_remove});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ct_13_constEditText, 4);
        sViewsWithIds.put(R.id.ct_13_edtText, 5);
    }

    // views
    public final android.widget.FrameLayout frameRoot;
    // variables
    public long mDirtyFlags = -1;

    public QuestionEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private QuestionEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (IconBinding) bindings[3], (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[1], (AppCompatEditText) bindings[5], (AppCompatTextView) bindings[2]);
        ViewDataBinding header = this.includedHeader;
        if (header != null) {
            setContainedBinding(header);
        }
        this.ct13ConstLay.setTag(null);
        this.hintText.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is bit 0x8, the full-invalidate bit.
            mDirtyFlags = 8;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvatec.data.QuestionModel question = mQuestion;
        java.lang.Boolean flagged = mFlagged;
        boolean questionRequired = false;
        // Flagged rows show the short name; otherwise the title, marked with '*' when required.
        long flaggedDirty = dirtyFlags & 0xeL;
        boolean flaggedTrue;
        // Derived bits: 0x80 when flagged and 0x40 when not; a null flagged unboxes to false and
        // so takes 0x40.
        if (flaggedDirty != 0) {
            flaggedTrue = ViewDataBinding.safeUnbox(flagged);
            if (flaggedDirty != 0) {
                if (flaggedTrue) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            flaggedTrue = false;
        }
        java.lang.String textString;
        if ((dirtyFlags & 0xc0L) != 0) {
            long requiredDirty = dirtyFlags & 0x40L;
            // Required is read only on the not-flagged path; 0x20 marks a required question and
            // 0x10 one that is not.
            if (requiredDirty != 0) {
                if (question != null) {
                    questionRequired = question.getRequired();
                }
                if (requiredDirty != 0) {
                    if (questionRequired) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
            if ((dirtyFlags & 0x80L) != 0 && question != null) {
                textString = question.getShortName();
            } else {
                textString = null;
            }
        } else {
            textString = null;
        }
        java.lang.String questionTitle;
        java.lang.String concat;
        // Example: not flagged, title "Age", required; bits 0x40 and 0x20 are set, so
        // questionTitle is "Age" and concat is "Age*".
        if ((dirtyFlags & 0x30L) != 0) {
            if (question != null) {
                questionTitle = question.getQuestionTitle();
            } else {
                questionTitle = null;
            }
            concat = (dirtyFlags & 0x20L) != 0 ? questionTitle + '*' : null;
        } else {
            questionTitle = null;
            concat = null;
        }
        // For a required question the marked title replaces the plain one; when flagged, 0x40 is
        // unset and the title is dropped.
        if ((dirtyFlags & 0x40L) != 0) {
            if (questionRequired) {
                questionTitle = concat;
            }
        } else {
            questionTitle = null;
        }
        long textDirty = dirtyFlags & 0xeL;
        if (textDirty != 0) {
            // In the example, not flagged, textString becomes "Age*"; a flagged row keeps the
            // short name read above.
            if (!flaggedTrue) {
                textString = questionTitle;
            }
        } else {
            textString = null;
        }
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.hintText, textString);
        }
        // Mask 0xa covers question and full invalidate but not flagged, so setFlagged alone leaves
        // the font and margin as they were.
        long $questionDirty = dirtyFlags & 0xaL;
        if ($questionDirty != 0) {
            MagnitudeModelsKt.setFontStyle(this.hintText, question);
            MagnitudeModelsKt.setBottomMargin(this.frameRoot, question);
        }
        // The header binds last, after this row's own views.
        executeBindingsOn(this.includedHeader);
    }

    @Override
    public void setQuestion(QuestionModel question) {
        this.mQuestion = question;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    public void setFlagged(Boolean flagged) {
        this.mFlagged = flagged;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.flagged);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
        }
        else if (BR.flagged == variableId) {
            setFlagged((Boolean) variable);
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
