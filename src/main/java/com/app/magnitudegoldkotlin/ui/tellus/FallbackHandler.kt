/*
 * Answers a question's save callback by offering that question's imagePath for download in a
 * dialog over the host screen. A null model throws at the !! check before any dialog opens.
 */
package com.app.magnitudegoldkotlin.ui.tellus

import app.constants.AppUtils
import app.question.callbacks.QuestionSaveListener
import com.talvatec.data.QuestionModel

/**
 * Offers the question's picture for download.
 */
class FallbackHandler(val activity: TellUsQuestionActivity) : QuestionSaveListener {
    override fun onSave(questionModel: QuestionModel?) {
        questionModel!!
        AppUtils.showDownloadDialog(activity.getHostActivity(), questionModel.imagePath)
    }
}
