/*
 * On focus loss in edit mode, flags the question's answer as edited and applies the highlighted
 * background to binding.answerInput. The flag stays set after later focus losses or after edit
 * mode ends, since nothing here clears it.
 */
package app.pelrelin.handlers

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.QuestionAnswerBinding
import com.talvatec.R
import com.talvatec.data.QuestionModel

class SecondaryAnswerFocusListener(private val context: Context, private val binding: QuestionAnswerBinding, private val question: QuestionModel) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            // Handle the focus lost event
            if (QuestionRenderer.isEditMode) {
                question.isAnswerEdited = true
                binding.answerInput.background = ContextCompat.getDrawable(context, R.drawable.drawable_edittext_advancesearch)

            }
        }
    }
}
