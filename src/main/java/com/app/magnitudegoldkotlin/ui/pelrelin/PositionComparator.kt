/*
 * Orders questions by ascending position, and a null question or null position sorts first.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

import com.talvatec.data.QuestionModel

class PositionComparator<T> : Comparator<QuestionModel> {
    override fun compare(o1: QuestionModel?, o2: QuestionModel?): Int {
        return compareValues(o1?.position, o2?.position)
    }
}
