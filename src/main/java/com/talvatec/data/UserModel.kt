package com.talvatec.data

/**
 * isChecked is part of equals and hashCode, so toggling it changes equality.
 */
data class UserModel(
    var Name: String = "",
    var isChecked: Boolean = false,
    var AppUserIds: String = "",
    var AppUserId: Int = 0
)
