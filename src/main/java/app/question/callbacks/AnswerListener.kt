/*
 * Receives answer events for a question at a parent and child position within a GroupType.
 */
package app.question.callbacks

import com.talvatec.data.QuestionModel
import app.constants.AppConstants
import app.databinding.LinearContainerBinding

interface AnswerListener {

    /**
     * Unlike onAnswerChanged, this also passes the row's LinearContainerBinding; any reference
     * argument may be null.
     */
    fun onAnswerSelected(
        type: AppConstants.GroupType?,
        parentPosition: Int,
        questionModel: QuestionModel?,
        childPosition: Int,
        b: LinearContainerBinding?
    )

    fun onAnswerChanged(
        type: AppConstants.GroupType?,
        parentPosition: Int,
        questionModel: QuestionModel?,
        childPosition: Int
    )
}
