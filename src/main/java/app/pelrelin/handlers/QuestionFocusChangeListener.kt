/*
 * Commits an answer field when it loses focus. It passes binding.answerInput to the shared
 * question binder if one is set. In QuestionRenderer's edit mode it also marks the question as
 * edited and swaps in the advanced-search background. Gaining focus does nothing.
 */
package app.pelrelin.handlers

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.talvatec.R
import com.talvatec.data.QuestionModel
import app.databinding.QuestionFormBinding

class QuestionFocusChangeListener(
    private val context: Context,
    private val binding: QuestionFormBinding,
    private val question: QuestionModel,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val listener = QuestionRenderer.questionInputBinder
            if (listener != null) {
                listener.bindInput(question, binding.answerInput)
            }
            if (QuestionRenderer.isEditMode) {
                // The edited flag is set on every focus loss in edit mode, whether or not the text
                // changed.
                question.isAnswerEdited = true
                binding.answerInput.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.drawable_edittext_advancesearch,
                )
            }
        }
    }
}
