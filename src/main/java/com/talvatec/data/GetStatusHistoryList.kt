/*
 * Describes one status history entry as Gson reads it: the person, their user id and the
 * establishment group, the status name, image and time, and latitude and longitude kept as
 * strings.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * The JvmName annotations name the JVM accessors getIsOut and setIsOut, so Java callers use those
 * names for the "IsOut" flag.
 */
data class GetStatusHistoryList(
    @SerializedName("EstablishmentGroupName") var establishmentGroupName: String? = null,
    @SerializedName("EstablishmentStatusId") var establishmentStatusId: Int = 0,
    @SerializedName("Id") var id: Int = 0,
    @get:JvmName("getIsOut") @set:JvmName("setIsOut") @SerializedName("IsOut") var isOut: Boolean = false,
    @SerializedName("Latitude") var latitude: String? = null,
    @SerializedName("Longitude") var longitude: String? = null,
    @SerializedName("Mobile") var mobile: String? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("ReferenceNo") var referenceNo: Int = 0,
    @SerializedName("StatusDateTime") var statusDateTime: String? = null,
    @SerializedName("StatusImage") var statusImage: String? = null,
    @SerializedName("StatusName") var statusName: String? = null,
    @SerializedName("UserId") var userId: Int = 0
)
