package com.talvatec.data

/**
 * Fields typed Any have no default and must always be passed; the rest fall back to 0, false or ""
 * when omitted.
 */
data class FormDetailsv1(
    val CaptureDate: Any,
    val ChildPosition: Any,
    val Detail: Any,
    val GroupQuestions: List<GroupQuestion>,
    val ImageAlign: Any,
    val ImageHeight: Any,
    val ImageWidth: Any,
    val IsRepetitive: Boolean = false,
    val IsRepetitiveGroupId: Int = 0,
    val IsRepetitiveGroupName: String = "",
    val IsSignature: Boolean = false,
    val Position: Int = 0,
    val QuestionGroupCount: Int = 0,
    val QuestionId: Int = 0,
    val QuestionTitle: Any,
    val QuestionTypeId: Int = 0,
    val QuestionsGroupName: Any,
    val QuestionsGroupNo: Int = 0,
    val ShortName: Any,
    val ThumbnailUrl: Any,
    val URL: Any
)
