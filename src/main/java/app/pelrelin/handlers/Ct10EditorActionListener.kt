package app.pelrelin.handlers

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.databinding.QuestionEditBinding4
import com.talvatec.data.QuestionModel

/**
 * Editor-action listener for the ct10 answer field.
 */
class   Ct10EditorActionListener(
    val question: QuestionModel,
    val binding: QuestionEditBinding4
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
            QuestionRenderer.questionInputBinder?.bindInput(question, binding.ct10EditText)
        }
        return false
    }
}
