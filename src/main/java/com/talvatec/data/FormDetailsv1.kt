/*
 * Holds one question entry of a form as Gson reads it from JSON, with nested GroupQuestion items.
 * Fields typed Any keep whatever JSON value arrives, so readers must check the runtime type.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Gson stores a JSON string in an Any field as String, a number as Double and an object as a map.
 * Not every parameter has a default, so Gson sets fields without running these defaults.
 */
data class FormDetailsv1(
    @SerializedName("CaptureDate") val captureDate: Any,
    @SerializedName("ChildPosition") val childPosition: Any,
    @SerializedName("Detail") val detail: Any,
    @SerializedName("GroupQuestions") val groupQuestions: List<GroupQuestion>,
    @SerializedName("ImageAlign") val imageAlign: Any,
    @SerializedName("ImageHeight") val imageHeight: Any,
    @SerializedName("ImageWidth") val imageWidth: Any,
    @get:JvmName("getIsRepetitive") @SerializedName("IsRepetitive") val isRepetitive: Boolean = false,
    @get:JvmName("getIsRepetitiveGroupId") @SerializedName("IsRepetitiveGroupId") val isRepetitiveGroupId: Int = 0,
    @get:JvmName("getIsRepetitiveGroupName") @SerializedName("IsRepetitiveGroupName") val isRepetitiveGroupName: String = "",
    @get:JvmName("getIsSignature") @SerializedName("IsSignature") val isSignature: Boolean = false,
    @SerializedName("Position") val position: Int = 0,
    @SerializedName("QuestionGroupCount") val questionGroupCount: Int = 0,
    @SerializedName("QuestionId") val questionId: Int = 0,
    @SerializedName("QuestionTitle") val questionTitle: Any,
    @SerializedName("QuestionTypeId") val questionTypeId: Int = 0,
    @SerializedName("QuestionsGroupName") val questionsGroupName: Any,
    @SerializedName("QuestionsGroupNo") val questionsGroupNo: Int = 0,
    @SerializedName("ShortName") val shortName: Any,
    @SerializedName("ThumbnailUrl") val thumbnailUrl: Any,
    @SerializedName("URL") val url: Any
)
