/*
 * Maps one establishment status to PascalCase JSON keys through Gson annotations.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * IsActive is typed Any, so its runtime type follows the JSON value, and JvmName fixes its Java
 * getter as getIsActive.
 */
data class EstablishmentStatu(
    @SerializedName("DefaultEndStatus") val defaultEndStatus: Boolean = false,
    @SerializedName("DefaultStartStatus") val defaultStartStatus: Boolean = false,
    @SerializedName("EstablishmentId") val establishmentId: Int = 0,
    @get:JvmName("getIsActive") @SerializedName("IsActive") val isActive: Any,
    @SerializedName("StatusId") val statusId: Int = 0,
    @SerializedName("StatusImage") val statusImage: String = "",
    @SerializedName("StatusName") val statusName: String = ""
)
