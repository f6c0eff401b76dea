/*
 * Describes one slide file of an activity, linked to it by activityId, for Gson mapping.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Text fields default to empty strings, not null, when their keys are absent.
 */
data class ModelActivitySlides(
    @SerializedName("Id") var id: Int = 0,
    @SerializedName("ActivityId") var activityId: Int = 0,
    @SerializedName("Resolution") var resolution: String = "",
    @SerializedName("FileName") var fileName: String = "",
    @SerializedName("ThemeUrl") var themeUrl: String = ""
)
