package com.talvatec.data

/**
 * Defaults are empty strings and zero rather than null, so unset fields still carry values.
 */
data class ModelReqFlag(var Id:String="",
                        var Type:String="",
                        var NotificationId:String="",
                        var ActivityType:Int=0) {
}
