/*
 * Applies a form-definition response to local storage, then notifies the fragment. It walks the
 * response's questions, including those nested in repetitive groups and sections. For each
 * question of type 26 it builds a CSV file name from the response's prefix and the question id,
 * and asks the fragment to load it. Whether any CSV was requested is written to `hasCsvFlag`.
 * Afterwards it removes stored options of saved questions that reappear, hands the new question
 * list on, saves offline contacts, records the chart layout types and the server date, and finally
 * calls `onMobiFormLoaded` on the main dispatcher.
 */
package app.pelrelin.handlers

import android.text.TextUtils
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.data.MainModel
import com.talvatec.data.MobiFormRequestModel
import com.microsoft.identity.common.java.util.h_2
import app.constants.AppConstants
import app.constants.AppUtils
import app.data.OfflineStore
import app.db.ContactDbHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * `hasCsvFlag` is a shared `BooleanRef`, so the caller can read the result once the call returns.
 */
class WebCallGetMobiFormCoroutine(
    private val formRequest: MobiFormRequestModel,
    private val hasCsvFlag: Ref.BooleanRef,
    private val fragment: PelreLinFragment,
    private val responseModel: MainModel
) {

    /**
     * Storage and CSV work run on the caller's dispatcher; only the final callback moves to
     * `Dispatchers.Main`.
     */
    suspend fun webCallGetMobiForm() {
        // Becomes true when any type-26 question is found while the CSV prefix is non-empty; it is
        // never reset to false inside the scan.
        var hasCsv = false
        // Both ids come from the request's `activityId`; `pelreLinId` is reused by the deletion
        // step and by the storing step after it.
        val pelreLinId = h_2.H(formRequest.activityId)
        val contactQuestionId = h_2.B(formRequest.activityId)

        if (!responseModel.mobiQuestions.isNullOrEmpty() && responseModel.mobiQuestions.isNotEmpty()) {
            // The same group constant is used when reading, deleting and storing questions.
            val groupId: Int = AppConstants.CHOICE_FOUR
            // This list is read before the new questions are stored, so it holds what was saved
            // earlier; a null `mActivity` throws here, outside any try.
            val mobiFormQuestions = h_2.l0(groupId, contactQuestionId, fragment.mActivity!!)

            for (questionModel in responseModel.mobiQuestions) {
                val outDataModelArray = AppConstants.outDataModels

                // question type 26 takes its options from a CSV file
                if (questionModel.questionTypeId == 26) {
                    // A null or empty prefix skips loading and leaves the flag unchanged; with
                    // prefix "form_" and question id 42 the file name is "form_42.csv".
                    if ((responseModel.csvPrefixKeyMobi != null) && (!TextUtils.isEmpty(responseModel.csvPrefixKeyMobi))) {
                        hasCsv = true
                        val fileName =
                            responseModel.csvPrefixKeyMobi + questionModel.questionId + ".csv"
                        fragment.loadCsvFile(
                            questionModel.questionId, fileName, questionModel.questionOptions
                        )
                    }
                } else {
                    // Check in Repetitive Questions
                    if (questionModel.questionId == 0 && questionModel.isRepetitive && !questionModel.isSection) {
                        if (!questionModel.groupQuestions.isNullOrEmpty()) {
                            for (groupQuestionModel in questionModel.groupQuestions) {
                                for (repetitiveQuestion in groupQuestionModel.questions) {
                                    if (repetitiveQuestion.questionTypeId == 26) {
                                        if ((responseModel.csvPrefixKeyMobi != null) && (
                                                    !TextUtils.isEmpty(
                                                        responseModel.csvPrefixKeyMobi
                                                    ))
                                        ) {
                                            hasCsv = true
                                            val fileName =
                                                responseModel.csvPrefixKeyMobi + repetitiveQuestion.questionId + ".csv"
                                            fragment.loadCsvFile(
                                                repetitiveQuestion.questionId,
                                                fileName,
                                                repetitiveQuestion.questionOptions
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else if (questionModel.questionId == 0 && questionModel.isSection) {
                        if (!questionModel.mobiSectionQuestion.isNullOrEmpty()) {
                            for (mobiSectionQuestion in questionModel.mobiSectionQuestion) {
                                for (sectionQuestionModel in mobiSectionQuestion.questions) {
                                    if (sectionQuestionModel.isRepetitive) {
                                        for (groupQuestionModel in sectionQuestionModel.groupQuestions) {
                                            for (repetitiveQuestion in groupQuestionModel.questions) {
                                                if (repetitiveQuestion.questionTypeId == 26) {
                                                    if ((responseModel.csvPrefixKeyMobi != null) && (
                                                                !TextUtils.isEmpty(
                                                                    responseModel.csvPrefixKeyMobi
                                                                ))
                                                    ) {
                                                        hasCsv = true
                                                        val fileName = responseModel.csvPrefixKeyMobi + repetitiveQuestion.questionId + ".csv"
                                                        fragment.loadCsvFile(
                                                            repetitiveQuestion.questionId,
                                                            fileName,
                                                            repetitiveQuestion.questionOptions
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (sectionQuestionModel.questionTypeId == 26) {
                                            if ((responseModel.csvPrefixKeyMobi != null) && (
                                                        !TextUtils.isEmpty(
                                                            responseModel.csvPrefixKeyMobi
                                                        ))
                                            ) {
                                                hasCsv = true
                                                val fileName =
                                                    responseModel.csvPrefixKeyMobi + sectionQuestionModel.questionId + ".csv"
                                                fragment.loadCsvFile(
                                                    sectionQuestionModel.questionId,
                                                    fileName,
                                                    sectionQuestionModel.questionOptions
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Only saved questions whose id also appears in the response are handled; saved
            // questions missing from the response are skipped by this loop.
            if (mobiFormQuestions.isNotEmpty() && mobiFormQuestions.isNotEmpty()) {
                for (savedQuestion in mobiFormQuestions) {
                    val isQuestionExist = responseModel.mobiQuestions.any { it -> savedQuestion.questionId == it.questionId }
                    if (isQuestionExist) {
                        // Options are deleted by the saved question's own option list, before
                        // `h_2.t` is called with the form id, the group and the question id.
                        OfflineStore.deleteQuestionOptions(
                            savedQuestion.questionId,
                            savedQuestion.questionOptions
                        )
                        h_2.t(
                            pelreLinId,
                            AppConstants.CHOICE_FOUR,
                            savedQuestion.questionId
                        )
                    }
                }
            }

            // The full response list is passed on only after the loop over the saved questions has
            // run.
            h_2.O(responseModel.mobiQuestions, AppConstants.CHOICE_FOUR, pelreLinId, fragment.formId)
        }

        // Written even when the response has no questions, so a true value from an earlier run
        // becomes false.
        hasCsvFlag.element = hasCsv

        // Contact saving has its own try, so a failure is printed and the layout types, server
        // date and callback still follow.
        try {
            if (!responseModel.offlineContactList.isNullOrEmpty() && responseModel.offlineContactList.isNotEmpty()) {
                val toUpdate = responseModel.offlineContactList.size
                val contactDetails = responseModel.offlineContactList

                for (index in 0 until toUpdate) {
                    // A non-group contact is saved with its contact info; a group is saved with
                    // its group info, deleted flag and default status code, and its member details
                    // are then stored separately.
                    if (!contactDetails[index].isGroup) {
                        ContactDbHelper.saveContactDetailsUpdate(
                            contactDetails[index].contactInfo,
                            contactDetails[index].ID,
                            contactDetails[index].lastUsedOn,
                            contactDetails[index].name
                        )
                    } else {
                        ContactDbHelper.saveContactDetails(
                            contactDetails[index].contactGroupInfo,
                            contactDetails[index].isDeleted,
                            AppConstants.defaultStatusCode,
                            contactDetails[index].ID,
                            contactDetails[index].lastUsedOn,
                            contactDetails[index].name
                        )
                        OfflineStore.saveGroupContactDetails(
                            contactDetails[index].ID,
                            contactDetails[index].groupContactDetails
                        )
                    }
                }

                // Runs once, after all contacts are saved, and only when the list is non-empty.
                AppUtils.updateDefaultContacts()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val captureLayoutTypeId = responseModel.captureChartType
        val feedbackLayoutTypeId = responseModel.feedbackChartType
        // This call sits outside any try, so an exception here stops the method before the date is
        // stored and before the callback runs.
        h_2.s0(
            formRequest.activityId,
            captureLayoutTypeId,
            feedbackLayoutTypeId
        )

        val serverDate = responseModel.serverDate
        // The date is converted from the 12-hour format with seconds to ISO and stored under a key
        // suffixed with the form id, e.g. key + "_" + 7 for form 7.
        if (serverDate != null) {
            AppUtils.putPreference(
                fragment.mActivity,
                AppConstants.mobiFormQuestionServerDateKey + "_" + fragment.formId,
                AppUtils.convertDateFormat(
                    AppConstants.dateTimeFormatSeconds12,
                    AppConstants.dateTimeFormatIso,
                    serverDate
                )
            )
        }

        // `withContext` suspends until `onMobiFormLoaded` has returned on the main thread, so this
        // method finishes only after the fragment has been notified.
        withContext(Dispatchers.Main) {
            fragment.onMobiFormLoaded()
        }
    }
}
