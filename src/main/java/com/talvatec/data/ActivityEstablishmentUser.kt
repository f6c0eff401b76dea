/*
 * Carries one user's assignment to an establishment and a supplier, which Gson reads and writes
 * under the PascalCase keys in SerializedName.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * isChecked has no SerializedName, so Gson keys it by its field name; the JvmName pair gives Java
 * callers getIsAreaManager and setIsAreaManager.
 */
data class ActivityEstablishmentUser(

    @SerializedName("Id") var id: Int = 0,
    @SerializedName("EstablishmentId") var establishmentId: Int = 0,
    @SerializedName("EstablishmentType") var establishmentType: String? = "",
    @SerializedName("Name") var name: String? = "",
    @SerializedName("SupplierId") var supplierId: Int = 0,
    @SerializedName("SupplierName") var supplierName: String? = "",
    @SerializedName("UserFlag") var userFlag: Int = 0,
    @SerializedName("UserId") var userId: Int = 0,
    @SerializedName("UserName") var userName: String? = "",
    @get:JvmName("getIsAreaManager") @set:JvmName("setIsAreaManager") @SerializedName("IsAreaManager") var isAreaManager: Boolean = false,
    var isChecked: Boolean = false
)
