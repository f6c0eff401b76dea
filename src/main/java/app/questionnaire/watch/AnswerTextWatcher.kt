/*
 * Keeps a question's answer in step with its edit field, storing it as prefix, "~", then the field
 * text.
 */
package app.questionnaire.watch

import android.text.Editable
import android.text.TextWatcher
import app.databinding.QuestionBinding2
import com.talvatec.data.QuestionModel
import kotlin.jvm.internal.Ref

class AnswerTextWatcher(
    private val question: QuestionModel,
    private val prefix: Ref.ObjectRef<String>,
    private val views: QuestionBinding2
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { /* do nothing */
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { /* do nothing */
    }

    override fun afterTextChanged(s: Editable) {
        // Reads the binding's field rather than s. For example, prefix "A" and text "12" give
        // "A~12".
        question.answer = prefix.element + "~" + views.editText!!.text.toString()
    }
}
