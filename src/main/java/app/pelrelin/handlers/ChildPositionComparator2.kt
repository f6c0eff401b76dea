/*
 * Sorts objects by their QuestionModel childPosition, ascending; any argument that is not a
 * QuestionModel throws ClassCastException.
 */
package app.pelrelin.handlers

import com.talvatec.data.QuestionModel
import java.util.Comparator

class ChildPositionComparator2<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int =
        compareValues(
            (o1 as QuestionModel).childPosition,
            (o2 as QuestionModel).childPosition
        )
}
