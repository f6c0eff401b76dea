/*
 * Orders QuestionModel items by childPosition in ascending order for any sort that takes a
 * Comparator.
 */
package app.pelrelin.handlers

import com.talvatec.data.QuestionModel
import java.util.Comparator

class ChildPositionComparator :
    Comparator<QuestionModel> {
    override fun compare(appEntry: QuestionModel, appEntry1: QuestionModel): Int {
        return compareValues(appEntry.childPosition, appEntry1.childPosition)
    }
}
