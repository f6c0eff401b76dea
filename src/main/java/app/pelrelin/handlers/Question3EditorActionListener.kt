/*
 * On the keyboard's Done action it pushes the input from binding.editText to the shared question
 * binder for this question. Other actions, or a null binder, do nothing. It returns false so the
 * event is not consumed and default handling still runs.
 */
package app.pelrelin.handlers

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.talvatec.data.QuestionModel
import app.databinding.QuestionInputBinding2

class Question3EditorActionListener(
    private val question: QuestionModel,
    private val binding: QuestionInputBinding2,
) : android.widget.TextView.OnEditorActionListener {
    override fun onEditorAction(
        textView: android.widget.TextView,
        actionId: Int,
        keyEvent: KeyEvent?,
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val listener = QuestionRenderer.questionInputBinder
            if (listener != null) {
                listener.bindInput(question, binding.editText)
            }
        }
        return false
    }
}
