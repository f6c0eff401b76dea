/*
 * Handles two flow-layout callbacks on a question's attachment row. A tap on an item asks through
 * AppUtils.showAlert whether to remove that attachment. Once confirmed, the entry is dropped from
 * AppUtils.mediaByQuestion and the answer is refreshed. Binding a flow item records the question
 * in activity.attachQuestionModel and opens a dialog. In that dialog, the camera, file and image
 * choices are each handed to a separate click listener.
 */
package com.app.magnitudegoldkotlin.ui.tellus

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.constants.AppConstants
import app.constants.AppUtils
import app.contact.ClickHandler
import app.question.callbacks.FlowLayoutListener
import app.question.callbacks.OptionViewBinder
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.ViewClickListener
import com.app.magnitudegoldkotlin.utils.FlowLayout
import com.talvatec.R
import com.talvatec.data.QuestionModel
import feedbackdetail.adapter.DismissDialogListener

/**
 * Adds an attachment to a question (camera, file or image chooser), or removes one after
 * confirmation.
 */
class SecondaryHandler(val activity: TellUsQuestionActivity) : FlowLayoutListener {

    override fun onItemClick(position: Int, questionModel: QuestionModel?) {
        questionModel!!
        // The binder callback passed to the alert does the removal, so nothing in this method
        // touches the media list directly.
        AppUtils.showAlert(
            AppConstants.digitTwo,
            activity.getHostActivity(),
            object : OptionViewBinder {
                override fun bindOptions(con: View?, txt: AppCompatTextView?, img: AppCompatTextView?) {
                    // Removal runs only when the callback gets a view identical to txt and no img.
                    // Any other call from the alert leaves the media list as it is.
                    if (con === txt && img == null) {
                        val key = AppUtils.buildQuestionKey(questionModel)
                        val media = AppUtils.mediaByQuestion[key]
                        // The bounds check ignores a stale position instead of throwing, e.g.
                        // position 3 against a list of 2 items.
                        if (media != null && position in media.indices) {
                            media.removeAt(position)
                            // A list that becomes empty is removed, so the question's key no
                            // longer appears in the map at all.
                            if (media.isEmpty()) AppUtils.mediaByQuestion.remove(key)
                        }
                        // The answer is refreshed even when nothing was removed.
                        activity.updateAnswer(questionModel)
                    }
                }
            },
            "",
            activity.resources.getString(R.string.removeimage),
            false
        )
    }

    override fun onFlowItemBind(position: Int, flowLayout: FlowLayout?, questionModel: QuestionModel?) {
        questionModel!!
        // This is stored before the dialog opens. The file and image listeners receive only the
        // activity and the dialog, not the question.
        activity.attachQuestionModel = questionModel
        val dialog = Dialog(activity.getHostActivity(), R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_selectattachment)
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<TextView>(R.id.dialog_header_txtHeader)!!.text =
            activity.resources.getString(R.string.pelrelin_attchmetheader)
        dialog.findViewById<ImageView>(R.id.dialog_header_imgclose)!!
            .setOnClickListener(DismissDialogListener(dialog, 2))
        dialog.findViewById<TextView>(R.id.tv_camera_dialog)!!
            .setOnClickListener(ClickHandler(questionModel.questionId, 4, activity, dialog))
        dialog.findViewById<TextView>(R.id.tv_attachment_dialog)!!
            .setOnClickListener(ClickDispatcher2(activity, dialog, activity.getHostActivity(), 12))
        dialog.findViewById<TextView>(R.id.tv_image_dialog)!!
            .setOnClickListener(ViewClickListener(activity, dialog, activity.getHostActivity(), 12))
        dialog.show()
    }
}
