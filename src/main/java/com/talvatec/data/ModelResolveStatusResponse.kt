/*
 * Response with a contact list, current and historical status data and a report count, extending
 * ResponseModelCapture.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ModelResolveStatusResponse(
    @SerializedName("ContactList") val contactList: List<Any>,
    @SerializedName("GetCurrentStatusList") val getCurrentStatusList: Any,
    @SerializedName("GetStatusHistoryList") val getStatusHistoryList: Any,
    @SerializedName("ReportCount") val reportCount: Int
) : ResponseModelCapture()
