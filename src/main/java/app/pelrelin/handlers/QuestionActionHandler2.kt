/*
 * Serves three callbacks for a PelreLinFragment's question views. bindOptions reports a submit
 * result to the host activity, and onItemClick opens email or a phone popup for contact-detail
 * questions. onDelete opens a selection screen for the given question. It picks the target
 * activity and one of four fragment launchers from questionTypeId, isUsingasDR and isAssign, so
 * the launcher decides which registered callback receives the picked answer. With a network
 * connection the whole QuestionModel travels as Gson JSON; offline, only chosen fields are sent as
 * separate extras.
 */
package app.pelrelin.handlers

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.pelrelin.handlers.ContactInfoAdapter.ContactClickListener
import app.constants.AppConstants
import app.constants.AppUtils
import app.question.callbacks.OptionViewBinder
import app.question.callbacks.QuestionDeleteListener
import com.app.magnitudegoldkotlin.ui.defaultcontact.AssignToContactSelectActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.MultiSelectionActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.google.gson.Gson
import com.talvatec.data.QuestionModel

class QuestionActionHandler2(private val fragment: PelreLinFragment) :
    OptionViewBinder, QuestionDeleteListener,
    ContactClickListener {

    override fun bindOptions(
        model: View?,
        text: AppCompatTextView?,
        view: AppCompatTextView?
    ) {
        // Acts only when the first two views are the same object and the third is null. It sets
        // RESULT_OK with mobiSubmitKey true but does not finish the activity, so the result is
        // delivered whenever the activity later closes.
        if (model === text && view == null) {
            val resultIntent = Intent()
            resultIntent.putExtra(AppConstants.mobiSubmitKey, true)
            fragment.activity!!
                .setResult(Activity.RESULT_OK, resultIntent)
        }
    }

    override fun onDelete(questionModel: QuestionModel?) {
        // A null question throws here, outside the try block, so the catch below does not absorb
        // it.
        questionModel!!
        // kindCode_21 opens the contact picker when the question is used as DR and assigns a contact
        try {
            PelreLinFragment.hideKeyboard(fragment)
            // Type kindCode18 opens the multi-selection screen through choiceLauncher, passing the
            // title and isMobi both online and offline.
            if (questionModel.questionTypeId == AppConstants.kindCode18) {
                val intent = Intent(
                    fragment.activity,
                    MultiSelectionActivity::class.java
                )
                // Online the full model is serialized; offline the question id, type, current
                // answer and box id are sent instead.
                if (AppUtils.isNetworkAvailable(fragment.activity)) {
                    val json = Gson().toJson(questionModel)
                    intent.putExtra(AppConstants.questionModelKey, json)
                } else {
                    intent.putExtra(AppConstants.questionIdKey, questionModel.questionId)
                    intent.putExtra(AppConstants.questionTypeKey, questionModel.questionTypeId)
                    intent.putExtra(AppConstants.selectedOptionKey, questionModel.answer)
                    intent.putExtra(AppConstants.boxIdKey, questionModel.boxId)
                }
                intent.putExtra(AppConstants.questionTitleKey, questionModel.questionTitle)
                intent.putExtra(AppConstants.isMobiFormKey, fragment.isMobi)
                fragment.choiceLauncher.launch(intent)
            } else {
                if (questionModel.questionTypeId == AppConstants.kindCode21) {
                    // The assign path needs isAssign to equal exactly 1, so any other value goes
                    // to the multi-selection screen through multiSelectLauncher.
                    if (questionModel.isUsingasDR && questionModel.isAssign == 1) {
                        val intent = Intent(
                            fragment.activity,
                            AssignToContactSelectActivity::class.java
                        )
                        if (AppUtils.isNetworkAvailable(fragment.activity)) {
                            val json = Gson().toJson(questionModel)
                            intent.putExtra(AppConstants.questionModelKey, json)
                        } else {
                            intent.putExtra(AppConstants.questionIdKey, questionModel.questionId)
                            intent.putExtra(
                                AppConstants.questionTypeKey,
                                questionModel.questionTypeId
                            )
                            intent.putExtra(AppConstants.selectedOptionKey, questionModel.answer)
                            intent.putExtra(AppConstants.boxIdKey, questionModel.boxId)
                        }
                        // The chosen contact is added as JSON only when one exists; unlike the
                        // other paths, no question title is sent.
                        if (questionModel.selectedContactModel != null) {
                            val json = Gson().toJson(questionModel.selectedContactModel)
                            intent.putExtra(AppConstants.selectedContactKey, json)
                        }
                        intent.putExtra(AppConstants.isMobiFormKey, fragment.isMobi)
                        fragment.assignContactLauncher.launch(intent)
                    } else {
                        // Uses the same extras as kindCode18, but the result returns through
                        // multiSelectLauncher instead of choiceLauncher.
                        val intent = Intent(
                            fragment.activity,
                            MultiSelectionActivity::class.java
                        )
                        if (AppUtils.isNetworkAvailable(fragment.activity)) {
                            val json = Gson().toJson(questionModel)
                            intent.putExtra(AppConstants.questionModelKey, json)
                        } else {
                            intent.putExtra(AppConstants.questionIdKey, questionModel.questionId)
                            intent.putExtra(
                                AppConstants.questionTypeKey,
                                questionModel.questionTypeId
                            )
                            intent.putExtra(AppConstants.selectedOptionKey, questionModel.answer)
                            intent.putExtra(AppConstants.boxIdKey, questionModel.boxId)
                        }
                        intent.putExtra(
                            AppConstants.questionTitleKey,
                            questionModel.questionTitle
                        )
                        intent.putExtra(AppConstants.isMobiFormKey, fragment.isMobi)
                        fragment.multiSelectLauncher.launch(intent)
                    }
                } else {
                    // Every other question type lands here and returns through
                    // singleSelectLauncher; only this offline path also sends isSingleSelect as
                    // its own extra.
                    val intent = Intent(
                        fragment.activity,
                        MultiSelectionActivity::class.java
                    )
                    if (AppUtils.isNetworkAvailable(fragment.activity)) {
                        val json = Gson().toJson(questionModel)
                        intent.putExtra(AppConstants.questionModelKey, json)
                    } else {
                        intent.putExtra(AppConstants.questionIdKey, questionModel.questionId)
                        intent.putExtra(AppConstants.questionTypeKey, questionModel.questionTypeId)
                        intent.putExtra(AppConstants.selectedOptionKey, questionModel.answer)
                        intent.putExtra(AppConstants.isSingleSelectKey, questionModel.isSingleSelect)
                        intent.putExtra(AppConstants.boxIdKey, questionModel.boxId)
                    }
                    intent.putExtra(AppConstants.questionTitleKey, questionModel.questionTitle)
                    intent.putExtra(AppConstants.isMobiFormKey, fragment.isMobi)
                    fragment.singleSelectLauncher.launch(intent)
                }
            }
        } catch (e: Exception) {
            // Any failure while building or launching is only printed, so no screen opens and the
            // fragment is not told.
            e.printStackTrace()
        }
    }

    override fun onItemClick(questionModel: QuestionModel) {
        // Only kindCode10 and kindCode11 react: the question's detail goes to the email helper or
        // the phone popup, and other types are ignored.
        if (questionModel.questionTypeId == AppConstants.kindCode10) {
            AppUtils.sendEmail(
                fragment.activity!!,
                questionModel.detail
            )
        } else if (questionModel.questionTypeId == AppConstants.kindCode11) {
            AppUtils.showMobilePopup(
                fragment.activity!!,
                questionModel.detail
            )
        }
    }
}
