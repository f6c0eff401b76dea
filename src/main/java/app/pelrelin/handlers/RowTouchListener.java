/*
 * Forwards a finished touch on a question card to the shared flow layout listener, passing the
 * question id, the card's flow layout and the question model.
 */
package app.pelrelin.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.app.magnitudegoldkotlin.utils.FlowLayout;
import com.talvatec.data.QuestionModel;

import app.databinding.QuestionCardBinding;
import app.question.callbacks.FlowLayoutListener;

public final class RowTouchListener implements View.OnTouchListener {
    private final QuestionCardBinding mBinding;
    private final QuestionModel queModel;

    public RowTouchListener(QuestionModel questionModel, QuestionCardBinding questionCardBinding) {
        this.queModel = questionModel;
        this.mBinding = questionCardBinding;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP triggers the callback, so one tap gives one call; with no listener set
        // the touch does nothing.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            FlowLayoutListener listener = QuestionRenderer.flowLayoutListener;
            if (listener != null) {
                int questionId = this.queModel.getQuestionId();
                FlowLayout flowLayout = this.mBinding.flowLayout;
                listener.onFlowItemBind(questionId, flowLayout, this.queModel);
            }
        }
        // Returning true consumes every event, including DOWN and MOVE, so the view's own
        // onTouchEvent handling, such as clicks, does not run.
        return true;
    }
}
