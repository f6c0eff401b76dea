package com.talvatec.data

/**
 * Unlike the request models, these fields are read-only and have no defaults.
 */
data class ModelResolveStatusResponse(
    val ContactList: List<Any>,
    val GetCurrentStatusList: Any,
    val GetStatusHistoryList: Any,
    val ReportCount: Int
) : ResponseModelCapture()
