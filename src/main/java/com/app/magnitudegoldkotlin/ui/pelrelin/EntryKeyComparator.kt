/*
 * Orders map entries by their String keys in natural order and ignores the entry values.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

class EntryKeyComparator<T> : Comparator<MutableMap.MutableEntry<String, T>> {
    override fun compare(
        p0: MutableMap.MutableEntry<String, T>, p1: MutableMap.MutableEntry<String, T>
    ): Int {
        return compareValues(p0?.key, p1?.key)
    }
}
