/*
 * Carries Id, Type, NotificationId and ActivityType under those Gson keys, defaulting to empty
 * strings and zero.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ModelReqFlag(@SerializedName("Id") var id:String="",
                        @SerializedName("Type") var type:String="",
                        @SerializedName("NotificationId") var notificationId:String="",
                        @SerializedName("ActivityType") var activityType:Int=0) {
}
