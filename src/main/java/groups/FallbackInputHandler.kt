/*
 * onSave passes the question's imagePath and the activity's mActivity to
 * AppUtils.showDownloadDialog; a null question is ignored.
 */
package groups

import app.constants.AppUtils
import app.question.callbacks.QuestionSaveListener
import com.app.magnitudegoldkotlin.ui.addgroup.AddGroupActivity
import com.talvatec.data.QuestionModel

/**
 * Offers the picture of a group-form question for download.
 */
class FallbackInputHandler(private val activity: AddGroupActivity) : QuestionSaveListener {
    override fun onSave(questionModel: QuestionModel?) {
        val model = questionModel ?: return
        AppUtils.showDownloadDialog(activity.mActivity, model.imagePath)
    }
}
