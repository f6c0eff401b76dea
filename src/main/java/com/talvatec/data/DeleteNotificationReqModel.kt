package com.talvatec.data

/**
 * NotificationIds is one nullable String, null unless set.
 */
data class DeleteNotificationReqModel(
    var NotificationIds: String? = null,
)
