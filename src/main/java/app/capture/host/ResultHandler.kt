/*
 * Routes three kinds of UI callback through one object: tab titles for TabLayoutMediator,
 * bottom-navigation item selection, and activity results. The constructor's kind picks the
 * onActivityResult branch. Each branch casts target to the screen type it expects, so a kind
 * paired with the wrong target throws ClassCastException. Result branches mostly check RESULT_OK
 * and non-null data, read string extras keyed by AppConstants, parse JSON with Gson where needed,
 * and write the values back onto the target's fields, adapter or views. The navigation listener
 * combines the global AppConstants.hasPendingUpload flag with selection state held on
 * CaptureMainActivity.
 */
package app.capture.host

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import app.constants.AppConstants
import app.constants.AppUtils
import app.contact.ContactListFragment
import app.contact2.DefaultContactEstablishmentAdapter
import app.db.ContactDbHelper
import app.establishment.EstablishmentFragment
import app.feedback.AdvanceFilterDialogFragment
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectEstablishmentActivity
import com.app.magnitudegoldkotlin.ui.feedback.AdvanceSearchFormFilterActivity
import com.app.magnitudegoldkotlin.ui.formreadhistory.FormReadHistoryActivity
import com.app.magnitudegoldkotlin.ui.notificationlist.BottomSheetDialogFilter
import com.app.magnitudegoldkotlin.ui.transferform.TransferActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.SelectedContactModel
import com.talvatec.data.UserModel
import app.databinding.ToolbarRecyclerBinding
import feedbackdetail.adapter.FeedbackDetailFragment

/**
 * Callback shared by several screens; [kind] picks the
 * activity-result branch and [target] holds the object the callback acts on.
 */
class ResultHandler(
    val kind: Int,
    val target: Any
) : ActivityResultCallback<ActivityResult>,
    TabLayoutMediator.TabConfigurationStrategy, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Titles only the first two tabs. Target must be a list whose entries at 0 and 1 are
     * CharSequence or null. For position 2 or higher the tab text is left unchanged. Example: with
     * target ["All", "Recent"], position 1 gets "Recent".
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val strArrayList = target as ArrayList<*>
        if (position != 0) {
            if (position == 1) {
                tab.text = strArrayList[position] as CharSequence?
            }
        } else {
            tab.text = strArrayList[position] as CharSequence?
        }
    }

    /**
     * Returning true lets the tapped item become selected, while false keeps the previous item
     * highlighted. Checks run in order: the pending-upload block on three tabs, the offline limit
     * for capture, a direct switch when nothing blocks, and finally the isSelectionPending step.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as CaptureMainActivity
        val itemMessage = item.itemId
        // While an upload is pending on a capture screen that is not in edit mode, these three
        // tabs are refused. refreshPelreLin runs instead.
        if (itemMessage == R.id.navigation_feedback || item.itemId == R.id.navigation_pending_to_respond || item.itemId == R.id.navigation_draft) {
            if (AppConstants.hasPendingUpload) {
                val current = activity.currentFragment
                if (current is CaptureHostFragment) {
                    val fragment = current as CaptureHostFragment
                    if (!fragment.isEdit) {
                        val itemMessage = item.itemId
                        val latest = activity.currentFragment
                        (latest as CaptureHostFragment).refreshPelreLin()
                        return false
                    }
                }
            }
        }
        // showOfflineLimitAlert is consulted only for the capture item. When it returns true, the
        // tab change is refused.
        if (item.itemId == R.id.navigation_capture && AppUtils.showOfflineLimitAlert(activity)) {
            return false
        }
        // With no pending upload, or with a screen other than the capture host showing, the item
        // is shown at once.
        if (!AppConstants.hasPendingUpload || activity.currentFragment !is CaptureHostFragment) {
            activity.showFragmentForItem(item.itemId)
            return true
        }
        // Reached only while an upload is pending and the capture host is on screen, for an item
        // not refused above or while in edit mode. The first such tap only sets isSelectionPending
        // and returns false. A tap made while the flag is already set shows the fragment, with
        // both isReturning branches making the same call.
        if (activity.isSelectionPending) {
            if (activity.isReturning) {
                activity.showFragmentForItem(item.itemId)
            } else {
                activity.showFragmentForItem(item.itemId)
            }
        } else {
            activity.isSelectionPending = true
        }
        return false
    }

    /**
     * Kinds 1 to 8 have their own branches, and any other value is handled as the notification
     * user filter. Each branch casts target before reading the result.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            1 -> {
                // Runs only on RESULT_OK while the recent tab is not selected. It then reloads the
                // all-contacts list, passing an empty string as setup's first argument.
                val contactsFragment = target as ContactListFragment
                if (result.resultCode == RESULT_OK && !contactsFragment.isRecentTabSelected()) {
                    contactsFragment.getAllContactFragment().setup(
                        "",
                        contactsFragment.mContext as FragmentActivity
                    )
                }
            }

            2 -> {
                // Passes a group selection up one level. The contact id (0 when the extra is
                // missing) and the group JSON (empty when missing) go into a fresh Intent marked
                // as coming from a group. That Intent becomes this activity's OK result, and the
                // activity finishes.
                val defaultContactSelectActivity = (target as DefaultContactSelectActivity)
                val data = result.getData()
                if (result.getResultCode() == RESULT_OK && data != null) {
                    defaultContactSelectActivity.selectedContactId = data.getIntExtra(AppConstants.intentContactId, 0)
                    val groupJson: String =
                        data.getStringExtra(AppConstants.groupFieldsJsonKey) ?: ""
                    val intent = Intent()
                    intent.putExtra(AppConstants.intentIsFromGroup, true)
                    intent.putExtra(
                        AppConstants.intentContactId,
                        defaultContactSelectActivity.selectedContactId
                    )
                    intent.putExtra(AppConstants.groupFieldsJsonKey, groupJson)
                    defaultContactSelectActivity.setResult(Activity.RESULT_OK, intent)
                    defaultContactSelectActivity.finish()
                }
            }

            3 -> {
                // The intentContactId extra carries a JSON SelectedContactModel here, not a plain
                // id. The !! assertions throw if it is missing or parses to null, or if the
                // adapter is null.
                val defaultContactEstablishment =
                    target as DefaultContactSelectEstablishmentActivity
                val data: Intent? = result.data
                if (result.resultCode == RESULT_OK && (data != null)) {
                    // Contact picked on the selection screen
                    val Model : SelectedContactModel = (Gson().fromJson<SelectedContactModel>(
                        data!!.getStringExtra(AppConstants.intentContactId),
                        SelectedContactModel::class.java
                    ) as SelectedContactModel?)!!

                    val establishmentAdapter: DefaultContactEstablishmentAdapter =
                        defaultContactEstablishment.establishmentAdapter!!
                    // Every establishment with a matching id is updated, so duplicates all get the
                    // same default contact. The contact name fills both contactDetail and
                    // defaultContactName, and its !! throws on a null name. notifyDataSetChanged
                    // then redraws the whole list.
                    for (establishment in establishmentAdapter.establishments) {
                        if (establishment.establishmentId == Model!!.establishmentId) {
                            establishment.defaultContactId = Model.id
                            establishment.contactDetail = Model.name!!
                            establishment.defaultContactName = Model.name!!
                            establishment.isGroup = Model.isGroup
                        }
                    }
                    establishmentAdapter.notifyDataSetChanged()
                }
            }

            4 -> {
                // On OK with data, stores the parsed OutDataModel on the fragment and chains
                // straight into TransferActivity through launcherAlternate. The selected user
                // name, user id and establishment id are passed on unchanged.
                val establishmentFragment = target as EstablishmentFragment
                if (result.resultCode == RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        establishmentFragment.outData =
                            Gson().fromJson(intent.getStringExtra(AppConstants.intentReportIdModel), OutDataModel::class.java)
                        val intent2 =
                            Intent(establishmentFragment.requireActivity(), TransferActivity::class.java)
                        intent2.putExtra(AppConstants.intentSelectedUserName, intent.getStringExtra(AppConstants.intentSelectedUserName))
                        intent2.putExtra(AppConstants.intentSelectedUserId, intent.getStringExtra(AppConstants.intentSelectedUserId))
                        intent2.putExtra(
                            AppConstants.intentSelectedEstablishmentId,
                            intent.getStringExtra(AppConstants.intentSelectedEstablishmentId)
                        )
                        // Serialises the stored outData object again rather than copying the
                        // incoming string.
                        intent2.putExtra(AppConstants.intentReportIdModel, Gson().toJson(establishmentFragment.outData))
                        establishmentFragment.launcherAlternate.launch(intent2)
                    }
                }
            }

            5 -> {
                // Runs for any result code as long as data is present. The returned QuestionModel
                // JSON is parsed and passed to updateQuestionAnswer.
                val searchFormFilterActivity = (target as AdvanceSearchFormFilterActivity)

                val data = result.data
                if (data != null) {
                    val newModel: QuestionModel =
                        Gson().fromJson(data.getStringExtra(AppConstants.questionModelKey), QuestionModel::class.java)

                    searchFormFilterActivity.updateQuestionAnswer(newModel)
                }
            }

            6 -> {
                val dialogFragment =
                    (target as AdvanceFilterDialogFragment)

                val data = result.data
                if (result.resultCode == Activity.RESULT_OK && data != null) {
                    // Both establishment extras are required, and !! throws if either is absent.
                    // The id may be a comma-separated list: "4,9" splits into ["4", "9"], and each
                    // piece goes through toInt, which throws on a non-numeric entry.
                    dialogFragment.advanceFilter.establishmentID =
                        data.getStringExtra(AppConstants.intentSelectedEstablishmentId)!!

                    dialogFragment.advanceFilter.establishmentName =
                        data.getStringExtra(AppConstants.intentSelectedEstablishmentName)!!
                    var establishmentIds =
                        dialogFragment.advanceFilter.establishmentID.split(",")
                    var statusList: ArrayList<*> =
                        arrayListOf<Any?>()
                    val establishmentId = establishmentIds.size

                    // Each pass replaces statusList, so afterwards it holds only the last id's
                    // statuses. With "4,9" that means establishment 9.
                    for (i in 0 until establishmentId) {
                        statusList =
                            ContactDbHelper.getStatusListByEstablishment(establishmentIds[i].toInt())
                    }
                    val statusSize = statusList.size
                    var i = 0
                    // When that list has at least one status, the status row is made visible. The
                    // loop repeats the same visibility call once per status.
                    while (i < statusSize) {
                        if (statusList.size > 0) {
                            dialogFragment.getBinding().filterEstablishmentUserConstraintLayoutStatus.setVisibility(View.VISIBLE)
                        } else {
                            dialogFragment.getBinding().filterEstablishmentUserConstraintLayoutStatus.setVisibility(View.GONE)
                        }
                        i++
                    }

                    // A new establishment clears any user and status chosen for the previous one.
                    // Ids reset to "0" and names to empty before updateFilterLabels redraws the
                    // filter text.
                    dialogFragment.advanceFilter.establishmentUserID = "0"
                    dialogFragment.advanceFilter.establishmentUserName = ""
                    dialogFragment.advanceFilter.establishmentUserStatusName = ""
                    dialogFragment.advanceFilter.establishmentUserStatusID = "0"
                    dialogFragment.updateFilterLabels()
                }
            }

            // Uses neither result code nor data. Whenever the launched screen returns, the host
            // activity finishes through AppUtils.finishWithTransition. Nothing happens when the
            // fragment is detached and activity is null.
            7 -> {
                (target as FeedbackDetailFragment).let { fragment ->
                    val activity = fragment.activity
                    if (activity != null) {
                        AppUtils.finishWithTransition(activity)
                    }
                }
            }

            8 -> {
                val formReadHistoryActivity = (target as FormReadHistoryActivity)

                val data = result.data
                if (result.resultCode == RESULT_OK && (data != null)) {
                    // All three extras are required and throw when missing. The header card is
                    // hidden only when start date, end date and user list are all empty. Either
                    // way, the history then reloads with an empty argument.
                    formReadHistoryActivity.startDate = data.getStringExtra(AppConstants.startDateKey)!!
                    formReadHistoryActivity.endDate = data.getStringExtra(AppConstants.endDateKey)!!
                    formReadHistoryActivity.userList = data.getStringExtra(AppConstants.userListKey)!!

                    if (formReadHistoryActivity.startDate == "" && formReadHistoryActivity.endDate == "" && formReadHistoryActivity.userList == "") {
                        (formReadHistoryActivity.binding as ToolbarRecyclerBinding).headerCard.root.setVisibility(
                            View.GONE
                        )
                    } else {
                        (formReadHistoryActivity.binding as ToolbarRecyclerBinding).headerCard.root.setVisibility(
                            View.VISIBLE
                        )

                    }
                    formReadHistoryActivity.loadReadHistory("")
                }
            }

            else -> {
                val filterDialogFragment = target as BottomSheetDialogFilter
                val data = result.data
                if (result.resultCode == RESULT_OK && data != null) {
                    val gson = Gson()
                    val str =
                        data.getStringExtra(AppConstants.intentSelectedUserModel)
                    // Selected users arrive as a JSON UserModel whose appUserIds holds either a
                    // comma-separated id list or "0".
                    val gsonModel: UserModel = gson.fromJson(str, UserModel::class.java)

                    // "0" (compared ignoring case) means no user filter, so the label is cleared
                    // and userIds reset to "0". Otherwise the label shows the id count ("12,15,20"
                    // gives 3), and the raw list is stored on notificationReqModel.
                    if (!gsonModel.appUserIds.equals("0", true)) {
                        val selectedIds = gsonModel.appUserIds.split(",")
                        filterDialogFragment.mBinding.textView2.setText(
                            filterDialogFragment.resources.getString(
                                R.string.total_selected,
                                selectedIds.size.toString()
                            )
                        )
                        filterDialogFragment.notificationReqModel.userIds = gsonModel.appUserIds
                    } else {
                        filterDialogFragment.mBinding.textView2.text = ""
                        filterDialogFragment.notificationReqModel.userIds = "0"
                    }
                }
            }
        }
    }
}
