/*
 * Turns a question's delete callback into opening MultiSelectionActivity. The intent carries the
 * question's title and its whole model as Gson JSON. The picked result comes back through the
 * activity's selectionLauncher, so that launcher must already be registered when this runs.
 */
package com.app.magnitudegoldkotlin.ui.tellus

import android.content.Intent
import app.constants.AppConstants
import app.question.callbacks.QuestionDeleteListener
import com.app.magnitudegoldkotlin.ui.pelrelin.MultiSelectionActivity
import com.google.gson.Gson
import com.talvatec.data.QuestionModel

/**
 * Opens the option picker of a selection question; the picked answer comes back through
 * selectionLauncher.
 */
class PrimaryHandler(val activity: TellUsQuestionActivity) : QuestionDeleteListener {
    override fun onDelete(questionModel: QuestionModel?) {
        // A null model fails here, before any intent is built.
        questionModel!!
        val intent = Intent(activity.getHostActivity(), MultiSelectionActivity::class.java)
        intent.putExtra(AppConstants.QUESTION_TITLE, questionModel.questionTitle)
        intent.putExtra(AppConstants.questionModel, Gson().toJson(questionModel))
        activity.selectionLauncher.launch(intent)
    }
}
