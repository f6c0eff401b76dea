package com.talvatec.data

/**
 * IsOut is a String while IsDisable is a Boolean; their defaults are empty and false.
 */
data class ModelReqRemoveFromStatistics(var ReportId:Int=0,
                                        var AppUserId:Int=0,
                                        var IsOut:String="",
                                        var IsDisable:Boolean = false
                        ) {
}
