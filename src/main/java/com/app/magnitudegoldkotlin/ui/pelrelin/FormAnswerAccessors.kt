/*
 * Provides extension aliases over AppConstants, AppUtils and the question models. Each alias only
 * returns, assigns or forwards to an existing member and keeps no state of its own. Several
 * aliases read the same member, and the var aliases write through, so a change made through any
 * name is seen by every reader. Because they are internal, they are visible only within this
 * module.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

import app.constants.AppConstants
import android.app.Activity
import app.constants.AppUtils
import app.question.callbacks.OptionViewBinder
import com.talvatec.data.ConditionModel
import com.talvatec.data.GroupQuestionModel
import com.talvatec.data.MobiSectionQuestion
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel

/*
 * Other names under which the parts of PelreLinFragment read the question kinds, formats and keys
 * of AppConstants, the media map of AppUtils and fields of the question models.
 */
internal fun AppConstants.getKindCode5() = kindCode5
/**
 * Kotlin prefers a member over an extension with the same signature, so if AppConstants declares a
 * member with one of these names, calls resolve to that member.
 */
internal fun AppConstants.getKindCode7() = kindCode7
internal fun AppConstants.getKindCode8() = kindCode8
internal fun AppConstants.getKindCode9() = kindCode9
internal fun AppConstants.getKindCode14() = kindCode14
internal fun AppConstants.getKindCode15() = kindCode15
internal fun AppConstants.getKindCode16() = kindCode16
internal fun AppConstants.getKindCode17() = kindCode17
internal fun AppConstants.getKindCode18() = kindCode18
internal fun AppConstants.getKindCode22() = kindCode22
internal fun AppConstants.getKindCode23() = kindCode23
internal fun AppConstants.getKindCode26() = kindCode26
internal fun AppConstants.getDateFormatDisplay() = DATE_FORMAT_DISPLAY
internal fun AppConstants.getDateFormatYy() = DATE_FORMAT_YY
internal fun AppConstants.getDateFormatIso() = DATE_FORMAT_ISO
internal fun AppConstants.getTimeFormat24() = TIME_FORMAT_24
internal fun AppConstants.getDateTimeFormatAmPm() = DATE_TIME_FORMAT_AMPM
internal fun AppConstants.getDateTimeFormatYy() = DATE_TIME_FORMAT_YY
internal fun AppConstants.getDateTimeFormatIso() = DATE_TIME_FORMAT_ISO
internal fun AppConstants.getGroupIdKey() = GROUP_ID_KEY
internal fun AppConstants.getGroupName() = GROUP_NAME_KEY
internal fun AppConstants.getRepetitiveGroupCountKey() = REPETITIVEGROUPCOUNT

/**
 * DIGIT_THREE, getDigitThree, alertCaller, offlineAlertType and fileSizeAlertType all return
 * digitThree, so these alert types are always equal. Of the aliases here, only draftDialogType
 * reads digitTwo.
 */
internal val AppConstants.DIGIT_THREE get() = digitThree
internal fun AppConstants.getDigitThree() = digitThree
internal val AppConstants.alertCaller get() = digitThree
internal val AppConstants.offlineAlertType get() = digitThree
internal val AppConstants.fileSizeAlertType get() = digitThree
internal val AppConstants.draftDialogType get() = digitTwo
/**
 * The readable kind names map onto numbered codes: multi-select to 15, checkbox to 5,
 * multi-dropdown to 14, multi-picklist to 7, and the repeat group type to 17.
 */
internal val AppConstants.kindCodeMultiSelect get() = kindCode15
internal val AppConstants.kindCodeCheckbox get() = kindCode5
internal val AppConstants.kindCodeMultiDropdown get() = kindCode14
internal val AppConstants.kindCodeMultiPicklist get() = kindCode7
internal val AppConstants.REPEAT_GROUP_QUESTION_TYPE get() = kindCode17
internal val AppConstants.PREF_LATITUDE get() = LATITUDE
internal val AppConstants.PREF_LONGITUDE get() = LONGITUDE
internal val AppConstants.PREF_LAST_UPDATE_DATE get() = getMobiFormQuestionServerDate
internal val AppConstants.DEFAULT_UPDATE_DATE get() = EPOCH_DATE_TIME_STRING
internal val AppConstants.INTENT_REPORT_ID get() = INTENT_REPORTID
internal val AppConstants.INTENT_CONTACT_MASTER_ID get() = INTENT_CONTACT_ID
internal val AppConstants.INTENT_IS_GROUP get() = INTENT_ISFROM_GROUP
internal val AppConstants.INTENT_IS_FROM_IN get() = isMobiForm
internal val AppConstants.INTENT_ANSWER_MASTERID get() = lgPelreLinAnswerMasterId
internal val AppConstants.INTENT_ANSWER_CHILDID get() = lgPelreLinAnswerChildId
/**
 * Each placeholder alias reads and assigns the matching placeHolderText field of AppConstants, so
 * a value set through one alias is global to every caller.
 */
internal var AppConstants.placeholderTextOne
    get() = placeHolderText1
    set(value) { placeHolderText1 = value }
internal var AppConstants.placeholderTextTwo
    get() = placeHolderText2
    set(value) { placeHolderText2 = value }
internal var AppConstants.placeholderTextThree
    get() = placeHolderText3
    set(value) { placeHolderText3 = value }
internal var AppConstants.placeholderTextFour
    get() = placeHolderText4
    set(value) { placeHolderText4 = value }

/**
 * Both getMediaMap and mediaFiles return mediaByQuestion, which SyncActivity.startSync clears and
 * refills before each capture's uploads.
 */
internal fun AppUtils.getMediaMap() = mediaByQuestion

internal val AppUtils.mediaFiles get() = mediaByQuestion

/** Rewrites a date or time text from one pattern to another, as convertDateFormat does. */
internal fun AppUtils.reformatDate(from: String, to: String, value: String?) = convertDateFormat(from, to, value)

/**
 * Forwards its five arguments unchanged to showConfirmDialog.
 */
internal fun AppUtils.showToastDialog(type: Int, activity: Activity, callback: OptionViewBinder, title: String?, message: String?) =
    showConfirmDialog(type, activity, callback, title, message)

/**
 * Appends path under key through addCapturedMedia, the call startSync makes for each file name.
 */
internal fun AppUtils.storeAttachments(key: String, path: String?) = addCapturedMedia(key, path)

/**
 * Builds a question's media key with buildQuestionKey. uploadAttachment later splits such keys on
 * "-" and treats a first part of "0" as a plain question.
 */
internal fun AppUtils.attachmentKeyOf(question: QuestionModel) = buildQuestionKey(question)

internal var QuestionModel.questionHide
    get() = isQuestionHide
    set(value) { isQuestionHide = value }

/**
 * The property and getter forms return the same AND and OR constants of ConditionModel.
 */
internal val ConditionModel.and get() = AND
internal val ConditionModel.or get() = OR
internal fun ConditionModel.getAND() = AND
internal fun ConditionModel.getOR() = OR

/**
 * Each of these returns the property with the same base name, with no conversion or default
 * applied.
 */
internal fun QuestionModel.getQuestionTypeId() = questionTypeId
internal fun QuestionModel.getIsSection() = isSection
internal fun QuestionModel.getIsRepetitive() = isRepetitive
internal fun QuestionModel.getSectionQuestions() = sectionQuestions
internal fun QuestionModel.getMobiSectionQuestion() = mobiSectionQuestion
internal fun QuestionModel.getGroupQuestions() = groupQuestions
internal fun MobiSectionQuestion.isDefaultRepetitiveBoxDisplay() = isDefaultRepetitiveBoxDisplay
internal fun GroupQuestionModel.isDefaultRepetitiveBoxDisplay() = isDefaultRepetitiveBoxDisplay
internal fun OutDataModel.getPelreLinAnswerMasterId() = pelreLinAnswerMasterId
