/*
 * Touch listener for a question row's compare value fields, whose mode picks the picker opened
 * when a touch is released. Mode 0 opens the question date picker with flag false on
 * rowEdtCompareValue2. Mode 1 opens the time picker on rowEdtCompareValue2. Any other mode opens
 * showDatePickerWithModel with flag true on rowEdtCompareValue1. The four-argument constructor
 * takes the mode from its caller, while the three-argument one fixes it at 2, so that listener
 * always reaches the default branch. Every path returns false, leaving the touch unconsumed.
 */
package app.feedback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.talvatec.data.QuestionModel;

import app.constants.AppUtils;
import app.databinding.QuestionBinding;
import kotlin.jvm.internal.Intrinsics;

/* Opens a picker for a compare value field when the touch is released. */
public final class CompareValueTouchListener implements View.OnTouchListener {

    /**
     * Set once in the constructor and read on each touch; every value other than 0 and 1 behaves
     * the same way.
     */
    public final int mode;

    public final QuestionBinding binding;

    public final Context context;

    public final QuestionModel queModel;

    public CompareValueTouchListener(int i, Context context, QuestionBinding questionBinding, QuestionModel questionModel) {
        this.mode = i;
        this.binding = questionBinding;
        this.context = context;
        this.queModel = questionModel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                QuestionBinding questionBinding4 = this.binding;
                Context context = this.context;
                QuestionModel questionModel = this.queModel;
                Intrinsics.checkNotNullParameter(questionBinding4, "$mBinding");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(questionModel, "$queModel");
                // Action 1 is MotionEvent.ACTION_UP; press and move events return false without
                // opening anything.
                if (motionEvent.getAction() == 1) {
                    AppCompatEditText appCompatEditText = questionBinding4.rowEdtCompareValue2;
                    Intrinsics.checkNotNullExpressionValue(appCompatEditText, "mBinding.rowEdtCompareValue1");
                    AppUtils.showQuestionDatePicker(context, appCompatEditText, questionModel, false);
                    return false;
                }
                return false;
            case 1:
                QuestionBinding questionBinding5 = this.binding;
                Context context2 = this.context;
                QuestionModel questionModel2 = this.queModel;
                Intrinsics.checkNotNullParameter(questionBinding5, "$mBinding");
                Intrinsics.checkNotNullParameter(context2, "$context");
                Intrinsics.checkNotNullParameter(questionModel2, "$queModel");
                if (motionEvent.getAction() == 1) {
                    AppCompatEditText appCompatEditText2 = questionBinding5.rowEdtCompareValue2;
                    Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "mBinding.rowEdtCompareValue1");
                    // Unlike mode 0, no flag is passed; the time picker gets only the context, the
                    // field and the question.
                    AppUtils.showTimePicker(context2, appCompatEditText2, questionModel2);
                    return false;
                }
                return false;
            default:
                Context context3 = this.context;
                QuestionBinding questionBinding6 = this.binding;
                QuestionModel questionModel3 = this.queModel;
                Intrinsics.checkNotNullParameter(context3, "$context");
                Intrinsics.checkNotNullParameter(questionBinding6, "$mBinding");
                Intrinsics.checkNotNullParameter(questionModel3, "$queModel");
                if (motionEvent.getAction() == 1) {
                    // The default branch targets the first compare field, rather than the second
                    // field that modes 0 and 1 use.
                    AppCompatEditText appCompatEditText3 = questionBinding6.rowEdtCompareValue1;
                    Intrinsics.checkNotNullExpressionValue(appCompatEditText3, "mBinding.rowEdtCompareValue2");
                    AppUtils.showDatePickerWithModel(context3, appCompatEditText3, questionModel3, true);
                    return false;
                }
                return false;
        }
    }

    /**
     * Fixing the mode at 2 routes every touch to the default branch, so this constructor always
     * gives the showDatePickerWithModel behaviour.
     */
    public CompareValueTouchListener(Context context, QuestionBinding questionBinding, QuestionModel questionModel) {
        this.mode = 2;
        this.context = context;
        this.binding = questionBinding;
        this.queModel = questionModel;
    }
}
