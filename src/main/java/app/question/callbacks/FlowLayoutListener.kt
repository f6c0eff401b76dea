/*
 * Holds two position-keyed callbacks: one for an item click, one for binding a FlowLayout to its
 * QuestionModel.
 */
package app.question.callbacks

import com.app.magnitudegoldkotlin.utils.FlowLayout
import com.talvatec.data.QuestionModel

interface FlowLayoutListener {

    fun onItemClick(position: Int, questionModel: QuestionModel?)

    fun onFlowItemBind(
        position: Int,
        b: FlowLayout?,
        questionModel: QuestionModel?
    )
}
