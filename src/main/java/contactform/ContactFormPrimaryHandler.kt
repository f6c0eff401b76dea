/*
 * Question listener that starts the choice picker for a contact-form question. It packs the
 * question into the intent in a form that depends on connectivity, and the question type picks
 * which of AddContactActivity's launchers receives the result.
 */
package contactform

import android.content.Intent
import app.constants.AppConstants
import app.constants.AppUtils
import app.question.callbacks.QuestionDeleteListener
import com.app.magnitudegoldkotlin.ui.addcontact.AddContactActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.MultiSelectionActivity
import com.google.gson.Gson
import com.talvatec.data.QuestionModel

/**
 * Opens MultiSelectionActivity for a choice question of the contact form; the edited question
 * comes back through one of AddContactActivity's launchers and is applied with
 * updateQuestionAnswer.
 */
class ContactFormPrimaryHandler(private val activity: AddContactActivity) : QuestionDeleteListener {
    override fun onDelete(questionModel: QuestionModel?) {
        // A null question is ignored, so no picker opens.
        val model = questionModel ?: return
        val intent = Intent(activity.mActivity, MultiSelectionActivity::class.java)
        // Online the picker gets the whole question as JSON; offline it rebuilds it from these
        // fields and the locally stored options.
        if (AppUtils.isNetworkAvailable(activity.mActivity)) {
            intent.putExtra(AppConstants.questionModel, Gson().toJson(model))
        } else {
            intent.putExtra(AppConstants.QUESTION_ID, model.questionId)
            intent.putExtra(AppConstants.QUESTION_TYPE, model.questionTypeId)
            intent.putExtra(AppConstants.selectedOption, model.answer)
            intent.putExtra(AppConstants.IsSingleSelect, model.isSingleSelect)
            intent.putExtra(AppConstants.box_id, model.boxId)
        }
        // The title is sent in both cases, so the picker can show it offline as well as online.
        intent.putExtra(AppConstants.QUESTION_TITLE, model.questionTitle)
        // The launcher decides which result handler gets the edited question: two question types
        // have their own launcher, and all others use documentLauncher.
        when (model.questionTypeId) {
            AppConstants.kindCode18 -> activity.galleryLauncher.launch(intent)
            AppConstants.kindCode21 -> activity.cameraRetryLauncher.launch(intent)
            else -> activity.documentLauncher.launch(intent)
        }
    }
}
