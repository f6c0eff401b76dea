/*
 * Bridges question callbacks to a PelreLinFragment. onAnswer prepares the fragment, serializes the
 * question to JSON with Gson and opens ScanQRCodeActivity through fragment.scanQrLauncher. Any
 * exception is caught and printed, so a failure only skips the navigation.
 */
package app.pelrelin.handlers

import android.content.Intent
import app.constants.AppConstants
import app.question.callbacks.QuestionAnswerListener
import app.question.callbacks.QuestionCheckListener
import com.app.magnitudegoldkotlin.ui.pelrelin.ScanQRCodeActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.google.gson.Gson
import com.talvatec.data.QuestionModel

class PelreLinCallbacks2(
    private val fragment: PelreLinFragment
) : QuestionCheckListener, QuestionAnswerListener {
    override fun onAnswer(model: QuestionModel?) {
        try {
            PelreLinFragment.prepareQuestionAction(fragment)
            // Navigate to the ScanQRCodeActivity
            val intent = Intent(fragment.mActivity, ScanQRCodeActivity::class.java)
            val json = Gson().toJson(model)
            intent.putExtra(AppConstants.questionModelKey, json) // Pass the question model
            fragment.scanQrLauncher.launch(
                intent
            )
        } catch (ex: Exception) {
            ex.printStackTrace() // Log the exception
        }
    }

    override fun onCheck(queModel: QuestionModel?) {
        // A null question throws here, before prepareQuestionAction runs.
        queModel!!
        PelreLinFragment.prepareQuestionAction(fragment)
        // prepareQuestionAction always runs, but the check reaches the fragment only when
        // isCheckEnabled is true.
        if (fragment.isCheckEnabled) {
            fragment.onQuestionChecked(queModel)
        }
    }
}
