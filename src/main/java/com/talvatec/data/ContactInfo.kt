package com.talvatec.data

/**
 * Fields typed Any take a non-null value of any type, so readers must check and cast before use.
 */
data class ContactInfo(
    val Detail: String,
    val FontSize: Int,
    val ImageAlign: Any,
    val ImageHeight: Any,
    val ImageWidth: Any,
    val IsDisplayInDetail: Boolean,
    val IsDisplayInList: Boolean,
    val IsSignature: Boolean,
    val IsTitleBold: Boolean,
    val IsTitleItalic: Boolean,
    val IsTitleUnderline: Boolean,
    val Margin: Int,
    val QuestionId: Int,
    val QuestionTitle: String,
    val QuestionTypeId: Int,
    val ShortName: Any,
    val ThumbnilUrl: Any,
    val TitleTextColor: Any,
    val Url: Any
)
