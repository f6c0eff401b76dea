/*
 * The question is serialised with Gson and sent with its title to MultiSelectionActivity.
 * Questions whose questionTypeId equals AppConstants.kindCode18 go through cameraVideoLauncher and
 * all others through cameraAudioLauncher, so the reply reaches whichever callback is registered on
 * that launcher. A null question opens nothing.
 */
package groups

import android.content.Intent
import app.constants.AppConstants
import app.question.callbacks.QuestionDeleteListener
import com.app.magnitudegoldkotlin.ui.addgroup.AddGroupActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.MultiSelectionActivity
import com.google.gson.Gson
import com.talvatec.data.QuestionModel

/**
 * Opens MultiSelectionActivity for a choice question of the group form; the edited question comes
 * back through cameraVideoLauncher or cameraAudioLauncher.
 */
class PrimaryInputHandler(private val activity: AddGroupActivity) : QuestionDeleteListener {
    override fun onDelete(questionModel: QuestionModel?) {
        val model = questionModel ?: return
        val intent = Intent(activity.mActivity, MultiSelectionActivity::class.java)
        intent.putExtra(AppConstants.QUESTION_TITLE, model.questionTitle)
        intent.putExtra(AppConstants.questionModel, Gson().toJson(model))
        if (model.questionTypeId == AppConstants.kindCode18) {
            activity.cameraVideoLauncher.launch(intent)
        } else {
            activity.cameraAudioLauncher.launch(intent)
        }
    }
}
