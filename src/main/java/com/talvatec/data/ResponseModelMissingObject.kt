package com.talvatec.data

/**
 * All fields are read-only; each default instance builds its own CompareImageGrid, so none is
 * shared.
 */
data class ResponseModelMissingObject(
    val Status: String = "",
    val StatusCode: Int = 0,
    val Message: String = "",
    val CompareImageGridResult: CompareImageGrid = CompareImageGrid())
