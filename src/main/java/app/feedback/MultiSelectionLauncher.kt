/*
 * Turns a question callback into a launch of the multi-selection screen, picking one of the
 * activity's three result launchers by question type. With a network connection the whole question
 * travels as one JSON extra; without one, its id, type, current answer and box id go as separate
 * extras. Every path also adds the title and a false form flag, and any exception is printed and
 * the launch skipped.
 */
package app.feedback

import android.content.Intent
import app.question.callbacks.QuestionDeleteListener
import com.app.magnitudegoldkotlin.ui.feedback.AdvanceSearchFormFilterActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.MultiSelectionActivity
import com.google.gson.Gson
import com.talvatec.data.QuestionModel
import app.constants.AppConstants
import app.constants.AppUtils

class MultiSelectionLauncher(private val activity: AdvanceSearchFormFilterActivity) :
    QuestionDeleteListener {

    override fun onDelete(questionModel: QuestionModel?) {
        // A null question does nothing.
        val queModel = questionModel ?: return
        try {
            // kindCode18 goes through clearConfirmLauncher, kindCode21 through formLauncher, and
            // every other type through questionPickerLauncher.
            if (queModel.questionTypeId.equals(AppConstants.kindCode18)) {
                val intent = Intent(activity.thisActivity, MultiSelectionActivity::class.java)
                if (AppUtils.isNetworkAvailable(activity.thisActivity)) {
                    // Gson serialises the full model, so the receiving screen gets every field
                    // rather than only the ones copied in the offline branch.
                    val json: String = Gson().toJson(queModel)
                    intent.putExtra(AppConstants.questionModelKey, json)
                } else {
                    intent.putExtra(AppConstants.questionIdKey, queModel.questionId)
                    intent.putExtra(AppConstants.questionTypeKey, queModel.questionTypeId)
                    intent.putExtra(AppConstants.selectedOptionKey, queModel.answer)
                    intent.putExtra(AppConstants.boxIdKey, queModel.boxId)
                }
                intent.putExtra(AppConstants.questionTitleKey, queModel.questionTitle)
                // isMobiFormKey is false in every branch, whatever the question type.
                intent.putExtra(AppConstants.isMobiFormKey, false)
                activity.clearConfirmLauncher.launch(intent)
            } else if (queModel.questionTypeId.equals(AppConstants.kindCode21)) {
                val intent = Intent(activity.thisActivity, MultiSelectionActivity::class.java)
                if (AppUtils.isNetworkAvailable(activity.thisActivity)) {
                    val json: String = Gson().toJson(queModel)
                    intent.putExtra(AppConstants.questionModelKey, json)
                } else {
                    intent.putExtra(AppConstants.questionIdKey, queModel.questionId)
                    intent.putExtra(AppConstants.questionTypeKey, queModel.questionTypeId)
                    intent.putExtra(AppConstants.selectedOptionKey, queModel.answer)
                    intent.putExtra(AppConstants.boxIdKey, queModel.boxId)
                }
                intent.putExtra(AppConstants.questionTitleKey, queModel.questionTitle)
                intent.putExtra(AppConstants.isMobiFormKey, false)
                activity.formLauncher.launch(intent)
            } else {
                val intent = Intent(activity.thisActivity, MultiSelectionActivity::class.java)
                if (AppUtils.isNetworkAvailable(activity.thisActivity)) {
                    val json: String = Gson().toJson(queModel)
                    intent.putExtra(AppConstants.questionModelKey, json)
                } else {
                    intent.putExtra(AppConstants.questionIdKey, queModel.questionId)
                    intent.putExtra(AppConstants.questionTypeKey, queModel.questionTypeId)
                    intent.putExtra(AppConstants.selectedOptionKey, queModel.answer)
                    // Only this branch sends the single-select flag when offline; the other two
                    // types omit it.
                    intent.putExtra(AppConstants.isSingleSelectKey, queModel.isSingleSelect)
                    intent.putExtra(AppConstants.boxIdKey, queModel.boxId)

                }
                intent.putExtra(AppConstants.questionTitleKey, queModel.questionTitle)
                intent.putExtra(AppConstants.isMobiFormKey, false)
                activity.questionPickerLauncher.launch(intent)
            }
        } catch (ex: Exception) {
            // Catching here means a failed serialisation or launch leaves the callback without
            // opening anything instead of crashing.
            ex.printStackTrace()
        }
    }
}
