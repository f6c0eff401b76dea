package app.pelrelin.handlers

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.pelrelin.handlers.ContactClickListener
import app.constants.AppConstants
import app.constants.AppUtils
import app.question.callbacks.OptionViewBinder
import app.question.callbacks.QuestionDeleteListener
import com.app.magnitudegoldkotlin.ui.defaultcontact.AssignToContactSelectActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.MultiSelectionActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.google.gson.Gson
import com.talvatec.data.QuestionModel

/**
 * Routes question taps from the form to picker screens, and each picker returns through its own
 * fragment launcher.
 */
class QuestionActionHandler2(private val fragment: PelreLinFragment) :
    OptionViewBinder, QuestionDeleteListener,
    ContactClickListener {

    override fun bindOptions(
        model: View?,
        text: AppCompatTextView?,
        view: AppCompatTextView?
    ) {
        // The host result is set to RESULT_OK with the submit flag only when model is the same
        // object as text and view is null.
        if (model === text && view == null) {
            val resultIntent = Intent()
            resultIntent.putExtra(AppConstants.MobiSubmit, true)
            fragment.activity!!
                .setResult(Activity.RESULT_OK, resultIntent)
        }
    }

    override fun onDelete(questionModel: QuestionModel) {
        // kindCode_21 opens the contact picker when the question is used as DR and assigns a contact
        try {
            // The keyboard is hidden before any picker opens over the form.
            PelreLinFragment.hideKeyboard(fragment)
            // kindCode_18 questions always open multi-selection through choiceLauncher.
            if (questionModel.questionTypeId == AppConstants.kindCode_18) {
                val intent = Intent(
                    fragment.activity,
                    MultiSelectionActivity::class.java
                )
                // With a network, the whole question is sent as JSON. Offline, the picker gets
                // only id, type, answer and box id.
                if (AppUtils.isNetworkAvailable(fragment.activity)) {
                    val json = Gson().toJson(questionModel)
                    intent.putExtra(AppConstants.questionModel, json)
                } else {
                    intent.putExtra(AppConstants.QUESTION_ID, questionModel.questionId)
                    intent.putExtra(AppConstants.QUESTION_TYPE, questionModel.questionTypeId)
                    intent.putExtra(AppConstants.selectedOption, questionModel.answer)
                    intent.putExtra(AppConstants.box_id, questionModel.boxId)
                }
                intent.putExtra(AppConstants.QUESTION_TITLE, questionModel.questionTitle)
                intent.putExtra(AppConstants.isMobiForm, fragment.isMobi)
                fragment.choiceLauncher.launch(intent)
            } else {
                if (questionModel.questionTypeId == AppConstants.kindCode_21) {
                    // Only a DR question with isAssign equal to 1 opens the contact picker. Any
                    // other kindCode_21 question opens multi-selection.
                    if (questionModel.isUsingasDR && questionModel.isAssign == 1) {
                        val intent = Intent(
                            fragment.activity,
                            AssignToContactSelectActivity::class.java
                        )
                        if (AppUtils.isNetworkAvailable(fragment.activity)) {
                            val json = Gson().toJson(questionModel)
                            intent.putExtra(AppConstants.questionModel, json)
                        } else {
                            intent.putExtra(AppConstants.QUESTION_ID, questionModel.questionId)
                            intent.putExtra(
                                AppConstants.QUESTION_TYPE,
                                questionModel.questionTypeId
                            )
                            intent.putExtra(AppConstants.selectedOption, questionModel.answer)
                            intent.putExtra(AppConstants.box_id, questionModel.boxId)
                        }
                        // The current contact is passed as JSON only when one is set. This screen
                        // receives no question title.
                        if (questionModel.getSelectedContactModel() != null) {
                            val json = Gson().toJson(questionModel.getSelectedContactModel())
                            intent.putExtra(AppConstants.SELECTED_CONTACT, json)
                        }
                        intent.putExtra(AppConstants.isMobiForm, fragment.isMobi)
                        fragment.assignContactLauncher.launch(intent)
                    } else {
                        val intent = Intent(
                            fragment.activity,
                            MultiSelectionActivity::class.java
                        )
                        if (AppUtils.isNetworkAvailable(fragment.activity)) {
                            val json = Gson().toJson(questionModel)
                            intent.putExtra(AppConstants.questionModel, json)
                        } else {
                            intent.putExtra(AppConstants.QUESTION_ID, questionModel.questionId)
                            intent.putExtra(
                                AppConstants.QUESTION_TYPE,
                                questionModel.questionTypeId
                            )
                            intent.putExtra(AppConstants.selectedOption, questionModel.answer)
                            intent.putExtra(AppConstants.box_id, questionModel.boxId)
                        }
                        intent.putExtra(
                            AppConstants.QUESTION_TITLE,
                            questionModel.questionTitle
                        )
                        intent.putExtra(AppConstants.isMobiForm, fragment.isMobi)
                        fragment.multiSelectLauncher.launch(intent)
                    }
                } else {
                    // Every remaining type goes through singleSelectLauncher. Only its offline
                    // extras carry isSingleSelect.
                    val intent = Intent(
                        fragment.activity,
                        MultiSelectionActivity::class.java
                    )
                    if (AppUtils.isNetworkAvailable(fragment.activity)) {
                        val json = Gson().toJson(questionModel)
                        intent.putExtra(AppConstants.questionModel, json)
                    } else {
                        intent.putExtra(AppConstants.QUESTION_ID, questionModel.questionId)
                        intent.putExtra(AppConstants.QUESTION_TYPE, questionModel.questionTypeId)
                        intent.putExtra(AppConstants.selectedOption, questionModel.answer)
                        intent.putExtra(AppConstants.IsSingleSelect, questionModel.isSingleSelect)
                        intent.putExtra(AppConstants.box_id, questionModel.boxId)
                    }
                    intent.putExtra(AppConstants.QUESTION_TITLE, questionModel.questionTitle)
                    intent.putExtra(AppConstants.isMobiForm, fragment.isMobi)
                    fragment.singleSelectLauncher.launch(intent)
                }
            }
        } catch (e: Exception) {
            // Any error while building or launching the intent is printed, and nothing opens.
            e.printStackTrace()
        }
    }

    override fun onItemClick(questionModel: QuestionModel) {
        // kindCode_ten sends an email to the detail value and kindCode_eleven shows the mobile
        // popup. Other types do nothing.
        if (questionModel.questionTypeId == AppConstants.kindCode_ten) {
            AppUtils.sendEmail(
                fragment.activity!!,
                questionModel.detail
            )
        } else if (questionModel.questionTypeId == AppConstants.kindCode_eleven) {
            AppUtils.showMobilePopup(
                fragment.activity!!,
                questionModel.detail
            )
        }
    }
}
