/*
 * Two entry points act on an attachment question. onItemClick shows an alert whose bindOptions may
 * remove the file at position from that question's list in AppUtils.mediaByQuestion, then
 * refreshes the answer. onFlowItemBind stores the question in attachQuestion, then either goes
 * straight to SignatureActivity or opens a dialog. Each of that dialog's three options gets its
 * own click listener.
 */
package groups

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.constants.AppConstants
import app.constants.AppUtils
import app.question.callbacks.FlowLayoutListener
import app.question.callbacks.OptionViewBinder
import app.ui.listeners.ActionItemClickListener
import app.ui.listeners.ClickDispatcher3
import app.ui.listeners.DialogDismissClickListener
import app.ui.listeners.ViewClickListener
import com.app.magnitudegoldkotlin.ui.addgroup.AddGroupActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.SignatureActivity
import com.app.magnitudegoldkotlin.utils.FlowLayout
import com.talvatec.R
import com.talvatec.data.QuestionModel

/**
 * Attachment questions of the group form: adds a file (signature, camera, document or image) or
 * removes an attached one after confirmation.
 */
class SecondaryInputHandler(private val activity: AddGroupActivity) : FlowLayoutListener {

    override fun onItemClick(position: Int, questionModel: QuestionModel?) {
        val model = questionModel ?: return
        AppUtils.showAlert(
            AppConstants.digitTwo,
            activity.mActivity,
            object : OptionViewBinder {
                // Only a call in which con and txt are the same object and img is null changes
                // anything; every other call to bindOptions does nothing.
                override fun bindOptions(con: View?, txt: AppCompatTextView?, img: AppCompatTextView?) {
                    if (con === txt && img == null) {
                        AppUtils.mediaByQuestion[AppUtils.buildQuestionKey(model)]?.let {
                            // The bounds check turns a stale position into a no-op for the list;
                            // for example, position 3 on a two-item list removes nothing.
                            // updateQuestionAnswer still runs, even when the question has no
                            // stored list.
                            if (position in it.indices) it.removeAt(position)
                        }
                        activity.updateQuestionAnswer(model)
                    }
                }
            },
            "",
            activity.resources.getString(R.string.removeimage),
            false
        )
    }

    override fun onFlowItemBind(position: Int, flowLayout: FlowLayout?, questionModel: QuestionModel?) {
        val model = questionModel ?: return
        // The attached file is recorded for this question when a launcher returns.
        activity.attachQuestion = model
        if (model.isSignature) {
            val intent = Intent(activity.mActivity, SignatureActivity::class.java)
            intent.putExtra(AppConstants.QUESTION_ID, model.questionId)
            intent.putExtra(AppConstants.QUESTION_TITLE, model.questionTitle)
            // Signature questions skip the chooser dialog, and the question id travels in the
            // Intent as well as in attachQuestion.
            activity.cameraPhotoLauncher.launch(intent)
            return
        }
        val dialog = Dialog(activity.mActivity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_selectattachment)
        // Touching outside does not close the dialog; the close icon's listener is given the
        // dialog so it can dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<TextView>(R.id.dialog_header_txtHeader)!!.text =
            activity.resources.getString(R.string.pelrelin_attchmetheader)
        dialog.findViewById<View>(R.id.dialog_header_imgclose)!!
            .setOnClickListener(DialogDismissClickListener(dialog, 3))
        dialog.findViewById<View>(R.id.tv_camera_dialog)!!
            .setOnClickListener(ActionItemClickListener(model.questionId, 2, activity, dialog))
        dialog.findViewById<View>(R.id.tv_attachment_dialog)!!
            .setOnClickListener(ViewClickListener(activity, dialog, activity.mActivity, 2))
        dialog.findViewById<View>(R.id.tv_image_dialog)!!
            .setOnClickListener(ClickDispatcher3(activity, dialog, activity.mActivity, 3))
        dialog.show()
    }
}
