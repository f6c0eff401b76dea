/*
 * Handles taps on question items in the flow layouts of TransparentAddGroupActivity. A plain item
 * click asks for confirmation, with a GroupRemoveListener built for the model at that position.
 * onFlowItemBind starts an action rather than binding a view. Signature questions open
 * SignatureActivity through mCameraLauncher, and every other question opens a chooser dialog with
 * camera, attachment and image options. Both paths store the question in activity.selectedModel
 * first.
 */
package app.pelrelin.handlers

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.constants.AppConstants
import app.constants.AppUtils
import app.contact.ClickHandler
import app.question.callbacks.FlowLayoutListener
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.ViewClickListener
import com.app.magnitudegoldkotlin.ui.pelrelin.SignatureActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.TransparentAddGroupActivity
import com.app.magnitudegoldkotlin.utils.FlowLayout
import com.talvatec.R
import com.talvatec.data.QuestionModel
import feedbackdetail.adapter.DismissDialogListener

class QuestionActionHandler(val activity: TransparentAddGroupActivity) :
    FlowLayoutListener {
    override fun onItemClick(position: Int, model: QuestionModel?) {
        model!!
        // The alert has an empty title and the removeimage message. The listener passed to it
        // carries the activity, model and position.
        AppUtils.showAlert(
            AppConstants.digitTwo,
            activity.mActivity,
            GroupRemoveListener(
                activity, model, position
            ),
            "",
            activity.resources.getString(R.string.removeimage),
            false
        )
    }

    override fun onFlowItemBind(position: Int, flow: FlowLayout?, qModel: QuestionModel?) {
        qModel!!
        if (qModel.isSignature) {
            // This is set before the launch, so it is already in place when any result for this
            // launch reaches the activity.
            activity.selectedModel = qModel
            val intent = Intent(activity.mActivity, SignatureActivity::class.java)
            intent.putExtra(AppConstants.questionIdKey, qModel.questionId)
            intent.putExtra(AppConstants.questionTitleKey, qModel.questionTitle)
            activity.mCameraLauncher.launch(intent)

        } else {
            activity.selectedModel = qModel
            val tempDialog = Dialog(activity.mActivity, R.style.Theme_Dialog)
            tempDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            tempDialog.window!!.setGravity(Gravity.CENTER)
            tempDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dialog has no title, is centred, has a transparent window background and is not
            // cancelled by outside taps. The dialog_selectattachment layout supplies the visible
            // content, and each findViewById below requires its id to exist in that layout.
            tempDialog.setContentView(R.layout.dialog_selectattachment)
            tempDialog.setCanceledOnTouchOutside(false)
            val dialog_title = tempDialog.findViewById<TextView>(R.id.dialog_header_txtHeader)!!
            dialog_title.setText(activity.resources.getString(R.string.pelrelin_attchmetheader))
            val img_close = tempDialog.findViewById<ImageView>(R.id.dialog_header_imgclose)!!
            img_close.setOnClickListener(DismissDialogListener(tempDialog, 1))
            val tv_camera = tempDialog.findViewById<TextView>(R.id.tv_camera_dialog)!!
            // Only the camera option receives the item position. ClickDispatcher2 and
            // ViewClickListener below get the activity, the dialog, mActivity and 11, but no
            // position or model, so activity.selectedModel is their only link to the question.
            tv_camera.setOnClickListener(ClickHandler(position, 2, activity, tempDialog))
            val tv_attachment = tempDialog.findViewById<TextView>(R.id.tv_attachment_dialog)!!
            tv_attachment.setOnClickListener(
                ClickDispatcher2(
                    activity,
                    tempDialog,
                    activity.mActivity,
                    11
                )
            )
            val tv_attachment_image =
                tempDialog.findViewById<TextView>(R.id.tv_image_dialog)!!
            tv_attachment_image.setOnClickListener(
                ViewClickListener(
                    activity,
                    tempDialog,
                    activity.mActivity,
                    11
                )
            )
            tempDialog.show()
        }
    }
}
