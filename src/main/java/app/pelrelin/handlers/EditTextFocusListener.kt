/*
 * Commits the ct10 answer field when it loses focus by passing the question and the field to
 * QuestionRenderer's input binder, if one is set. In edit mode the same focus loss also marks the
 * question's answer as edited and swaps in a different background for the field.
 */
package app.pelrelin.handlers

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.QuestionEditBinding4
import com.talvatec.R
import com.talvatec.data.QuestionModel

/**
 * Focus listener for the ct10 answer field.
 */
class EditTextFocusListener(
    val context: Context,
    val binding: QuestionEditBinding4,
    val question: QuestionModel
) : View.OnFocusChangeListener {

    /**
     * @param view view whose focus changed.
     * @param hasFocus flag value.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            QuestionRenderer.questionInputBinder?.bindInput(question, binding.ct10EditText)
        }
        // This check runs after the bind above, so the answer is passed on before isAnswerEdited
        // is set.
        if (!hasFocus && QuestionRenderer.isEditMode) {
            question.isAnswerEdited = true
            binding.ct10EditText.background =
                ContextCompat.getDrawable(context, R.drawable.drawable_edittext_advancesearch)
        }
    }
}
