/*
 * Handles taps in a bottom-sheet options dialog for one feedback item. Mode 0 leads to a delete
 * confirmation, and every other mode toggles the item's flag on the server. Both paths close the
 * sheet first and only show an alert when there is no network. The delete path passes the item,
 * its indexes and the dialog to FeedbackDeleteListener, which acts once the user confirms. The
 * flag path shows the shared progress dialog, builds a one-entry request, sends it with Retrofit
 * and routes the reply through a LiveData to FlagResponseObserver.
 */
package app.feedback

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.network.RetrofitProvider
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackDeleteListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talvatec.R
import com.talvatec.data.ModelReqFlag
import com.talvatec.data.ModelRequestFlagSelect
import com.talvatec.data.OutDataModel
import com.microsoft.identity.common.java.util.h_2
import retrofit2.Call
import retrofit2.Callback
import com.talvatec.data.MainModel
import retrofit2.Response

/**
 * Every field is set once in the constructor, and onClick reads mode to choose between the delete
 * path and the flag path.
 */
class FeedbackDialogClickListener : View.OnClickListener {
    private var mode : Int=0
    private val dialog: BottomSheetDialog

    private val fragment: FeedbackFragment

    private val model: OutDataModel

    private val flag: Boolean

    private val position: Int

    private val rowIndex: Int

    /**
     * position and rowIndex are not used here; they are passed unchanged to FeedbackDeleteListener
     * or FlagResponseObserver.
     */
    constructor(
        dialog: BottomSheetDialog,
        fragment: FeedbackFragment,
        model: OutDataModel,
        position: Int,
        flag: Boolean,
        rowIndex: Int,
        mode : Int
    ) {
        this.dialog = dialog
        this.fragment = fragment
        this.model = model
        this.position = position
        this.flag = flag
        this.rowIndex = rowIndex
        this.mode = mode
    }

    override fun onClick(view: View) {
        when(mode){
            0->{
                // The sheet is closed before any alert or progress dialog opens, so it does not
                // stay on screen behind them.
                dialog!!.dismiss()
                if (!AppUtils.isNetworkAvailable(fragment.activity)
                ) {
                    // Offline: only an alert is shown, and no request is made.
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        fragment.requireActivity(),
                        null, fragment.requireActivity().resources
                            .getString(R.string.app_name),
                        fragment.resources
                            .getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                } else {
                    // Nothing is deleted here. FeedbackDeleteListener is attached to the confirm
                    // alert and receives the same item data and the dialog.
                    AppUtils.showAlert(
                        AppConstants.digitTwo,
                        fragment.requireActivity(),
                        FeedbackDeleteListener(
                            fragment,
                            model,
                            position,
                            flag,
                            rowIndex,
                            dialog
                        ),
                        fragment.requireActivity().resources
                            .getString(R.string.app_name),
                        fragment.resources.getString(R.string.msg_confirm_delete_feedback),
                        false
                    )
                }
            }
            else->{
                dialog!!.dismiss()
                if (!AppUtils.isNetworkAvailable(fragment.activity)
                ) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        fragment.requireActivity(),
                        null, fragment.requireActivity().resources
                            .getString(R.string.app_name),
                        fragment.resources
                            .getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                } else {
                    // The shared progress manager is created on first use, then the spinner is
                    // shown over the fragment's activity while the request runs.
                    if (ProgressDialogManager.getInstance() == null) {
                        ProgressDialogManager.instance = ProgressDialogManager()
                    }
                    if (ProgressDialogManager.getInstance() != null) {
                        ProgressDialogManager.getInstance()
                            .showProgress(fragment.activity as Activity)
                    }
                    val modelReqFlag = ModelReqFlag()
                    // The server id is the item's reportId as a string, and notificationId is
                    // fixed at "0".
                    modelReqFlag.id = java.lang.String.valueOf(
                        model.reportId
                    )
                    modelReqFlag.notificationId = "0"
                    // If h_2.z(activityId) equals customerType, ignoring case, the request gets
                    // type "1" and activityType 1. Otherwise activityType is 0 and type depends on
                    // direction. For example, a non-customer item with isOut true sends type "2".
                    if (h_2.z(fragment.activityId).equals(
                            AppConstants.customerType, true
                        )
                    ) {
                        modelReqFlag.type = "1"
                        modelReqFlag.activityType = 1
                    } else {
                        modelReqFlag.activityType = 0
                        if (model.isOut) {
                            modelReqFlag.type = "2"
                        } else {
                            modelReqFlag.type = "1"
                        }
                    }
                    // This local list hides the field named flag, so the observer below must use
                    // this.flag to get the constructor value.
                    val flag = ArrayList<ModelReqFlag>()
                    flag.add(modelReqFlag)
                    val modelRequestFlagSelect = ModelRequestFlagSelect()
                    modelRequestFlagSelect.appUserId = fragment.appUserId
                    // The request asks for the opposite of the current state: an item with isFlag
                    // true sends false.
                    modelRequestFlagSelect.isFlag = !model.isFlag
                    modelRequestFlagSelect.type = flag
                    // Same pattern as the row toggle: one LiveData carries the first reply model,
                    // or null on failure, to FlagResponseObserver. Callbacks arrive on the main thread, and
                    // the observer is removed once the fragment is destroyed.
                    val liveData = MutableLiveData<Any?>()
                    RetrofitProvider.instance?.api?.selectFlagUnFlag(
                        modelRequestFlagSelect
                    )
                        ?.enqueue(object : Callback<List<MainModel>> {
                            override fun onResponse(
                                call: Call<List<MainModel>>,
                                response: Response<List<MainModel>>
                            ) {
                                // A null body or an empty list gives null, the same value the
                                // observer gets on failure.
                                liveData.value = response.body()?.firstOrNull()
                            }

                            override fun onFailure(
                                call: Call<List<MainModel>>,
                                t: Throwable
                            ) {
                                liveData.value = null
                            }
                        })
                    // The observer is registered after enqueue and still gets the reply, because
                    // LiveData delivers the latest value to an observer that has just become
                    // active.
                    liveData.observe(
                        fragment, FlagResponseObserver(
                            fragment,
                            this.flag,
                            modelRequestFlagSelect,
                            rowIndex,
                            position,
                            model
                        )
                    )
                }
            }
        }
    }
}
