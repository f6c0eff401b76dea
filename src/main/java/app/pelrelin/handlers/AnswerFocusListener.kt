/*
 * Reacts to ct19EdtText losing focus. It hands the question and the field to
 * QuestionRenderer.questionInputBinder, and only in edit mode does it also flag the answer as
 * edited and restyle the field. Gaining focus does nothing.
 */
package app.pelrelin.handlers

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.QuestionEditBinding3
import com.talvatec.R
import com.talvatec.data.QuestionModel

class AnswerFocusListener(
    val context: Context,
    val binding: QuestionEditBinding3,
    val question: QuestionModel
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            // This runs before the edit-mode check, so binding also happens in view mode. A null
            // binder skips it.
            QuestionRenderer.questionInputBinder?.bindInput(question, binding.ct19EdtText)
            if (QuestionRenderer.isEditMode) {
                question.isAnswerEdited = true
                binding.ct19EdtText.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.drawable_edittext_advancesearch
                )
            }
        }
    }
}
