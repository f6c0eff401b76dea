/*
 * Callback that reports a selected QuestionModel, which may be null, to its implementer.
 */
package app.question.callbacks

import com.talvatec.data.QuestionModel

interface QuestionSelectListener {

    fun onSelect(questionModel: QuestionModel?)
}
