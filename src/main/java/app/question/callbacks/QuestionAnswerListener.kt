/*
 * Callback that reports an answered QuestionModel, which may be null, to its implementer.
 */
package app.question.callbacks

import com.talvatec.data.QuestionModel

interface QuestionAnswerListener {

    fun onAnswer(questionModel: QuestionModel?)
}
