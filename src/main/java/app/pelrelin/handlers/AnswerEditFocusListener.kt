/*
 * Reacts to the text field losing focus: while QuestionRenderer.isEditMode is on, it marks the
 * bound question's answer as edited and gives binding.editText the highlighted background. Gaining
 * focus, or losing it outside edit mode, changes nothing.
 */
package app.pelrelin.handlers

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.Ct12Binding
import com.talvatec.R
import com.talvatec.data.QuestionModel

/**
 * Same focus-loss handling as EditTextFocusListener2, but with no questionInputBinder call.
 */
class AnswerEditFocusListener(private val context: Context, private val binding: Ct12Binding, private val question: QuestionModel) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            // Handle the focus lost event
            if (QuestionRenderer.isEditMode) {
                question.isAnswerEdited = true
                binding.editText.background = ContextCompat.getDrawable(context, R.drawable.drawable_edittext_advancesearch)

            }
        }
    }
}
