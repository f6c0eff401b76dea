package com.talvatec.data

import com.google.gson.JsonArray

/**
 * ActivityStatusSettings holds a raw Gson JsonArray and stays null until assigned.
 */
data class ModelRequestStatusSettings(
    var AppUserId: Int = 0,
    var ActivityStatusSettings: JsonArray? = null
)
