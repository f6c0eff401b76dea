package app.pelrelin.handlers

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.databinding.QuestionInputBinding3
import com.talvatec.data.QuestionModel

/**
 * Editor-action listener for the ct11 answer field.
 */
class Ct11EditorActionListener(
    val question: QuestionModel,
    val binding: QuestionInputBinding3
) : TextView.OnEditorActionListener {

    /**
     * @param v TextView receiving the action.
     * @param actionId editor action identifier.
     * @param event key event payload.
     * @return always false.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Done action commits the answer, and only if a shared binder is set. Returning
        // false lets the TextView run its default action handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            QuestionRenderer.questionInputBinder?.bindInput(question, binding.answerInput)
        }
        return false
    }
}
