/*
 * Gson-mapped display settings for one question's contact field: title styling flags, font size,
 * margin, image size and alignment, and whether it shows in list or detail views.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ContactInfo(
    @SerializedName("Detail") val detail: String,
    @SerializedName("FontSize") val fontSize: Int,
    @SerializedName("ImageAlign") val imageAlign: Any,
    @SerializedName("ImageHeight") val imageHeight: Any,
    @SerializedName("ImageWidth") val imageWidth: Any,
    @get:JvmName("getIsDisplayInDetail") @SerializedName("IsDisplayInDetail") val isDisplayInDetail: Boolean,
    @get:JvmName("getIsDisplayInList") @SerializedName("IsDisplayInList") val isDisplayInList: Boolean,
    @get:JvmName("getIsSignature") @SerializedName("IsSignature") val isSignature: Boolean,
    @get:JvmName("getIsTitleBold") @SerializedName("IsTitleBold") val isTitleBold: Boolean,
    @get:JvmName("getIsTitleItalic") @SerializedName("IsTitleItalic") val isTitleItalic: Boolean,
    @get:JvmName("getIsTitleUnderline") @SerializedName("IsTitleUnderline") val isTitleUnderline: Boolean,
    @SerializedName("Margin") val margin: Int,
    @SerializedName("QuestionId") val questionId: Int,
    @SerializedName("QuestionTitle") val questionTitle: String,
    @SerializedName("QuestionTypeId") val questionTypeId: Int,
    @SerializedName("ShortName") val shortName: Any,
    @SerializedName("ThumbnilUrl") val thumbnilUrl: Any,
    @SerializedName("TitleTextColor") val titleTextColor: Any,
    @SerializedName("Url") val url: Any
)
