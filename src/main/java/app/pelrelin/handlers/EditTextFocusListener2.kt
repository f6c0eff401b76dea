package app.pelrelin.handlers

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.QuestionInputBinding3
import com.talvatec.R
import com.talvatec.data.QuestionModel

/**
 * Acts only on focus loss. The input goes to QuestionRenderer.questionInputBinder when one is set,
 * even if the edit flag is off.
 */
class EditTextFocusListener2(private val context: Context, private val binding: QuestionInputBinding3, private val question: QuestionModel) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            // Handle the focus lost event
            QuestionRenderer.questionInputBinder?.bindInput(question,binding.answerInput)
            // The edited mark and the background change happen only while isEditMode is
            // set.
            if (QuestionRenderer.isEditMode) {
                question.isAnswerEdited = true
                binding.answerInput.background = ContextCompat.getDrawable(context, R.drawable.drawable_edittext_advancesearch)

            }
        }
    }
}
