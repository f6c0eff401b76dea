package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * One image of the user's theme (a logo or background), looked up by its file name.
 */
data class ThemeModel(
    @SerializedName("FileName") var fileName: String = "",
    @SerializedName("ThemeUrl") var themeUrl: String = ""
)
