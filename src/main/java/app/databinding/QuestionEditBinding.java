package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;
import util.StringFormatter;

/**
 * Flag bits are 2 for the model, 4 for requiredFlag and 8 for a full refresh. Bits 16 to 128 are
 * derived inside o() only and never stored, so setter bits must stay below 16.
 */
public final class QuestionEditBinding extends Ct12Binding {
    public static final ViewDataBinding.c_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout frameLayout;
    public long mDirtyFlags;

    static {
        ViewDataBinding.c_2 includes = new ViewDataBinding.c_2(6);
        sIncludes = includes;
        includes.a(1, new int[]{4}, new int[]{R.layout.advance_ct_row_remove}, new String[]{"advance_ct_row_remove"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.ViewIds.ct_12_constEditText, 5);
    }

    public QuestionEditBinding(androidx.databinding.c_2 component, View view) {
        Object[] views = ViewDataBinding.v(component, view, 6, sIncludes, sViewsWithIds);
        super(component, view, (IconBinding) views[4], (ConstraintLayout) views[5], (ConstraintLayout) views[1], (AppCompatEditText) views[3], (AppCompatTextView) views[2]);
        this.mDirtyFlags = -1L;
        ViewDataBinding removeBinding = this.rowRemoveBinding;
        if (removeBinding != null) {
            removeBinding.t = this;
        }
        this.constLayout.setTag(null);
        this.answerEditText.setTag(null);
        this.titleText.setTag(null);
        FrameLayout frameLayout = (FrameLayout) views[0];
        this.frameLayout = frameLayout;
        frameLayout.setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        t();
    }

    @Override
    public final void o() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        QuestionModel questionModel = this.model;
        Boolean flag = this.requiredFlag;
        String hint;
        String answer;
        if ((dirtyFlags & 10) != 0 && questionModel != null) {
            hint = questionModel.getHint();
            answer = questionModel.getAnswer();
        } else {
            hint = null;
            answer = null;
        }
        boolean required = false;
        // Mask 14 means the model, the required flag or a full refresh changed, so the title is
        // recomputed.
        long flagMask = dirtyFlags & 14;
        boolean flagSet;
        if (flagMask != 0) {
            flagSet = ViewDataBinding.x(flag);
            if (flagMask != 0) {
                // Bit 128 marks the flag as set, which shows the short name. Bit 64 marks it as
                // unset, which shows the question title.
                dirtyFlags |= flagSet ? 128L : 64L;
            }
        } else {
            flagSet = false;
        }
        String shortName;
        if ((dirtyFlags & 192) != 0) {
            long titleMask = dirtyFlags & 64;
            if (titleMask != 0) {
                if (questionModel != null) {
                    required = questionModel.getRequired();
                }
                if (titleMask != 0) {
                    // Bit 32 marks a required question and bit 16 an optional one. Both are
                    // derived only on the question-title path, bit 64.
                    dirtyFlags |= required ? 32L : 16L;
                }
            }
            if ((dirtyFlags & 128) != 0 && questionModel != null) {
                shortName = questionModel.getShortName();
            } else {
                shortName = null;
            }
        } else {
            shortName = null;
        }
        String questionTitle;
        String requiredTitle;
        if ((dirtyFlags & 48) != 0) {
            questionTitle = questionModel != null ? questionModel.getQuestionTitle() : null;
            // For example, the title "Name" becomes "Name*" when required and stays "Name" when
            // optional. A null model gives null.
            requiredTitle = (dirtyFlags & 32) != 0 ? StringFormatter.concat(questionTitle, '*') : null;
        } else {
            requiredTitle = null;
            questionTitle = null;
        }
        if ((dirtyFlags & 64) != 0) {
            if (required) {
                questionTitle = requiredTitle;
            }
        } else {
            questionTitle = null;
        }
        long textMask = dirtyFlags & 14;
        if (textMask != 0) {
            // With requiredFlag set, the title text is the short name. Otherwise it is the
            // question title chosen above.
            if (!flagSet) {
                shortName = questionTitle;
            }
        } else {
            shortName = null;
        }
        // Mask 10 means only a model change or a refresh rewrites the answer, hint, font style and
        // bottom margin. A requiredFlag change alone leaves them as they are.
        if ((dirtyFlags & 10) != 0) {
            TextBindingAdapter.setText(this.answerEditText, answer);
            this.answerEditText.setHint(hint);
            MagnitudeModelsKt.setFontStyle(this.titleText, questionModel);
            MagnitudeModelsKt.setBottomMargin(this.frameLayout, questionModel);
        }
        if (textMask != 0) {
            TextBindingAdapter.setText(this.titleText, shortName);
        }
        // p() on the remove-row include runs on every pass, whatever the flags are.
        this.rowRemoveBinding.p();
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.rowRemoveBinding.r()) {
            return true;
        }
        return false;
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.rowRemoveBinding.t();
        w();
    }

    @Override
    public final void setRequiredFlag(Boolean bool) {
        this.requiredFlag = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        k();
        w();
    }

    @Override
    public final void setModel(QuestionModel questionModel) {
        this.model = questionModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        k();
        w();
    }
}
