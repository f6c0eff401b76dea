package com.talvatec.data

/**
 * No field has a default, so all four counts must be supplied; equality compares every field.
 */
data class InOutRespondCount(
    val ActivityId: Int,
    val InCount: Int,
    val OutCount: Int,
    val ResponseCount: Int
)
