package com.talvatec.data

/**
 * IsActive is the only field without a default, so every construction must pass it.
 */
data class EstablishmentStatu(
    val DefaultEndStatus: Boolean = false,
    val DefaultStartStatus: Boolean = false,
    val EstablishmentId: Int = 0,
    val IsActive: Any,
    val StatusId: Int = 0,
    val StatusImage: String = "",
    val StatusName: String = ""
)
