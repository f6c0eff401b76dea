/*
 * When the keyboard's Done action fires on ct19EdtText, hands the question and field to
 * QuestionRenderer.questionInputBinder if one is set. Every case returns false, which leaves the
 * event unconsumed for the editor's default handling.
 */
package app.pelrelin.handlers

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.databinding.QuestionEditBinding3
import com.talvatec.data.QuestionModel

class QuestionEditorActionListener(val question: QuestionModel, val binding: QuestionEditBinding3) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            QuestionRenderer.questionInputBinder?.bindInput(question, binding.ct19EdtText)
            return false
        }
        return false
    }
}
