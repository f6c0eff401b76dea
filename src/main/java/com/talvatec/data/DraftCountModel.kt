package com.talvatec.data

/**
 * No field has a default, so callers must supply all four values.
 */
data class DraftCountModel(
    val Draftcountlist: List<Draftcountlist>,
    val ErrorCode: Int,
    val ErrorText: String,
    val Status: String
)
