/*
 * Carries one alert recipient row that Gson maps from JSON, linking a user to an establishment, a
 * supplier, an activity and a report.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * blIsOut has no SerializedName, so Gson matches it to a JSON key spelled blIsOut; keys that are
 * absent keep these defaults.
 */
data class ModelAlertAppUser(
    @SerializedName("Id") var id: Int = 0,
    @SerializedName("EstablishmentId") var establishmentId: Int = 0,
    @SerializedName("UserId") var userId: Int = 0,
    @SerializedName("UserName") var userName: String? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("EstablishmentType") var establishmentType: String? = null,
    @SerializedName("SupplierId") var supplierId: Int = 0,
    @SerializedName("SupplierName") var supplierName: String? = null,
    @SerializedName("ActivityID") var activityID: Int = 0,
    @SerializedName("UserFlag") var userFlag: Int = 0,
    @SerializedName("ReportId") var reportId: Int = 0,
    var blIsOut: Boolean = false
)
