/*
 * Orders question models by childPosition, using ContactDbHelper.compareNullable for null-aware
 * comparison; a null model throws.
 */
package app.pelrelin.handlers

import app.db.ContactDbHelper
import com.talvatec.data.QuestionModel

class QuestionChildPositionComparator : Comparator<QuestionModel?> {
    override fun compare(obj1: QuestionModel?, obj2: QuestionModel?): Int {
        return ContactDbHelper.compareNullable(
            obj1!!.childPosition,
            obj2!!.childPosition
        )
    }
}
