/*
 * Handles the media rows of PelreLinFragment's question list, acting entirely through the
 * fragment's shared state. A flow-item call either launches SignatureActivity through the
 * fragment's signatureLauncher or opens a media-source dialog whose options go to separate click
 * listeners. onItemClick confirms removal through an alert, and onSave opens a download dialog for
 * the model's image path. bindOptions stores a parsed result on the fragment and finishes the
 * activity when that result is non-null. Each model callback first calls
 * fragment.onQuestionAction.
 */
package app.pelrelin.handlers

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.constants.AppConstants
import app.constants.AppUtils
import app.question.callbacks.FlowLayoutListener
import app.question.callbacks.QuestionSaveListener
import app.question.callbacks.OptionViewBinder
import app.ui.listeners.DialogDismissClickListener
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.app.magnitudegoldkotlin.ui.pelrelin.SignatureActivity
import com.app.magnitudegoldkotlin.utils.FlowLayout
import com.talvatec.R
import com.talvatec.data.QuestionModel
import com.microsoft.identity.common.java.util.h_2
import app.ui.listeners.ViewClickListener
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ViewClickHandler2
import app.feedback.RowActionClickListener

/**
 * Handler for signature and media attachment actions on the seen-client screen.
 */
class PelreLinActions(
    val fragment: PelreLinFragment
) : QuestionSaveListener,
    FlowLayoutListener,
    OptionViewBinder {

    /**
     * Asks whether to remove a signature or an image, choosing the message by IsSignature.
     * QuestionMediaRemover gets the model and row position and runs after the alert. Requires
     * mActivity to be non-null.
     */
    override fun onItemClick(position: Int, model: QuestionModel?) {
        // The non-null assertion throws on a null model, and every model-taking override in this
        // class does the same.
        model!!
        // Signature/media removal confirmation.
        fragment.onQuestionAction()
        val message = if (model.isSignature) {
            fragment.resources.getString(R.string.remove_signature)
        } else {
            fragment.resources.getString(R.string.removeimage)
        }
        // The alert title is empty, so only the chosen message is shown.
        AppUtils.showAlert(
            AppConstants.digitTwo,
            fragment.mActivity!!,
            QuestionMediaRemover(fragment, model, position),
            "",
            message,
            false
        )
    }

    /**
     * Although named as a bind callback, this starts a signature capture or opens a dialog every
     * time it is called.
     */
    override fun onFlowItemBind(position: Int, flowLayout: FlowLayout?, model: QuestionModel?) {
        model!!
        // Signature capture, or choice of attachment source.
        fragment.onQuestionAction()
        if (model.isSignature) {
            // The model is stored on the fragment so that code outside this call can tell which
            // question the capture started for.
            fragment.mAttachQuestionModel = model
            // reportId is reset to 0 even when the toast path below stops the launch.
            model.reportId = 0

            // Each question key may hold only one signature. A null map counts as no entry,
            // because null compared with true is false, so the launch goes ahead.
            if (AppUtils.mediaByQuestion?.containsKey(AppUtils.buildQuestionKey(model)) == true) {
                Toast.makeText(
                    fragment.mActivity!!,
                    fragment.mActivity!!.resources.getString(R.string.you_can_set_one_signature),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val intent = Intent(fragment.mActivity, SignatureActivity::class.java)
                intent.putExtra(AppConstants.questionIdKey, model.questionId)
                intent.putExtra(AppConstants.questionTitleKey, model.questionTitle)
                fragment.signatureLauncher.launch(intent)
            }
        } else {
            // A missing activity returns here before mAttachQuestionModel or any dialog is
            // touched.
            val activity = fragment.mActivity ?: return
            fragment.mAttachQuestionModel = model
            val myListDialog = Dialog(activity, R.style.Theme_Dialog)
            myListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = myListDialog.window
            window!!.setGravity(Gravity.CENTER)
            myListDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            myListDialog.setContentView(R.layout.dialog_media_selection)
            // Tapping outside does not close the dialog. The close icon's listener gets the dialog
            // itself.
            myListDialog.setCanceledOnTouchOutside(false)

            val txtHeader = myListDialog.findViewById<TextView>(R.id.dialog_header_txtHeader)!!
            txtHeader.text = fragment.resources.getString(R.string.pelrelin_attchmetheader)
            val crossButton = myListDialog.findViewById<ImageView>(R.id.dialog_header_imgclose)!!
            crossButton.setOnClickListener(DialogDismissClickListener(myListDialog, 5))

            val txtCamera = myListDialog.findViewById<TextView>(R.id.tv_camera_dialog)!!
            val txtAttachment = myListDialog.findViewById<TextView>(R.id.tv_attachment_dialog)!!
            val txtImage = myListDialog.findViewById<TextView>(R.id.tv_image_dialog)!!
            val txtVideo = myListDialog.findViewById<TextView>(R.id.tv_video_dialog)!!
            // Attachment, image and video are hidden only when auto-save is on and the question is
            // marked isRonAI, leaving camera as the only option.
            if (fragment.isAutoSave) {
                if (fragment.mAttachQuestionModel.isRonAI) {
                    txtAttachment.visibility = View.GONE
                    txtImage.visibility = View.GONE
                    txtVideo.visibility = View.GONE
                }
            }
            // Every option listener receives the dialog and the fragment, and the camera listener
            // also gets the row position.
            txtImage.setOnClickListener(ClickDispatcher(10, myListDialog, fragment))
            txtVideo.setOnClickListener(ViewClickHandler2(14, myListDialog, fragment))

            txtAttachment.setOnClickListener(ViewClickListener(myListDialog, fragment, activity, 9))
            txtCamera.setOnClickListener(RowActionClickListener(position, 1, myListDialog, activity, fragment))
            myListDialog.show()
        }
    }

    /**
     * The download dialog opens only while the fragment still has an activity, but a null model
     * throws before that check.
     */
    override fun onSave(model: QuestionModel?) {
        model!!
        fragment.onQuestionAction()
        fragment.mActivity?.let { AppUtils.showDownloadDialog(it, model.imagePath) }
    }

    /**
     * Acts only when the view is activityListClicks and no quantityClicks view is passed.
     * parsedData is overwritten with h_2.i0 of sourceData. The activity finishes with a transition
     * only when that result is non-null, and a null mActivity at that point throws.
     */
    override fun bindOptions(view: View, activityListClicks: AppCompatTextView?, quantityClicks: AppCompatTextView?) {
        if (view === activityListClicks && quantityClicks == null) {
            fragment.parsedData = h_2.i0(fragment.sourceData)
            if (fragment.parsedData != null) {
                AppUtils.finishWithTransition(fragment.mActivity!!)
            }
        }
    }
}
