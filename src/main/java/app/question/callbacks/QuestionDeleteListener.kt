/*
 * Callback that asks its implementer to delete a QuestionModel, which may be null.
 */
package app.question.callbacks

import com.talvatec.data.QuestionModel

interface QuestionDeleteListener {

    fun onDelete(questionModel: QuestionModel?)
}
