/*
 * Implements OptionViewBinder so that a bind call with only option1 cuts the model's answer to its
 * first index characters, and one with only option2 clears it; both copy the result into detail
 * and fire the shared answer click handler, while any other combination changes nothing.
 */
package app.constants

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.question.callbacks.OptionViewBinder
import app.pelrelin.handlers.QuestionRenderer
import com.talvatec.data.QuestionModel

class AnswerTrimCallback(
    private val model: QuestionModel,
    private val index: Int
) : OptionViewBinder {
    override fun bindOptions(
        view: View,
        option1: AppCompatTextView?,
        option2: AppCompatTextView?
    ) {
        when {
            option1 != null && option2 == null -> {
                // substring throws StringIndexOutOfBoundsException when index exceeds the answer
                // length; e.g. answer "abcdef" with index 3 becomes "abc".
                val trimmed = model.answer.substring(0, index)
                model.answer = trimmed
                model.detail = trimmed
                QuestionRenderer.answerClickHandler?.onClick()
            }
            option2 != null && option1 == null -> {
                model.answer = ""
                model.detail = ""
                QuestionRenderer.answerClickHandler?.onClick()
            }
        }
    }
}
