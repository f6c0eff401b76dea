/*
 * Wraps a list of feedback detail items under its own type name. Each override only forwards to
 * the ArrayList version, so lookups, removal and size work as on a plain ArrayList.
 */
package com.talvatec.data

/**
 * Because the class fixes the element type in its superclass, it can be named as a plain class
 * where a typed list is needed.
 */
class FeedbackdetailResponseModel : ArrayList<FeedbackdetailResponseModelItem>(){
    override fun contains(element: FeedbackdetailResponseModelItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: FeedbackdetailResponseModelItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: FeedbackdetailResponseModelItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): FeedbackdetailResponseModelItem {
        return super.removeAt(index)
    }

    override fun remove(element: FeedbackdetailResponseModelItem): Boolean {
        return super.remove(element)
    }

}
