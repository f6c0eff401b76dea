package com.talvatec.data

/**
 * Every field has a default and is mutable, so instances can be built empty and filled later.
 */
data class GetActivitiesUpdateRequestModel(
    var AppUserId: Int = 0,
    var GroupId: Int = 0,
    var resetBadge: String = "",
    var LastUpdateDate: String = "",
    var Resolution: String = "",
    var ThemeId: Int = 0,
    var IsExpireLogin: Boolean = false,
    var AppVersionCommon: String = "",
)
