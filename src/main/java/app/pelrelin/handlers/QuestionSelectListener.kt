/*
 * Opens MultiSelectionActivity for a question, sending its title and a Gson JSON copy of the whole
 * model as extras. The two branches build the same intent and differ only in the launcher.
 * Questions of type kindCode18 go to multiSelectionLauncher and all others go to
 * mCameraPermissionLauncher. Each result therefore arrives at whichever callback that launcher was
 * registered with.
 */
package app.pelrelin.handlers

import android.content.Intent
import app.constants.AppConstants
import app.question.callbacks.QuestionDeleteListener
import com.app.magnitudegoldkotlin.ui.pelrelin.MultiSelectionActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.TransparentAddGroupActivity
import com.google.gson.Gson
import com.talvatec.data.QuestionModel

class QuestionSelectListener(val activity: TransparentAddGroupActivity) : QuestionDeleteListener {
    override fun onDelete(queModel: QuestionModel?) {
        // A null model throws here, before any intent is built.
        queModel!!
        if (queModel.questionTypeId == AppConstants.kindCode18) {
            val intent = Intent(activity.mActivity, MultiSelectionActivity::class.java)
            val questionModelString = Gson().toJson(queModel)
            intent.putExtra(AppConstants.questionTitleKey, queModel.questionTitle)
            intent.putExtra(AppConstants.questionModelKey, questionModelString)
            activity.multiSelectionLauncher.launch(intent)
        } else {
            val intent = Intent(activity.mActivity, MultiSelectionActivity::class.java)
            val questionModelString = Gson().toJson(queModel)
            intent.putExtra(AppConstants.questionTitleKey, queModel.questionTitle)
            intent.putExtra(AppConstants.questionModelKey, questionModelString)
            activity.mCameraPermissionLauncher.launch(intent)
        }
    }
}
