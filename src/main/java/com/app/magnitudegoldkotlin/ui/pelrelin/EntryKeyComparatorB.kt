/*
 * Sorts map entries by String key in natural order, like EntryKeyComparator.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

class EntryKeyComparatorB<T> : Comparator<MutableMap.MutableEntry<String, T>> {
    override fun compare(p0: MutableMap.MutableEntry<String, T>, p1: MutableMap.MutableEntry<String, T>): Int {
        return compareValues(p0?.key, p1?.key)
    }
}
