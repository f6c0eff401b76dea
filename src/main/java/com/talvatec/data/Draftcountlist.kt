package com.talvatec.data

/**
 * DraftCount is a non-null Int with no default value.
 */
data class Draftcountlist(
    val DraftCount: Int
)
