package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * One status an establishment's forms can take. DefaultStartStatus marks the status a form gets
 * when it is unresolved, DefaultEndStatus the one it gets when resolved. Every field has a
 * default, so StatusListModel() is the empty fallback the callers use.
 */
data class StatusListModel(
    @SerializedName("StatusId") var statusId: Int = 0,
    @SerializedName("EstablishmentId") var establishmentId: Int = 0,
    @SerializedName("StatusName") var statusName: String = "",
    @SerializedName("StatusImage") var statusImage: String = "",
    @SerializedName("StatusDateTime") var statusDateTime: String = "",
    @get:JvmName("getIsActive") @set:JvmName("setIsActive")
    @SerializedName("IsActive") var isActive: Boolean = false,
    @SerializedName("DefaultStartStatus") var defaultStartStatus: Boolean = false,
    @SerializedName("DefaultEndStatus") var defaultEndStatus: Boolean = false,
    var isChecked: Boolean = false,
    var isEnable: Boolean = false
)
