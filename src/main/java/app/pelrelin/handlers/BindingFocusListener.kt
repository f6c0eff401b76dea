/*
 * When editText in a QuestionInputBinding2 loses focus, hands the question and field to
 * QuestionRenderer.questionInputBinder if one is set. In edit mode it also marks the answer edited
 * and sets the drawable_edittext_advancesearch background.
 */
package app.pelrelin.handlers

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.QuestionInputBinding2
import com.talvatec.R
import com.talvatec.data.QuestionModel

class BindingFocusListener(
    val context: Context,
    val binding: QuestionInputBinding2,
    val question: QuestionModel
) : View.OnFocusChangeListener {
    override fun onFocusChange(p0: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            QuestionRenderer.questionInputBinder?.bindInput(question, binding.editText)
            // isEditMode is read at each focus loss, so changing it later changes the behaviour
            // without recreating the listener.
            if (QuestionRenderer.isEditMode) {
                question.isAnswerEdited = true
                binding.editText.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.drawable_edittext_advancesearch
                )
            }
        }
    }
}
