package com.talvatec.data

import app.constants.AppConstants

/**
 * Defaults to an outgoing, offline update with the unresolved status label; IsOffline is an Int,
 * not a Boolean.
 */
data class ObjUpdateFormStatu(
    var IsOut:Boolean=true,

    var ReportId:Int=0,

    var Status:String= AppConstants.UnResolved_Status,

    var IsOffline:Int=1,

    var ResolveStatusChangeTime: String=""
)
