/*
 * When editText in a QuestionBinding6 loses focus in edit mode, marks the question's answer as
 * edited and gives the field the drawable_edittext_advancesearch background. Unlike the answer
 * listeners, it makes no input-binder call.
 */
package app.pelrelin.handlers

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.QuestionBinding6
import com.talvatec.R
import com.talvatec.data.QuestionModel

class DraftFocusListener(
    val context: Context,
    val binding: QuestionBinding6,
    val question: QuestionModel
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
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
