/*
 * Passes a finished touch to the secondary handler on BinaryUtils, together with the question id
 * and the card's flow layout.
 */
package app.questionnaire.watch

import android.view.MotionEvent
import android.view.View
import app.databinding.QuestionCardBinding
import app.storage.auth.BinaryUtils
import com.talvatec.data.QuestionModel

/**
 * A finished touch on an attachment row of the add-group dialog opens the attachment handler for
 * the question. The touch is always consumed.
 */
class TouchListener(
    private val question: QuestionModel,
    private val binding: QuestionCardBinding
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Only ACTION_UP calls the handler, so one tap fires it once. Returning true on every
        // event consumes the touch, so the row's own click handling never runs.
        if (event.action == MotionEvent.ACTION_UP) {
            BinaryUtils.secondaryHandler?.onFlowItemBind(question.questionId, binding.flowLayout, question)
        }
        return true
    }
}
