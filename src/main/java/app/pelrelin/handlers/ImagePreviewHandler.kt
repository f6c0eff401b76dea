/*
 * Responds to a save callback by showing the AppUtils download dialog for the model's imagePath. A
 * null model or a null imagePath throws at the !! checks.
 */
package app.pelrelin.handlers

import app.constants.AppUtils
import app.question.callbacks.QuestionSaveListener
import com.app.magnitudegoldkotlin.ui.pelrelin.TransparentAddGroupActivity
import com.talvatec.data.QuestionModel

class ImagePreviewHandler(val activity: TransparentAddGroupActivity): QuestionSaveListener {
    override fun onSave(model: QuestionModel?) {
        model!!
        AppUtils.showDownloadDialog(activity.mActivity, model.imagePath!!)
    }
}
