/*
 * Orders feedback items by captureDate, with compareNullable handling missing dates.
 */
package com.app.magnitudegoldkotlin.ui.feedback

import app.db.ContactDbHelper.compareNullable
import com.talvatec.data.OutDataModel

class CaptureDateComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareNullable((o1 as OutDataModel).captureDate,(o2 as OutDataModel).captureDate)
    }
}
