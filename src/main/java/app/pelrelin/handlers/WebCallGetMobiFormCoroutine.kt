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
 * Applies a MobiForm response. It loads CSV option files for type 26 questions and replaces stored
 * questions that came back again. It then saves offline contacts and stores the layout types and
 * server date. Last, it notifies the fragment on the main thread.
 */
class WebCallGetMobiFormCoroutine(
    private val formRequest: MobiFormRequestModel,
    private val hasCsvFlag: Ref.BooleanRef,
    private val fragment: PelreLinFragment,
    private val responseModel: MainModel
) {

    /**
     * Everything before withContext runs on the caller's dispatcher. Only onMobiFormLoaded is
     * moved to Main.
     */
    suspend fun webCallGetMobiForm() {
        // Becomes true only when a type 26 question is found and CsvPrefixKeyMobi is non-empty.
        // Without a prefix the question is skipped and no CSV load starts.
        var hasCsv = false
        val pelreLinId = h_2.H(formRequest.ActivityId)
        val contactQuestionId = h_2.B(formRequest.ActivityId)

        if (!responseModel.MobiQuestions.isNullOrEmpty() && responseModel.MobiQuestions.isNotEmpty()) {
            val groupId: Int = AppConstants.GROUP_ID_KEY
            // Read here, before h_2.O runs at the end, so the cleanup loop below works on what
            // this call returned.
            val mobiFormQuestions = h_2.l0(groupId, contactQuestionId, fragment.mActivity!!)

            for (questionModel in responseModel.MobiQuestions) {
                val outDataModelArray = AppConstants.outDataModels

                // question type 26 takes its options from a CSV file
                if (questionModel.QuestionTypeId == 26) {
                    if ((responseModel.CsvPrefixKeyMobi != null) && (!TextUtils.isEmpty(responseModel.CsvPrefixKeyMobi))) {
                        hasCsv = true
                        // Prefix plus QuestionId plus ".csv": prefix "mf_" and QuestionId 42 give
                        // "mf_42.csv".
                        val fileName =
                            responseModel.CsvPrefixKeyMobi + questionModel.QuestionId + ".csv"
                        fragment.loadCsvFile(
                            questionModel.QuestionId, fileName, questionModel.QuestionOptions
                        )
                    }
                } else {
                    // Check in Repetitive Questions
                    if (questionModel.QuestionId == 0 && questionModel.IsRepetitive && !questionModel.IsSection) {
                        if (!questionModel.GroupQuestions.isNullOrEmpty()) {
                            for (groupQuestionModel in questionModel.GroupQuestions) {
                                for (repetitiveQuestion in groupQuestionModel.Questions) {
                                    if (repetitiveQuestion.QuestionTypeId == 26) {
                                        if ((responseModel.CsvPrefixKeyMobi != null) && (
                                                    !TextUtils.isEmpty(
                                                        responseModel.CsvPrefixKeyMobi
                                                    ))
                                        ) {
                                            hasCsv = true
                                            val fileName =
                                                responseModel.CsvPrefixKeyMobi + repetitiveQuestion.QuestionId + ".csv"
                                            fragment.loadCsvFile(
                                                repetitiveQuestion.QuestionId,
                                                fileName,
                                                repetitiveQuestion.QuestionOptions
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else if (questionModel.QuestionId == 0 && questionModel.IsSection) {
                        if (!com.talvatec.data.MobiSectionQuestion.isNullOrEmpty()) {
                            for (mobiSectionQuestion in com.talvatec.data.MobiSectionQuestion) {
                                for (sectionQuestionModel in mobiSectionQuestion.Questions) {
                                    if (sectionQuestionModel.IsRepetitive) {
                                        for (groupQuestionModel in sectionQuestionModel.GroupQuestions) {
                                            for (repetitiveQuestion in groupQuestionModel.Questions) {
                                                if (repetitiveQuestion.QuestionTypeId == 26) {
                                                    if ((responseModel.CsvPrefixKeyMobi != null) && (
                                                                !TextUtils.isEmpty(
                                                                    responseModel.CsvPrefixKeyMobi
                                                                ))
                                                    ) {
                                                        hasCsv = true
                                                        val fileName = responseModel.CsvPrefixKeyMobi + repetitiveQuestion.QuestionId + ".csv"
                                                        fragment.loadCsvFile(
                                                            repetitiveQuestion.QuestionId,
                                                            fileName,
                                                            repetitiveQuestion.QuestionOptions
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (sectionQuestionModel.QuestionTypeId == 26) {
                                            if ((responseModel.CsvPrefixKeyMobi != null) && (
                                                        !TextUtils.isEmpty(
                                                            responseModel.CsvPrefixKeyMobi
                                                        ))
                                            ) {
                                                hasCsv = true
                                                val fileName =
                                                    responseModel.CsvPrefixKeyMobi + sectionQuestionModel.QuestionId + ".csv"
                                                fragment.loadCsvFile(
                                                    sectionQuestionModel.QuestionId,
                                                    fileName,
                                                    sectionQuestionModel.QuestionOptions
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

            // Only saved questions whose QuestionId also appears among the top-level MobiQuestions
            // are cleared. Saved questions missing from the response are left in place.
            if (mobiFormQuestions.isNotEmpty() && mobiFormQuestions.isNotEmpty()) {
                for (savedQuestion in mobiFormQuestions) {
                    val isQuestionExist = responseModel.MobiQuestions.any { it -> savedQuestion.QuestionId == it.QuestionId }
                    if (isQuestionExist) {
                        OfflineStore.deleteQuestionOptions(
                            savedQuestion.QuestionId,
                            savedQuestion.QuestionOptions
                        )
                        h_2.t(
                            pelreLinId,
                            AppConstants.GROUP_ID_KEY,
                            savedQuestion.QuestionId
                        )
                    }
                }
            }

            h_2.O(responseModel.MobiQuestions, AppConstants.GROUP_ID_KEY, pelreLinId, fragment.formId)
        }

        // Written even when MobiQuestions is empty, so an empty response resets the caller's flag
        // to false.
        hasCsvFlag.element = hasCsv

        // A failure while saving contacts is printed and swallowed, so layout types, server date
        // and onMobiFormLoaded still run. Contacts saved before the failing entry stay saved, and
        // updateDefaultContacts is skipped.
        try {
            if (!responseModel.OfflineContactList.isNullOrEmpty() && responseModel.OfflineContactList.isNotEmpty()) {
                val toUpdate = responseModel.OfflineContactList.size
                val contactDetails = responseModel.OfflineContactList

                for (index in 0 until toUpdate) {
                    // Single contacts store ContactInfo. Groups store ContactGroupInfo with the
                    // default status code, and their member details are saved separately.
                    if (!contactDetails[index].IsGroup) {
                        ContactDbHelper.saveContactDetailsUpdate(
                            contactDetails[index].ContactInfo,
                            contactDetails[index].ID,
                            contactDetails[index].LastUsedOn,
                            contactDetails[index].Name
                        )
                    } else {
                        ContactDbHelper.saveContactDetails(
                            contactDetails[index].ContactGroupInfo,
                            contactDetails[index].IsDeleted,
                            AppConstants.DEFAULT_STATUS_CODE,
                            contactDetails[index].ID,
                            contactDetails[index].LastUsedOn,
                            contactDetails[index].Name
                        )
                        OfflineStore.saveGroupContactDetails(
                            contactDetails[index].ID,
                            contactDetails[index].GroupContactDetails
                        )
                    }
                }

                // Runs once, after every contact in the list has been saved.
                AppUtils.updateDefaultContacts()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val captureLayoutTypeId = responseModel.CaptureChartType
        val feedbackLayoutTypeId = responseModel.FeedbackChartType
        // Runs whether or not MobiQuestions was empty.
        h_2.s0(
            formRequest.ActivityId,
            captureLayoutTypeId,
            feedbackLayoutTypeId
        )

        // Stored per form under key + "_" + formId, so formId 7 gives "<key>_7". The date is
        // converted from the 12-hour seconds format to ISO. When ServerDate is null the earlier
        // stored value is kept.
        val serverDate = responseModel.ServerDate
        if (serverDate != null) {
            AppUtils.putPreference(
                fragment.mActivity,
                AppConstants.getMobiFormQuestionServerDate + "_" + fragment.formId,
                AppUtils.convertDateFormat(
                    AppConstants.DATE_TIME_FORMAT_SECONDS_12,
                    AppConstants.DATE_TIME_FORMAT_ISO,
                    serverDate
                )
            )
        }

        // Any exception outside the contacts block propagates and skips this callback.
        withContext(Dispatchers.Main) {
            fragment.onMobiFormLoaded()
        }
    }
}
