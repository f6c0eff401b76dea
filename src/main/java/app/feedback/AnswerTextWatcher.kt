/*
 * Keeps a question's answer and detail in step with a free-text field, joining the current value
 * in a shared reference holder with the field's text on every edit.
 */
package app.feedback

import android.text.Editable
import android.text.TextWatcher
import com.talvatec.data.QuestionModel
import app.databinding.QuestionFormBinding2
import kotlin.jvm.internal.Ref

class AnswerTextWatcher(
    private val binding: QuestionFormBinding2,
    private val question: QuestionModel,
    private val answerRef: Ref.ObjectRef<String>
) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        // For example, "Yes" and "late" give "Yes~late".
        question.answer = "${answerRef.element}~${binding.answerEdit.text}"
        question.detail = "${answerRef.element}~${binding.answerEdit.text}"
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
}
