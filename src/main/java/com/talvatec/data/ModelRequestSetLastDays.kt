package com.talvatec.data

import com.google.gson.JsonArray

/**
 * ActivityLastDays holds a raw Gson JsonArray and stays null until assigned.
 */
data class ModelRequestSetLastDays(
    var AppUserId: Int = 0,
    var ActivityLastDays: JsonArray? = null
)
