/*
 * Works the same way as AnswerTextWatcher but reads the form binding's answerEdit. After each
 * change it writes prefix + "~" + text into question.answer.
 */
package app.questionnaire.watch

import android.text.Editable
import android.text.TextWatcher
import app.databinding.QuestionFormBinding2
import com.talvatec.data.QuestionModel
import kotlin.jvm.internal.Ref

class CombinedAnswerTextWatcher(
    private val views: QuestionFormBinding2,
    private val question: QuestionModel,
    private val prefix: Ref.ObjectRef<String>
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) { /* do nothing */
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) { /* do nothing */
    }

    override fun afterTextChanged(editable: Editable) {
        // The !! throws if the binding has no answerEdit. The prefix is read at every change, so
        // later updates to it are picked up.
        question.answer = prefix.element + "~" + views.answerEdit!!.text.toString()
    }
}
