/*
 * Touch listener for a question row that, when a touch is released, opens the shared date picker
 * on the binding's first compare value field. The flag it passes is true only when the question's
 * pi value equals AppConstants.comparePiValue. Every branch returns false, so it never consumes
 * the touch.
 */
package app.feedback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.talvatec.data.QuestionModel;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.databinding.QuestionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CompareValue2TouchListener implements View.OnTouchListener {

    public final QuestionModel queModel;

    public final QuestionBinding binding;

    public final Context context;

    public CompareValue2TouchListener(Context context, QuestionBinding questionBinding, QuestionModel questionModel) {
        this.queModel = questionModel;
        this.binding = questionBinding;
        this.context = context;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        QuestionModel questionModel = this.queModel;
        QuestionBinding questionBinding = this.binding;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(questionModel, "$queModel");
        Intrinsics.checkNotNullParameter(questionBinding, "$mBinding");
        Intrinsics.checkNotNullParameter(context, "$context");
        // Action 1 is MotionEvent.ACTION_UP, so press and move events fall through, and only
        // lifting the finger opens the picker.
        if (motionEvent.getAction() == 1) {
            // The two branches target the same field, rowEdtCompareValue1, and differ only in the
            // boolean passed to showQuestionDatePicker.
            if (questionModel.getPiValue() == AppConstants.comparePiValue) {
                AppCompatEditText appCompatEditText = questionBinding.rowEdtCompareValue1;
                Intrinsics.checkNotNullExpressionValue(appCompatEditText, "mBinding.rowEdtCompareValue2");
                AppUtils.showQuestionDatePicker(context, appCompatEditText, questionModel, true);
                // Returning false leaves the event unconsumed, so the edit text still gets its
                // normal touch handling, such as taking focus.
                return false;
            }
            AppCompatEditText appCompatEditText2 = questionBinding.rowEdtCompareValue1;
            Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "mBinding.rowEdtCompareValue2");
            AppUtils.showQuestionDatePicker(context, appCompatEditText2, questionModel, false);
            return false;
        }
        return false;
    }
}
