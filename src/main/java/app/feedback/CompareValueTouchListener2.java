/*
 * Touch listener for a question row's first compare-value field. When the finger lifts, it opens
 * either a time picker or a date picker, and which one is fixed by the constructor used to build
 * it. The picker receives the context, that edit text and the question model, and the touch itself
 * is never consumed.
 */
package app.feedback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.talvatec.data.QuestionModel;

import app.constants.AppUtils;
import app.databinding.QuestionBinding;

public final class CompareValueTouchListener2 implements View.OnTouchListener {
    /**
     * 0 picks the time picker and 1 the date picker. The binding-first constructor sets 0 and the
     * context-first constructor sets 1.
     */
    public final int kind;
    public final Context context;
    public final QuestionBinding binding;
    public final QuestionModel question;

    public CompareValueTouchListener2(Context context, QuestionBinding questionBinding, QuestionModel questionModel) {
        this.kind = 1;
        this.context = context;
        this.binding = questionBinding;
        this.question = questionModel;
    }

    public CompareValueTouchListener2(QuestionBinding questionBinding, Context context, QuestionModel questionModel) {
        this.kind = 0;
        this.binding = questionBinding;
        this.context = context;
        this.question = questionModel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        QuestionBinding binding = this.binding;
        Context context = this.context;
        QuestionModel questionModel = this.question;
        switch (kind) {
            case 0: {
                // Action 1 is MotionEvent.ACTION_UP, so the picker opens once per tap and not on
                // press or move.
                if (motionEvent.getAction() == 1) {
                    AppCompatEditText appCompatEditText = binding.rowEdtCompareValue1;
                    AppUtils.showTimePicker(context, appCompatEditText, questionModel);
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
            default: {
                if (motionEvent.getAction() == 1) {
                    AppCompatEditText appCompatEditText = binding.rowEdtCompareValue1;
                    AppUtils.showQuestionDatePicker(context, appCompatEditText, questionModel, false);
                }
                return false;
            }
        }
    }
}
