package com.talvatec.data

/**
 * The first three values have no defaults and must always be supplied.
 */
data class UserResult(
    val AppUserId: Int,
    val IsDefaultValue: Int,
    val Name: String,
    var IsChecked: Boolean = false
)
