/*
 * Sorts question models by ascending position; for example, positions 3, 1, 2 come out as 1, 2, 3.
 */
package app.pelrelin.handlers

import com.talvatec.data.QuestionModel

class QuestionPositionComparator : Comparator<QuestionModel> {
    override fun compare(o1: QuestionModel, o2: QuestionModel): Int {
        return compareValues(o1.position, o2.position)
    }
}
