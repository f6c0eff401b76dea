/*
 * Handles an option binding on the add-group screen. When an approve text view is given, it parses
 * the model's master id list into the activity's masterId and then submits the group. An
 * IOException from that path is logged and shown in an alert.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.question.callbacks.OptionViewBinder
import com.talvatec.R
import com.talvatec.data.MainModel
import app.constants.AppConstants
import app.constants.AppUtils
import java.io.IOException

class MasterIdListener(
    private val activity: TransparentAddGroupActivity,
    private val model: MainModel
) : OptionViewBinder {
    override fun bindOptions(
        view: View,
        txtApprove: AppCompatTextView?,
        imgClose: AppCompatTextView?
    ) {
        if (txtApprove != null) {
            try {
                // The value's string form must be a plain integer, for example "7", which gives
                // masterId 7.
                activity.masterId =
                    model.masterIdList.toString().toInt()
                // masterId is set first because submitGroup reads it into the masterId form part.
                activity.submitGroup()
            } catch (e: IOException) {
                e.printStackTrace()
                AppUtils.showAlert(
                    AppConstants.digitThree,
                    activity.mActivity,
                    null,
                    activity.resources.getString(R.string.app_name),
                    e.message.toString(),
                    false
                )
            }
        }
    }

}
