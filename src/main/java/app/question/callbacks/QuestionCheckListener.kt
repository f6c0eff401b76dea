/*
 * Callback that reports a checked QuestionModel, which may be null, to its implementer.
 */
package app.question.callbacks

import com.talvatec.data.QuestionModel

interface QuestionCheckListener {

    fun onCheck(questionModel: QuestionModel?)
}
