package com.talvatec.data

/**
 * Every property has a default, so it can be built without arguments; nullable strings start
 * empty.
 */
data class ActivityEstablishmentUser(

    var Id: Int = 0,
    var EstablishmentId: Int = 0,
    var EstablishmentType: String? = "",
    var Name: String? = "",
    var SupplierId: Int = 0,
    var SupplierName: String? = "",
    var UserFlag: Int = 0,
    var UserId: Int = 0,
    var UserName: String? = "",
    var IsAreaManager: Boolean = false,
    var isChecked: Boolean = false
)
