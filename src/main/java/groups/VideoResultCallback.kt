/*
 * Cancelled results and results without an Intent are ignored. Kind 0 parses the returned question
 * JSON and hands it to updateQuestionAnswer. Any other kind turns the returned Uri into an upload
 * path and files it under attachQuestion as that field stands when the result arrives.
 */
package groups

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.constants.AppConstants
import app.constants.AppUtils
import com.app.magnitudegoldkotlin.ui.addgroup.AddGroupActivity
import com.google.gson.Gson
import com.talvatec.data.QuestionModel

/**
 * kind 0: a question edited in MultiSelectionActivity replaces its answer. Otherwise: a picture
 * taken with CameraActivity or picked from the gallery is attached to attachQuestion.
 */
class VideoResultCallback(private val activity: AddGroupActivity, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        when (kind) {
            // A missing extra decodes to null, and the answer is then left unchanged.
            0 -> Gson().fromJson(data.getStringExtra(AppConstants.questionModel), QuestionModel::class.java)
                ?.let { activity.updateQuestionAnswer(it) }
            else -> activity.onAttachmentSaved(
                activity.attachQuestion.questionId,
                AppUtils.getUploadFilePath(activity, data.data)
            )
        }
    }
}
