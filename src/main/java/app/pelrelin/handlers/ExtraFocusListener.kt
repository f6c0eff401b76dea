/*
 * For editText in a QuestionHeaderBinding, only a focus loss while QuestionRenderer.isEditMode is
 * true has any effect. The question is flagged isAnswerEdited and the field gets the
 * drawable_edittext_advancesearch background. No input binding happens here.
 */
package app.pelrelin.handlers

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.QuestionHeaderBinding
import com.talvatec.R
import com.talvatec.data.QuestionModel

class ExtraFocusListener(
    val context: Context, val binding: QuestionHeaderBinding,
    val question: QuestionModel
) : View.OnFocusChangeListener {
    override fun onFocusChange(p0: View?, hasFocus: Boolean) {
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
