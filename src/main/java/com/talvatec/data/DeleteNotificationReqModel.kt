/*
 * Gson request body whose NotificationIds field is one nullable string.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class DeleteNotificationReqModel(
    @SerializedName("NotificationIds") var notificationIds: String? = null,
)
