/*
 * Callback that asks its implementer to edit a QuestionModel, which may be null.
 */
package app.question.callbacks

import com.talvatec.data.QuestionModel

interface QuestionEditListener {

    fun onEdit(questionModel: QuestionModel?)
}
