package com.app.magnitudegoldkotlin.ui.feedback

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.qrscanfeedback.QrScanFeedBackActivity
import com.app.magnitudegoldkotlin.utils.CameraActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talvatec.R
import com.talvatec.data.ActivityModel
import com.talvatec.data.DataWrapper
import com.talvatec.data.FeedbackListReqModel
import com.talvatec.data.GetDynamicMessagesResponseModel
import com.talvatec.data.MainModel
import com.talvatec.data.ModelReqResolveStatus
import com.talvatec.data.ModelReqStatus
import com.talvatec.data.Model_AdvanceFilter
import com.talvatec.data.ObjUpdateFormStatu
import com.talvatec.data.OutDataModel
import com.talvatec.data.SetSyncFormRequestModel
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.constants.ProgressDialogManager
import app.question.callbacks.OptionViewBinder
import app.databinding.ContactDetailsBinding
import app.databinding.ContactsListBinding
import app.databinding.RecyclerLayoutBaseBinding
import app.data.OfflineCaptureStore
import app.db.ContactDbHelper
import app.draft.DeleteDraftViewModel
import app.draft.DraftCountCallback
import app.draft.ClickDispatcher
import app.contact2.ResponseObserver as DynamicMessagesObserver
import app.network.RetrofitProvider
import app.data.OfflineStore
import app.contact.ClickHandler
import app.activitylist.ResponseObserver
import app.activitylist.DialogActionListener
import app.activitylist.RequestCountCallback
import app.activitylist.MainViewModel
import app.activitylist.ResultObserver
import app.ui.listeners.FocusChangeHandler
import app.ui.listeners.ResolveStatusObserver
import app.ui.listeners.ViewClickHandler2
import app.ui.listeners.ClickDispatcher3
import app.feedback.*
import app.login.LoginCallback
import app.login.LoginCallback as AdvancedSearchCallback
import app.login.LoginCallback as SetSortByQuestionCallback
import app.login.LoginCallback as SortByQuestionCallback
import app.feedback.FeedbackViewModel as SyncFormViewModel
import app.feedback.FeedbackViewModel
import app.feedback.FeedbackResultHandler as FormResultCallback
import app.feedback.SearchResultHandler as ListResultCallback
import app.feedback.ReturnResultHandler as SettingsResultCallback
import app.question.callbacks.OptionViewBinder as DialogButtonListener
import app.feedback.SortByObserver as FeedbackObserver
import app.activitylist.ResultObserver as StatusSyncObserver
import app.ui.listeners.ClickDispatcher3 as StatusSyncClickListener
import app.ui.listeners.ViewClickHandler2 as ResolveSyncClickListener
import app.feedback.FeedbackResultObserver as FeedbackListObserver
import app.ui.listeners.FocusChangeHandler as QueryFocusListener
import app.draft.ClickDispatcher as SearchCloseClickListener
import app.feedback.CallbackPair as MapInfoWindowClickListener
import app.activitylist.DialogActionListener as GpsSettingsListener
import app.feedback.DialogDismissClickListener as CloseDialogClickListener
import app.feedback.FeedbackDialogClickListener2 as WelcomeDialogClickListener
import app.activitylist.ResponseObserver as DeepLinkResultObserver
import app.activitylist.RequestCountCallback as InOutRespondCountCallback
import app.feedback.FeedbackActionListener as OptionClickListener
import app.feedback.RowActionClickListener as RecursionClickListener
import app.feedback.FeedbackDialogClickListener as FlagDeleteClickListener
import app.feedback.FeedbackOptionClickListener as FeedbackActionClickListener
import app.contact.ClickHandler as AccessOptionClickListener
import app.databinding.ResultSummaryBinding
import android.content.Context
import android.content.DialogInterface
import com.talvatec.data.DraftCountModel
import com.talvatec.data.RequestCountModel
import com.microsoft.identity.common.java.util.h_2
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import kotlin.jvm.internal.Ref

/**
 * The fragment is its own listener for the sort, filter and scroll-to-top buttons, for the map
 * switch, for permission results, for map readiness and for sort selection. This means one
 * instance handles all of those callbacks and shares the fields below between them.
 */
@Suppress("DEPRECATION")
class FeedbackFragment : BaseBindingFragment<ContactsListBinding>(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, EasyPermissions.PermissionCallbacks,
    OnMapReadyCallback, SortByAdapter.SortByListener {

    /**
     * This is the live filter behind every request: fetchFeedbackList copies nearly all request
     * fields from it, and the search view, the sort selection and AdvanceFilterDialogFragment
     * write into it. It is lateinit, so nothing may load the list before onViewCreated creates it.
     */
    lateinit var modelAdvanceFilter: Model_AdvanceFilter
    /**
     * onMapReady reads advanceRows from this field, and nothing in this class assigns it. If it is
     * still unset when the map becomes ready, the access throws inside onMapReady's try and the
     * exception is only printed.
     */
    lateinit var mainModel: MainModel
    /**
     * The host activity, cast in onViewCreated. Badges, preferences, dialogs and updateNavigation
     * all go through it, so any method that uses it must run after onViewCreated.
     */
    lateinit var mActivity: CaptureMainActivity

    /**
     * The row last opened by showMoreOptions or showStatusDialog. It is not cleared when the sheet
     * or dialog closes.
     */
    var selectedFeedback: OutDataModel? = null
    /**
     * onViewCreated creates this client, and initLocationTracking replaces it on each call.
     * onPause and onResume use whichever instance is current.
     */
    lateinit var mFusedLocationClient: FusedLocationProviderClient

    /**
     * Created by initLocationTracking, which onViewCreated calls before the first onResume.
     * onPause removes it and onResume registers it again, so both lifecycle methods depend on it
     * being set.
     */
    lateinit var locationCallback: LocationCallback

    /**
     * The request that onResume and initLocationTracking register the callback with. Each call of
     * initLocationTracking rebuilds it.
     */
    lateinit var locationRequest: LocationRequest

    /**
     * This view is inflated once in onViewCreated and reused by every marker. Each getInfoContents
     * call overwrites its title and snippet before returning it, so only the open info window
     * shows correct text.
     */
    lateinit var infoWindow: ViewGroup
    lateinit var searchView: SearchView
    @JvmField
    var searchMenuItem: MenuItem? = null
    /**
     * onResume acts on this flag only when feedbackList is not empty; it then calls refreshData
     * and clears the flag.
     */
    var needsRefresh = false // Flag to indicate a full refresh is needed

    /**
     * Tracks the map switch: true while the map layout is shown and the list is hidden.
     */
    var isSwitchChecked: Boolean = false

    /**
     * Cleared by showFeedbackList once a later page has been appended to the adapter.
     */
    var isLoadingMore = false
    /**
     * refreshData resets this to false. On pages after the first, showFeedbackList advances
     * pageNumber only while it is false.
     */
    var isLastPage = false
    /**
     * The page sent as inPage on the next request. refreshData sets it to 1. showFeedbackList
     * increments it after the first page and after every later page that is not the last, e.g. 1
     * becomes 2 once page one is shown and 2 becomes 3 after a full page two, but it stays
     * unchanged once isLastPage is true.
     */
    @JvmField
    var pageNumber: Int = 1

    /**
     * Used only for the deep-link request in onViewCreated. refreshData checks it for null before
     * asking for the pending-to-respond count.
     */
    var inOutRespondViewModel: MainViewModel? = null
    /**
     * This view model sends status updates (syncStatusUpdates) and resolve updates
     * (syncResolveStatus).
     */
    lateinit var mViewModel: FeedbackViewModel
    /**
     * SyncFormViewModel is an import alias of FeedbackViewModel. The fragment's ViewModelProvider
     * therefore returns the same instance for this field and for mViewModel.
     */
    lateinit var msyncViewModel: SyncFormViewModel
    /**
     * refreshData requests the draft count only while this is non-null.
     */
    var draftCountViewModel: DeleteDraftViewModel? = null

    /**
     * fetchFeedbackList uses this start date when the filter has none, and it is also passed on to
     * the list observer. onViewCreated resets it.
     */
    var defaultStartDate: String = ""
    /**
     * The last position reported by the location callback, together with longitude. Both stay 0.0
     * until the first update arrives.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    @JvmField
    var feedbackAdapter: FeedbackAdapter? = null

    /**
     * While true, fetchFeedbackList skips the progress dialog for page 1. On the offline path it
     * also sets both filter dates to the current time and then clears the flag.
     */
    @JvmField
    var isInitialLoad = false
    /**
     * Read from ARG_IS_DEEP_LINK in onViewCreated. When set, the first load is the
     * in-responded/within-out request instead of refreshData.
     */
    var isDeepLinked = false
    /**
     * Read once in onViewCreated from AppUtils.getAppUserId(). It is sent with list and sort
     * requests.
     */
    var appUserId = 0
    /**
     * Read from PREF_ACTIVITY_ID (default 0) in onViewCreated. It scopes every local query, badge
     * count and server request here.
     */
    @JvmField
    var activityId = 0
    /**
     * Holds the text typed so far. onQueryTextSubmit copies it into modelAdvanceFilter.searchText,
     * so typing alone never reloads the list.
     */
    @JvmField
    var searchText: String = ""
    /**
     * showFeedbackList replaces this with each page it receives, so it holds the latest page only.
     * The adapter's items are what accumulate across pages.
     */
    @JvmField
    var feedbackList: ArrayList<OutDataModel> = ArrayList()
    /**
     * Name of the active sort. loadSortLabel fills it, and it decides the text of the sort label.
     */
    @JvmField
    var sortByName: String = ""
    /**
     * The trimmed text of the status label, e.g. status S with 12 rows gives "S - 12".
     * showFeedbackList tests it for SYNCED_HIDDEN_STATUS before adding offline captures, and the
     * offline path of fetchFeedbackList overwrites it with the bare filter status.
     */
    var statusFilterText: String = ""
    /**
     * Set in onViewCreated. When it is non-empty and the filter status equals STATUS_UNRESOLVED,
     * it replaces the status text in the count label.
     */
    @JvmField
    var statusFilter: String? = ""
    /**
     * Sent as orderBy unless it is empty, "0" or "1234567"; in those cases DEFAULT_SORT is sent
     * instead.
     */
    var sortById: String = ""

    /**
     * All six launchers are registered while the fragment is constructed, as the Activity Result
     * API requires. They share three callback classes, and the second constructor argument (0 or
     * 1) tells the two uses of each class apart.
     */
    @JvmField
    val formResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FormResultCallback(this, 0))
    @JvmField
    val refreshResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ListResultCallback(this, 0))
    @JvmField
    val statusResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsResultCallback(this, 0))
    @JvmField
    val refreshAfterSyncLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FormResultCallback(this, 1))
    /**
     * Launched from the scan menu item with QrScanFeedBackActivity. ListResultCallback in mode 1
     * handles its result.
     */
    @JvmField
    val scanResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ListResultCallback(this, 1))
    /**
     * Launched from the GPS dialog in checkGpsAndLocate to open the system location settings.
     * SettingsResultCallback in mode 1 handles the return.
     */
    @JvmField
    val gpsSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsResultCallback(this, 1))

    /* Confirmation of pending offline captures and contacts */
    private class SyncConfirmListener(
        private val captureCount: Int, private val contactCount: Int, private val fragment: FeedbackFragment
    ) : DialogButtonListener {
        // A positive option being present and at least one pending contact starts
        // syncOfflineContacts. With no positive option or zero contacts nothing happens;
        // captureCount plays no part in the decision.
        override fun bindOptions(view: View?, positive: AppCompatTextView?, negative: AppCompatTextView?) {
            if (positive != null && contactCount > 0) {
                fragment.syncOfflineContacts()
            }
        }
    }

    /* Sends the offline contacts to the server */
    private fun syncOfflineContacts() {
        // The pending contacts go out as one string. captureForm is the literal "[ ]" and
        // updateFormStatus an empty list, so this request carries contacts and no captures.
        val contacts = AppUtils.getOfflineContacts().toString()
        val model = SetSyncFormRequestModel()
        model.appUserId = AppUtils.getAppUserId()
        model.contact = contacts
        model.captureForm = "[ ]"
        model.platform = AppConstants.PLATFORM
        model.updateFormStatus = ArrayList()
        // Observed with this fragment as lifecycle owner through FeedbackObserver in mode 1. The
        // same observer class handles the sort-question result in mode 0.
        msyncViewModel.syncForm(model).observe(this, FeedbackObserver(this, 1))
    }

    /**
     * Puts one page of rows on screen. It sorts the page in place by ascending reportId, rewrites
     * the count label with this page's size and expands rows that carry inner forms. It then takes
     * one of three branches chosen by pageNumber and isLastPage: later pages are appended to the
     * existing adapter, while a non-last first page builds a new adapter merged with offline
     * captures and stored changes.
     */
    fun showFeedbackList(feedbackList: ArrayList<OutDataModel>) {
        val hostActivity = activity
        // An empty later page skips the empty-state toggle. For example, page 3 returning no rows
        // leaves the rows already loaded visible instead of showing countText.
        if (pageNumber <= 1 || feedbackList.isNotEmpty()) toggleEmptyState(feedbackList)

        // sort by reportId
        feedbackList.sortWith(compareBy { item -> item.reportId })
        // From here on the sorted page is the fragment's feedbackList. The caller's list object
        // was reordered too, because sortWith sorts in place.
        this.feedbackList = feedbackList

        // Update status count
        binding.feedbackListBottom.feedbackFilterSubTv.setText(
            java.lang.StringBuilder().append(
                if (modelAdvanceFilter.status == AppConstants.STATUS_UNRESOLVED) {
                    // The label reads status, " - ", then this page's size. For example, filter
                    // status S with 20 rows gives "S - 20", or statusFilter's text in place of S
                    // when the status is STATUS_UNRESOLVED and statusFilter is set. On later pages
                    // the number is that page's size, not a running total.
                    if (!statusFilter.isNullOrEmpty()) statusFilter else modelAdvanceFilter.status
                } else modelAdvanceFilter.status
            ).append(" - ").append(feedbackList.size).toString()
        )
        // The label is read back so that the SYNCED_HIDDEN_STATUS check below tests exactly the
        // text that is displayed.
        statusFilterText = binding.feedbackListBottom.feedbackFilterSubTv.text.trim().toString()

        // Expand items and nested inForms
        val items = this.feedbackList
        // Every row with a non-empty iNForm starts expanded, and each of its inner rows is marked
        // isInWithinOut. Inner entries are unwrapped with !!, so a null entry throws here.
        for (i in items.indices) {
            if (items[i].iNForm != null) {
                if (items[i].iNForm!!.size > 0) {
                    items[i].isRowExpanded = true
                    for (innerItem in items[i].iNForm!!) {
                        innerItem!!.isInWithinOut = true
                    }
                }
            }
        }

        when {
            // Page > 1 and not last page
            pageNumber > 1 && !isLastPage -> {
                // The adapter's last item is removed before the page is appended.
                // notifyItemRemoved receives the new size, which equals the removed index: with 21
                // items, index 20 goes and 20 is reported. This needs a non-null adapter with at
                // least one item.
                feedbackAdapter!!.items.removeAt(feedbackAdapter!!.items.size - 1)
                feedbackAdapter!!.notifyItemRemoved(feedbackAdapter!!.items.size)
                feedbackAdapter!!.items.addAll(this.feedbackList)
                feedbackAdapter!!.notifyDataSetChanged()
                isLoadingMore = false
                // Advancing only here, and not in the last-page branch below, keeps pageNumber
                // from moving past the final page.
                pageNumber++
            }

            // Page > 1 but last page reached
            pageNumber > 1 && isLastPage -> {
                // Same append as the branch above, but pageNumber stays put because no further
                // page follows.
                feedbackAdapter!!.items.removeAt(feedbackAdapter!!.items.size - 1)
                feedbackAdapter!!.notifyItemRemoved(feedbackAdapter!!.items.size)
                feedbackAdapter!!.items.addAll(this.feedbackList)
                feedbackAdapter!!.notifyDataSetChanged()
                isLoadingMore = false
            }

            // First page
            pageNumber <= 1 && !isLastPage -> {
                // Replace offline captures with their synced versions
                val offlineCaptures = OfflineCaptureStore.getOfflineCaptures()
                // Synced captures are reread from OfflineCaptureStore, and each is compared with
                // every offline capture, so the cost grows with the product of the two list sizes.
                val syncedCaptures = OfflineCaptureStore.getSyncedCaptures()
                // Each offline capture is replaced by the synced capture with the same captureID;
                // if several match, the last one wins. A synced capture whose reportId is 0 first
                // takes pelreLinAnswerMasterId, so it can be matched by reportId later.
                offlineCaptures.forEachIndexed { index, captureItem ->
                    for (item in syncedCaptures) {
                        if (item.reportId == 0) item.reportId =
                            item.pelreLinAnswerMasterId
                        // The replacement writes into the list returned by getOfflineCaptures, and
                        // it is that list that the merge below walks.
                        if (captureItem.captureID == item.captureID) offlineCaptures[index] = item
                    }
                }
                OfflineCaptureStore.getSyncedCaptures()

                // Prepare adapter
                feedbackAdapter = FeedbackAdapter(hostActivity, this, this.feedbackList, activityId)

                // Get Offline Data
                val lstOfflineResolveStatus = OfflineStore.getOfflineResolveStatus(activityId, 0)
                // The list from h_2.d0 is matched against captures by reportId and supplies
                // statusDateTime below. The resolve statuses come from ContactDbHelper through the
                // OfflineStore extension near the end.
                val feedbackStatusList = h_2.d0(activityId, 0)

                // Out-captures of this activity get their offline resolve status and status
                // details, then go to the top of the adapter. Each is inserted at index 0, so the
                // last one processed ends up first. In-captures are attached to the iNForm of the
                // row whose reportId equals their pelreLinAnswerMasterId.
                if (offlineCaptures.isNotEmpty()) {
                    // Add sync captures
                    for (item in offlineCaptures) {
                        // isInSync is set on every offline capture before the activity test, so
                        // captures of other activities are flagged as well.
                        item.isInSync = true
                        // Only out-captures of the current activity reach the list itself.
                        // Captures of other activities are skipped apart from the flag above.
                        if (item.activityId == activityId && item.isOut) {
                            // Update answer status from offline resolve updates
                            if (!lstOfflineResolveStatus.isNullOrEmpty()) {
                                // When several resolve updates share a report id, each overwrites
                                // answerStatus in turn, so the last one in the stored order wins.
                                for (feedbackBgUpdate in lstOfflineResolveStatus) {
                                    if (item.pelreLinAnswerMasterId == feedbackBgUpdate.reportId) {
                                        item.answerStatus = feedbackBgUpdate.status
                                    }
                                }
                            }

                            // These status updates are applied only when the list from h_2.d0 is
                            // non-empty. For each capture, the status list of its establishment is
                            // loaded once, even if no update matches.
                            if (!feedbackStatusList.isNullOrEmpty()) {
                                val statusList = OfflineStore.getStatusList(item.establishmentId)
                                for (feedbackStatusUpdate in feedbackStatusList) {
                                    // A status is copied only when its id equals the capture's
                                    // current statusId. The row therefore keeps the same status
                                    // but gains the stored image and name and the update's
                                    // statusDateTime, and its counter is reset to "000:00:00".
                                    if (item.pelreLinAnswerMasterId == feedbackStatusUpdate.reportId && statusList.isNotEmpty()) {
                                        // Update Status Details
                                        for (statusAllData in statusList) {
                                            if (statusAllData.statusId == item.statusId) {
                                                item.statusImage = statusAllData.statusImage
                                                item.statusName = statusAllData.statusName
                                                item.statusId = statusAllData.statusId
                                                item.statusTime = feedbackStatusUpdate.statusDateTime
                                                item.statusCounter = "000:00:00"
                                            }
                                        }
                                    }
                                }
                            }

                            // contains(..., false) compares with case. A label such as "S - 5"
                            // lets the capture in, while any label containing SYNCED_HIDDEN_STATUS
                            // keeps all offline out-captures off the list.
                            if (!statusFilterText.contains(AppConstants.SYNCED_HIDDEN_STATUS, false)) {
                                feedbackAdapter?.items?.add(0, item)
                            }
                        } else if (item.activityId == activityId && !item.isOut) {
                            // An in-capture whose parent row is not on this page is not shown. One
                            // whose pelreLinAnswerMasterId matches several rows is added to each
                            // of them, and an iNForm list is created on first use.
                            for (feedbackModel in this.feedbackList) {
                                if (feedbackModel.reportId == item.pelreLinAnswerMasterId) {
                                    if (feedbackModel.iNForm == null) {
                                        feedbackModel.iNForm = ArrayList<OutDataModel>()
                                    }
                                    feedbackModel.iNForm!!.add(item)
                                }
                            }
                        }
                        // These two lines run for every capture in the loop, even one that was
                        // skipped, so the list becomes visible whenever any offline capture
                        // exists, even after an empty page.
                        binding.countText.visibility = View.GONE
                        binding.feedbackRv.visibility = View.VISIBLE
                    }
                }

                // The adapter is attached only after offline captures are merged.
                // applyOfflineChanges then overlays FeedbackBgUpdate rows onto its items and
                // redraws it.
                binding.feedbackRv.adapter = feedbackAdapter
                applyOfflineChanges()
                // Moves to page 2, so the next scroll-triggered request takes the branch that
                // appends.
                pageNumber++
            }
        }
    }

    /**
     * Returns the cursor's row count, or 0 for a null cursor, an empty result or an
     * SQLiteException. The cursor is closed in every case, so callers hand it over and must not
     * use it again.
     */
    private fun countRows(cursor: Cursor?): Int {
        var count = 0
        try {
            if (cursor != null && cursor.moveToFirst()) count = cursor.count
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return count
    }

    fun updateDraftBadge() {
        // The draft badge is shown only when h_2.j0 returns a model for this activity; with null,
        // the badge keeps its current state.
        val activityModel = h_2.j0(activityId)
        var db = TalvaTecApp.database
        // The first count is of OfflineCapture rows in DRAFT_MODE with isFromIn 0, for
        // AppUtils.getAppUserId() and this activity.
        var sql: String = "Select * from OfflineCapture where IsDraftMode=" + AppConstants.DRAFT_MODE +
                " and isFromIn=0 and UserId=" + AppUtils.getAppUserId() + " and ActivityId=" + activityId
        val cntOfflineDraftRows = countRows(db?.rawQuery(sql, null))

        db = TalvaTecApp.database
        // The second count is of draft rows with isFromIn equal to FLAG_YES. This query filters on
        // AppUtils.getUserId(), not on the app user id used above.
        sql = "Select * from OfflineCapture where IsDraftMode=" + AppConstants.DRAFT_MODE +
                " and isFromIn=" + AppConstants.FLAG_YES + " and UserId=" + AppUtils.getUserId() +
                " and ActivityId=" + activityId
        val cntOfflineCaptureRows = countRows(db?.rawQuery(sql, null))

        // The badge total is the model's draftCount plus both local counts. For example, a stored
        // 2 with 1 and 3 local rows shows 6.
        var totalDraftCount: Int? = null
        activityModel?.let {
            totalDraftCount = it.draftCount + cntOfflineDraftRows + cntOfflineCaptureRows
        }

        if (activityModel != null && totalDraftCount != null) {
            val mActivity = mActivity
            val count = totalDraftCount ?: 0
            // A zero total hides the badge rather than showing 0.
            if (count > 0) {
                mActivity.draftBadge.number = count // Update the count dynamically
                mActivity.draftBadge.setVisible(true)
            } else {
                mActivity.draftBadge.setVisible(false)
            }
        }
    }

    /**
     * Shows responseCount of the model from h_2.j0 on the pending-to-respond badge and hides the
     * badge when the count is zero or less. With no model nothing changes. refreshData calls this
     * directly when there is no network.
     */
    fun updatePendingBadge() {
        val activityModel = h_2.j0(activityId)
        if (activityModel != null) {
            val mActivity = mActivity
            val pendingCount = activityModel.responseCount
            if (pendingCount > 0) {
                mActivity.PendingToRespondBadge.setVisible(true)
                mActivity.PendingToRespondBadge.number = pendingCount // Update the count dynamically
            } else {
                mActivity.PendingToRespondBadge.setVisible(false)
            }
        }
    }

    /**
     * Rewrites the status label with the server's totalRecords instead of one page's size, and
     * then refreshes statusFilterText from it. Nothing happens while the fragment has no activity.
     */
    fun updateTotalCount(response: MainModel, isFromWithinOut: Boolean) {
        if (activity != null) {
            binding.feedbackListBottom.feedbackFilterSubTv.setText(
                java.lang.StringBuilder().append(
                    if (modelAdvanceFilter.status == AppConstants.STATUS_UNRESOLVED) {
                        if (!statusFilter.isNullOrEmpty()) statusFilter else modelAdvanceFilter.status
                    } else modelAdvanceFilter.status
                ).append(" - ").append(response.totalRecords).toString()
            )

            // isFromWithinOut overrides the total just written. For example, status S with
            // totalRecords 57 first gives "S - 57" and then "S - 0".
            if (isFromWithinOut) {
                binding.feedbackListBottom.feedbackFilterSubTv.setText(
                    java.lang.StringBuilder().append(
                        if (modelAdvanceFilter.status == AppConstants.STATUS_UNRESOLVED) {
                            if (!statusFilter.isNullOrEmpty()) statusFilter else modelAdvanceFilter.status
                        } else modelAdvanceFilter.status
                    ).append(" - 0").toString()
                )
            }
            statusFilterText = binding.feedbackListBottom.feedbackFilterSubTv.text.trim().toString()
        }
    }

    /* Empty state */
    fun toggleEmptyState(feedbackList: ArrayList<OutDataModel>) {
        // An empty list shows countText and hides the RecyclerView, and any row reverses that.
        // showFeedbackList decides when this is applied and skips it for empty later pages.
        if (feedbackList.isEmpty()) {
            binding.countText.visibility = View.VISIBLE
            binding.feedbackRv.visibility = View.GONE
        } else {
            binding.countText.visibility = View.GONE
            binding.feedbackRv.visibility = View.VISIBLE
        }
    }

    /* Show Date Toast */
    fun showDateToast(captureDate: String) {
        // Shows captureDate in a custom toast placed near the top centre and cancels it 400 ms
        // later, well before LENGTH_SHORT would end.
        val inflater = layoutInflater
        // The layout is inflated without a parent because it only becomes the toast's view.
        val layout = inflater.inflate(R.layout.row_date_toastlay, null)

        val tv = layout.findViewById<View>(R.id.customTxt) as AppCompatTextView
        tv.text = captureDate
        val toast = Toast.makeText(activity, captureDate, Toast.LENGTH_SHORT)
        // The vertical offset passed to setGravity is in pixels, so the distance from the top
        // changes with screen density.
        toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 320)
        toast.view = layout //setting the view of custom toast layout

        toast.show()

        // Dismiss shortly after showing
        Handler(Looper.getMainLooper()).postDelayed({ toast.cancel() }, 400)
    }

    fun loadSortLabel() {
        // When the sort comes from the activity, fixed SORT_ID_FROM_ACTIVITY and
        // SORT_NAME_FROM_ACTIVITY values are used and the local Activity table is not read.
        if (modelAdvanceFilter.isFromActivity) {
            sortById = AppConstants.SORT_ID_FROM_ACTIVITY
            sortByName = AppConstants.SORT_NAME_FROM_ACTIVITY
        } else {
            // Reads the stored sort of this activity from the first matching row. With no row, or
            // on an SQLiteException, activityModel stays null.
            val selectQuery = "Select SortById,SortByName from Activity where ActivityId=" + activityId
            val db = TalvaTecApp.database
            // db!! throws if the local database is not open.
            val cursor: Cursor? = db!!.rawQuery(selectQuery, null)

            var activityModel: ActivityModel? = null
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    activityModel = ActivityModel()
                    activityModel.sortById = cursor.getString(cursor.getColumnIndexOrThrow("SortById"))
                    activityModel.sortByName = cursor.getString(cursor.getColumnIndexOrThrow("SortByName"))
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }

            // No stored row gives an empty sortById, which fetchFeedbackList replaces with
            // DEFAULT_SORT. A missing or empty name falls back to DEFAULT_SORT.
            sortById = activityModel?.sortById ?: ""
            sortByName =
                if (activityModel?.sortByName.isNullOrEmpty()) AppConstants.DEFAULT_SORT
                else activityModel?.sortByName ?: ""
        }
        // Both an empty name and DEFAULT_SORT show DEFAULT_SORT_LABEL, which the extension at the
        // end maps to DEFAULT_SORT itself. Any other name is shown as it is.
        if (!sortByName.equals("", ignoreCase = true)) {
            if (sortByName.equals(AppConstants.DEFAULT_SORT, ignoreCase = true)) {
                binding.feedbackListBottom.sortByTv.setText(AppConstants.DEFAULT_SORT_LABEL)
            } else {
                binding.feedbackListBottom.sortByTv.setText(sortByName)
            }
        } else binding.feedbackListBottom.sortByTv.setText(AppConstants.DEFAULT_SORT_LABEL)
    }

    fun syncStatusUpdates(lstFeedbackBgUpdate: ArrayList<ModelReqStatus>) {
        // Only the first update is sent here, and the whole list goes to StatusSyncObserver in
        // mode 1; a list of three makes a single request at this point. An empty list moves
        // straight on to the resolve-status step.
        if (lstFeedbackBgUpdate.isNotEmpty() && lstFeedbackBgUpdate.size > 0) {
            // Call API to sync Updated Status
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            // ProgressDialogManager.instance is created on first use in every method that shows
            // progress, so all of them share one manager.
            ProgressDialogManager.instance?.show(activity as Activity)

            // Observed on the host activity's lifecycle, so the result is still delivered while
            // the activity lives even if this view is gone.
            mViewModel.updateFormStatus(lstFeedbackBgUpdate[0])
                .observe(requireActivity(), StatusSyncObserver(this, lstFeedbackBgUpdate, 1))
        } else {
            // After sync of Bg updates refresh data of feedback screen
            updateResolveSyncState()
        }
    }

    /**** check offline data and sync to server ****/
    fun updateSyncMessage() {
        // Get status circle update list
        val lstFeedbackBgUpdate: ArrayList<ModelReqStatus>? = h_2.d0(activityId, 0)

        // Get resolve status list
        val lstOfflineResolveStatus: ArrayList<ObjUpdateFormStatu>? =
            OfflineStore.getOfflineResolveStatus(activityId, 0)
        // Counts pending updates and decides whether the sync bar shows. Resolve updates count
        // only while isOffline is 0. Status updates from h_2.d0 are kept only when their report
        // does not belong to a local offline capture. With nothing pending at all, the bar is
        // hidden and the list is reloaded.
        val filterObjUpdateFormStatu = ArrayList<ObjUpdateFormStatu>()
        var resolveCnt = 0

        if (!lstOfflineResolveStatus.isNullOrEmpty()) {
            // Add only unsync updates
            for (item in lstOfflineResolveStatus) {
                // Resolve updates whose isOffline is not 0 are left out of resolveCnt, though the
                // branch test further down still sees them.
                if (item.isOffline == 0) {
                    filterObjUpdateFormStatu.add(item)
                }
            }
            resolveCnt = filterObjUpdateFormStatu.size
        }

        // Filter out already committed captures and don't show it in status update list
        val captures = OfflineCaptureStore.getOfflineCaptures()
        val feedbackBgUpdate = ArrayList<ModelReqStatus>()
        // A status update is dropped when any offline capture has its reportId as
        // pelreLinAnswerMasterId. The contains check keeps each dropped update in feedbackBgUpdate
        // only once, however many captures match.
        if (!lstFeedbackBgUpdate.isNullOrEmpty() && captures.isNotEmpty()) {
            for (item in lstFeedbackBgUpdate) {
                for (captureItem in captures) {
                    // Equality here is that of ModelReqStatus, which controls both the contains
                    // check and the removeAll below.
                    if (item.reportId == captureItem.pelreLinAnswerMasterId && !feedbackBgUpdate.contains(item)) {
                        feedbackBgUpdate.add(item)
                    }
                }
            }
            // filter out already committed records
            if (lstFeedbackBgUpdate.isNotEmpty() && feedbackBgUpdate.isNotEmpty()) lstFeedbackBgUpdate.removeAll(
                feedbackBgUpdate
            )
        }

        // This counts what is left after removeAll, which changed the list object that h_2.d0
        // returned.
        val statusCount = if (lstFeedbackBgUpdate.isNullOrEmpty()) 0 else lstFeedbackBgUpdate.size

        var message = ""
        // The message is chosen by which counts are positive. For example, 2 status and 1 resolve
        // update give the combined sentence, 0 and 3 give msg_sync_resolve_status with "3", and 0
        // and 0 leave it empty.
        if (resolveCnt > 0 && statusCount > 0) {
            message =
                ("You have " + statusCount + " unsynced status update and " + resolveCnt + " unsynced resolve status update. How would you like to proceed ?")
        } else if (resolveCnt == 0 && statusCount > 0) {
            message = resources.getString(
                R.string.msg_sync_status,
                statusCount.toString()
            )
        } else if (resolveCnt > 0 && statusCount == 0) {
            message = resources.getString(
                R.string.msg_sync_resolve_status,
                resolveCnt.toString()
            )
        }

        // This test looks at the lists, not the counts. Resolve updates that all have a non-zero
        // isOffline still lead to the else branch, where an empty message hides the bar again and
        // no reload follows.
        if (lstFeedbackBgUpdate.isNullOrEmpty() && lstOfflineResolveStatus.isNullOrEmpty()) {
            binding.syncStatusTv.visibility = View.GONE
            refreshData()
        } else {
            binding.syncStatusTv.visibility = View.VISIBLE
            binding.syncStatusTv.text = resources.getString(R.string.offline_status_sync_msg)
            binding.syncStatusTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.syncbtn, 0, 0, 0)
            // Tapping the bar hands both lists to StatusSyncClickListener in mode 6.
            binding.syncStatusTv.setOnClickListener(
                StatusSyncClickListener(this, lstFeedbackBgUpdate, lstOfflineResolveStatus, 6)
            )
            if (message == "") binding.syncStatusTv.visibility = View.GONE

            // Stops the pull-to-refresh spinner, because no reload follows on this path.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Runs once status updates are done. With pending resolve updates, it shows the bar, sends
     * those with isOffline 0 through syncResolveStatus and wires the bar to resend the same
     * object. When none qualify, or the list is empty, it deletes stale FeedbackBgUpdate rows,
     * hides the bar and reloads the list.
     */
    fun updateResolveSyncState() {
        val lstOfflineResolveStatus: ArrayList<ObjUpdateFormStatu>? =
            OfflineStore.getOfflineResolveStatus(activityId, 0)

        if (!lstOfflineResolveStatus.isNullOrEmpty()) {
            binding.syncStatusTv.visibility = View.VISIBLE
            binding.syncStatusTv.text = resources.getString(R.string.offline_status_sync_msg)
            binding.syncStatusTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.syncbtn, 0, 0, 0)

            // filter sync resolve call
            val filterObjUpdateFormStatu = ArrayList<ObjUpdateFormStatu>()
            for (item in lstOfflineResolveStatus) {
                if (item.isOffline == 0) {
                    filterObjUpdateFormStatu.add(item)
                }
            }

            // The request carries only updates with isOffline 0, together with the app user id.
            val objSyncOfflineResolveStatus =
                ModelReqResolveStatus(filterObjUpdateFormStatu, AppUtils.getAppUserId())
            // This runs even when the filtered list is empty. syncResolveStatus then sends nothing
            // but still shows its progress dialog.
            syncResolveStatus(objSyncOfflineResolveStatus)
            // Tapping the bar later calls ResolveSyncClickListener in mode 6 with the same request
            // object.
            binding.syncStatusTv.setOnClickListener(ResolveSyncClickListener(6, this, objSyncOfflineResolveStatus))
            binding.swipeRefresh.isRefreshing = false

            // No unsynced resolve update remains, so the screen follows the same clean-up and
            // reload as the empty-list branch below.
            if (filterObjUpdateFormStatu.isEmpty()) {
                deleteStaleOfflineUpdates()
                binding.swipeRefresh.isRefreshing = false
                binding.syncStatusTv.visibility = View.GONE
                refreshData()
            }
        } else {
            deleteStaleOfflineUpdates()
            binding.swipeRefresh.isRefreshing = false
            binding.syncStatusTv.visibility = View.GONE
            refreshData()
        }
    }

    /**
     * Copies the first entry of getCurrentStatusList onto the adapter row at position and redraws
     * only that row. An empty list leaves the row unchanged. The !! on time, counter, image and
     * name throws if the server leaves any of them null.
     */
    fun updateStatusOfItem(position: Int, status: MainModel) {
        if (status.getCurrentStatusList.size > 0) {
            feedbackAdapter!!.items.get(position).statusTime =
                status.getCurrentStatusList.get(0).statusTime!!
            feedbackAdapter!!.items.get(position).statusCounter =
                status.getCurrentStatusList.get(0).statusCounter!!
            feedbackAdapter!!.items.get(position).statusImage =
                status.getCurrentStatusList.get(0).statusImage!!
            feedbackAdapter!!.items.get(position).statusName =
                status.getCurrentStatusList.get(0).statusName!!
            feedbackAdapter!!.items.get(position).statusId =
                status.getCurrentStatusList.get(0).statusId
            feedbackAdapter!!.notifyItemChanged(position)
        }
    }

    fun applyOfflineChanges() {
        // Overlays locally stored row changes from FeedbackBgUpdate onto rows already in the
        // adapter, matched by reportId. Nothing happens before an adapter exists or while the
        // table is empty.
        if (feedbackAdapter != null) {
            val db = TalvaTecApp.database
            // The first query only counts rows; a count of 0 skips the full read and the redraw.
            val cur = db?.rawQuery("Select * from FeedbackBgUpdate", null)
            var cntFeedbackRows = 0
            try {
                if (cur != null && cur.moveToFirst()) {
                    cntFeedbackRows = cur.count
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } finally {
                cur?.close()
            }
            if (cntFeedbackRows > 0) {
                val db_query = TalvaTecApp.database
                var cursor: Cursor? = null
                var lstFeedbackBgUpdate = ArrayList<OutDataModel>()
                if (db_query != null) {
                    cursor = db_query.rawQuery("Select * from FeedbackBgUpdate", null)
                }
                try {
                    // Each stored row becomes an OutDataModel carrying only the columns read here;
                    // integer flags above 0 become true.
                    if (cursor != null && cursor.moveToFirst()) {
                        lstFeedbackBgUpdate = ArrayList<OutDataModel>()
                        do {
                            val feedback = OutDataModel()
                            feedback.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                            feedback.reportId = cursor.getInt(cursor.getColumnIndexOrThrow("ReportId"))
                            val flag = cursor.getInt(cursor.getColumnIndexOrThrow("IsOutStanding"))
                            feedback.isOutStanding = flag > 0
                            feedback.isActioned =
                                cursor.getInt(cursor.getColumnIndexOrThrow("IsActioned")) > 0
                            feedback.isTransfered =
                                cursor.getInt(cursor.getColumnIndexOrThrow("IsTransferred")) > 0
                            feedback.answerStatus =
                                cursor.getString(cursor.getColumnIndexOrThrow("AnswerStatus"))
                            feedback.unreadAction =
                                cursor.getInt(cursor.getColumnIndexOrThrow("UnreadAction"))
                            feedback.statusId = cursor.getInt(cursor.getColumnIndexOrThrow("StatusId"))
                            val strChangeTime =
                                cursor.getString(cursor.getColumnIndexOrThrow("StatusChangeTime"))
                            // StatusChangeTime is converted from DATE_FORMAT to
                            // DISPLAY_DATE_FORMAT only when present. Otherwise statusTime keeps
                            // the new model's default.
                            if (!strChangeTime.isNullOrEmpty()) {
                                feedback.statusTime =
                                    cursor.getString(cursor.getColumnIndexOrThrow("StatusChangeTime"))
                                feedback.statusTime = AppUtils.convertDateFormat(
                                    AppConstants.DATE_FORMAT,
                                    AppConstants.DISPLAY_DATE_FORMAT,
                                    feedback.statusTime
                                )
                            }
                            lstFeedbackBgUpdate.add(feedback)
                        } while (cursor.moveToNext())
                    }
                } catch (e: SQLiteException) {
                    e.printStackTrace()
                } finally {
                    cursor?.close()
                }
                for (i in lstFeedbackBgUpdate.indices) {
                    val feedbackBgUpdate = lstFeedbackBgUpdate.get(i)
                    // Every adapter row is checked for each stored update, so when two updates
                    // share a reportId the one read later wins.
                    if (feedbackAdapter!!.items != null && feedbackAdapter!!.items.size > 0) {
                        for (feedback in feedbackAdapter!!.items) {
                            if (feedbackBgUpdate.reportId == feedback.reportId) {
                                // Update unread action param
                                feedback.unreadAction = feedbackBgUpdate.unreadAction
                                // Update out-standing param
                                feedback.isOutStanding = feedbackBgUpdate.isOutStanding
                                // Update Actioned param
                                feedback.isActioned = feedbackBgUpdate.isActioned
                                // Update Status param
                                feedback.answerStatus = feedbackBgUpdate.answerStatus

                                // Status image, name and id change only when the stored statusId
                                // exists in the status list of the row's establishment. An unknown
                                // statusId leaves those fields as they were.
                                val statusList = OfflineStore.getStatusList(feedback.establishmentId)
                                if (statusList.isNotEmpty()) {
                                    for (status in statusList) {
                                        if (feedbackBgUpdate.statusId == status.statusId) {
                                            // Update Status Details
                                            feedback.statusImage = status.statusImage
                                            feedback.statusName = status.statusName
                                            feedback.statusId = status.statusId
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A single full redraw after all updates, reached only when the table had rows.
                feedbackAdapter!!.notifyDataSetChanged()
            }
        }
    }

    fun loadDynamicMessages(item: OutDataModel, isInWithin: Boolean) {
        // Without a network the no-internet dialog is shown and no request or progress dialog is
        // started.
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showDialog(
                AppConstants.DIALOG_NO_INTERNET,
                requireActivity(),
                null,
                resources.getString(R.string.app_name),
                resources.getString(R.string.msg_internet_unavailable_msg),
                false
            )
            return
        }
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = ProgressDialogManager()
        }
        ProgressDialogManager.instance?.show(activity as Activity)
        val reportId = item.reportId
        // Retrofit's enqueue runs the request off the main thread. DynamicMessagesCallback
        // receives the wrapper and the LiveData, and DynamicMessagesObserver in mode 3, bound to
        // this fragment, handles the outcome with the isInWithin flag.
        val wrapper = DataWrapper<GetDynamicMessagesResponseModel>()
        val responseLiveData = MutableLiveData<DataWrapper<GetDynamicMessagesResponseModel>>()
        RetrofitProvider.instance?.api?.getDynamicMessages(reportId)
            ?.enqueue(DynamicMessagesCallback(wrapper, responseLiveData))
        responseLiveData.observe(this, DynamicMessagesObserver(this, isInWithin, 3))
    }

    /* Fetch feedback list from the server */
    fun fetchFeedbackList() {
        // Loads one page of rows. Offline, it shows locally stored rows through showFeedbackList
        // and returns. Online, it builds a FeedbackListReqModel from the filter, sort and
        // pageNumber, enqueues advancedSearchFormData and hands the result to FeedbackListObserver
        // with the start date. Any exception here is printed and ends the call without a request.
        try {
            // A fragment that is not added loads nothing.
            if (isAdded) {
                if (!AppUtils.isNetworkAvailable(activity)) { // No internet - Load Offline Data
                    requireActivity()
                    statusFilterText = modelAdvanceFilter.status
                    // The offline choice is case-sensitive: a status containing "Unresolved" reads
                    // only unresolved rows, and any other status reads all out rows of the
                    // activity.
                    if (statusFilterText.contains("Unresolved", false)) {
                        showFeedbackList(OfflineStore.getUnresolvedFeedback(activityId))
                        Log.d("activityId", activityId.toString())
                    } else {
                        showFeedbackList(OfflineStore.getFeedback(activityId))
                    }

                    // Offline, the sync bar is always made visible, whatever its text is.
                    binding.syncStatusTv.visibility = View.VISIBLE
                    if (isInitialLoad) {
                        modelAdvanceFilter.endDate =
                            AppUtils.formatTimestamp(System.currentTimeMillis(), AppConstants.DATE_TIME_FORMAT_ISO)
                        modelAdvanceFilter.startDate =
                            AppUtils.formatTimestamp(System.currentTimeMillis(), AppConstants.DATE_TIME_FORMAT_ISO)

                        binding.swipeRefresh.visibility = View.VISIBLE
                        binding.swipeRefresh.isRefreshing = false
                        isInitialLoad = false
                    }
                    return
                }
                // Only a page-1 load outside the initial load shows progress. Later pages load
                // without a dialog.
                if (pageNumber == 1 && !isInitialLoad) {
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = ProgressDialogManager()
                    }
                    ProgressDialogManager.instance?.show(activity as Activity)
                }

                // With no filter start date, defaultStartDate is used. The end date falls back to
                // today formatted with DATE_FORMAT.
                val startDate =
                    if (TextUtils.isEmpty(modelAdvanceFilter.startDate)) defaultStartDate else modelAdvanceFilter.startDate
                val endDate =
                    if (TextUtils.isEmpty(modelAdvanceFilter.endDate)) AppUtils.formatDate(
                        System.currentTimeMillis(),
                        AppConstants.DATE_FORMAT
                    ) else modelAdvanceFilter.endDate

                val advanceFilter = FeedbackListReqModel().apply {
                    this.appUserId = this@FeedbackFragment.appUserId
                    this.activityId = this@FeedbackFragment.activityId
                    this.activityType = AppUtils.getPreference(
                        this@FeedbackFragment.mActivity,
                        AppConstants.PREF_ACTIVITY_TYPE, ""
                    ) as String
                    this.inPage = this@FeedbackFragment.pageNumber
                    // The four branches come down to one rule: both dates are sent when both are
                    // non-empty, otherwise both are sent empty. isInitialLoad does not change the
                    // outcome.
                    if (this@FeedbackFragment.isInitialLoad && startDate.isNullOrEmpty() && endDate.isNullOrEmpty()) {
                        this.fromDate = ""
                        this.toDate = ""
                    } else if (this@FeedbackFragment.isInitialLoad && !startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
                        this.fromDate = startDate
                        this.toDate = endDate
                    } else if (!this@FeedbackFragment.isInitialLoad && !startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
                        this.fromDate = startDate
                        this.toDate = endDate
                    } else {
                        this.fromDate = ""
                        this.toDate = ""
                    }
                    // For example, sortById "12" is sent as is, while "", "0" and "1234567" all
                    // send DEFAULT_SORT.
                    this.orderBy =
                        if (this@FeedbackFragment.sortById.isNotEmpty() && this@FeedbackFragment.sortById != "0" && this@FeedbackFragment.sortById != "1234567") {
                            this@FeedbackFragment.sortById
                        } else AppConstants.DEFAULT_SORT
                    this.statusType = modelAdvanceFilter.topformStatus
                    // The id filters are sent as "0" when empty, and otherwise as the stored
                    // string.
                    this.statusIds =
                        if (modelAdvanceFilter.establishmentUserStatusID.length > 0) modelAdvanceFilter.establishmentUserStatusID else "0"
                    this.establishmentIds =
                        if (modelAdvanceFilter.establishmentID.length > 0) modelAdvanceFilter.establishmentID else "0"
                    this.establishmentUserIds =
                        if (modelAdvanceFilter.establishmentUserID.length > 0) modelAdvanceFilter.establishmentUserID else "0"
                    // A referenceNo that is not a whole number makes toInt throw; the outer catch
                    // then ends the load with no request.
                    this.inReportId =
                        if (modelAdvanceFilter.referenceNo.length > 0) modelAdvanceFilter.referenceNo.toInt() else 0
                    this.formStatus = modelAdvanceFilter.status
                    this.formType = modelAdvanceFilter.formType
                    this.isFlag = modelAdvanceFilter.isFlag
                    this.formQuestions = modelAdvanceFilter.formQuestions
                    this.readUnread = modelAdvanceFilter.readUnreadFilter
                    this.search = modelAdvanceFilter.searchText
                    this.isFromActivity = modelAdvanceFilter.isFromActivity
                    this.isResend = modelAdvanceFilter.isResend
                    this.isRecursion = modelAdvanceFilter.isRecursion
                    this.isTransfer = modelAdvanceFilter.isTransfer
                    this.isEdited = modelAdvanceFilter.isEditedForms
                    this.isResponse = modelAdvanceFilter.isresponse
                    this.statusInitalTime = "0"

                    // Only specific status of User
                    if (this.isResponse) {
                        // The response type is written back into the filter as well as into the
                        // request, so it persists for later loads.
                        modelAdvanceFilter.responseType = AppConstants.RESPONSE_TYPE
                    } else {
                        modelAdvanceFilter.responseType = ""
                    }
                    this.responseType = modelAdvanceFilter.responseType

                    // check activity type and append PI detail filter
                    val activityModel: ActivityModel? = h_2.i0(this@FeedbackFragment.activityId)
                    if (!activityModel?.activityType.equals(AppConstants.PI_ACTIVITY_TYPE, false)) {
                        this.pIFormTypeValue = modelAdvanceFilter.pIFormTypeValue
                    } else {
                        this.pIFormTypeValue = "true"
                    }

                    // PI Details
                    val jaPIFilter = JsonArray()
                    // With pIId above 0 the array holds the filter constant for that id, or none
                    // if the id matches none of the three, followed by an inner array. For
                    // example, PI_SECOND_ID gives [PI_SECOND_FILTER, [comparedID, compareValue1,
                    // compareValue2 or "0"]].
                    if (modelAdvanceFilter.pIId > 0) {
                        if (modelAdvanceFilter.pIId == AppConstants.PI_FIRST_ID) {
                            jaPIFilter.add(AppConstants.PI_FIRST_FILTER)
                        } else if (modelAdvanceFilter.pIId == AppConstants.PI_THIRD_ID) {
                            jaPIFilter.add(AppConstants.PI_THIRD_FILTER)
                        } else if (modelAdvanceFilter.pIId == AppConstants.PI_SECOND_ID) {
                            jaPIFilter.add(AppConstants.PI_SECOND_FILTER)
                        }

                        val jaPIQuestions = JsonArray()
                        jaPIQuestions.add(modelAdvanceFilter.comparedID)
                        jaPIQuestions.add(modelAdvanceFilter.compareValue1)
                        jaPIQuestions.add(if (modelAdvanceFilter.compareValue2.length > 0) modelAdvanceFilter.compareValue2 else "0")
                        jaPIFilter.add(jaPIQuestions)
                    }
                    // With pIId 0 or below the array goes out empty.
                    this.pIFilter = jaPIFilter

                    // Action and action template filter
                    val objAction = JsonObject()
                    val jaAction = JsonArray()
                    // The actioned filter puts ACTION_FILTER_ACTIONED followed by actionText
                    // twice. The unactioned filter puts ACTION_FILTER_UNACTIONED alone. isAction
                    // wins when both are set, and with neither the array is empty.
                    if (modelAdvanceFilter.isAction) {
                        jaAction.add(AppConstants.ACTION_FILTER_ACTIONED)
                        jaAction.add(modelAdvanceFilter.actionText)
                        jaAction.add(modelAdvanceFilter.actionText)
                    } else if (modelAdvanceFilter.isUnActioned) {
                        jaAction.add(AppConstants.ACTION_FILTER_UNACTIONED)
                    }
                    objAction.add("Action", jaAction)

                    val jaActionTemplate = JsonArray()
                    // The template ids go out as one string element, not split into separate ids.
                    if (!TextUtils.isEmpty(modelAdvanceFilter.actionResolutionTemplateIds)) {
                        jaActionTemplate.add(modelAdvanceFilter.actionResolutionTemplateIds)
                    }
                    objAction.add("ActionTemplate", jaActionTemplate)

                    // The request always carries both keys, Action and ActionTemplate, even when
                    // they are empty.
                    this.actionFilter = objAction
                }

                /* Get Answers */
                val hostActivity = activity
                val result = MutableLiveData<MainModel>()
                // advancedSearchFormData is enqueued, and AdvancedSearchCallback posts into result
                // off the main thread.
                RetrofitProvider.instance?.api?.advancedSearchFormData(advanceFilter)
                    ?.enqueue(AdvancedSearchCallback(result))
                // Observed with the host activity as owner, so the observer stays active while the
                // activity lives. hostActivity!! throws when the fragment is detached, and the
                // catch below swallows that.
                result.observe(hostActivity!!, FeedbackListObserver(hostActivity, this, startDate, 0))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // PermissionManager callbacks
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A permanently denied permission opens the app settings dialog. Any other denial requests
        // location again, so each plain refusal prompts once more.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        } else requestLocationPermission()
    }

    /**
     * Shows progress and saves the chosen sort on the server. SortObserver receives the dialog and
     * the final id and name in mutable holders.
     */
    override fun onSortSelected(questionId: Int, questionName: String, dialog: Dialog) {
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = ProgressDialogManager()
        }
        ProgressDialogManager.instance?.show(activity as Activity)
        // Question id 0 means the default sort, so both the id and the name become DEFAULT_SORT.
        var selectedSortName = if (questionId == 0) AppConstants.DEFAULT_SORT else questionName
        var selectedSortId = if (questionId == 0) AppConstants.DEFAULT_SORT else questionId.toString()
        // Id "1234567" or the from-activity name turns isFromActivity on and still sends
        // DEFAULT_SORT for both. Any other choice, e.g. id 42 named "Score", is sent as "42" and
        // "Score" with isFromActivity off.
        if (selectedSortId != "1234567" && selectedSortName != AppConstants.SORT_NAME_FROM_ACTIVITY) {
            modelAdvanceFilter.isFromActivity = false
        } else {
            modelAdvanceFilter.isFromActivity = true
            selectedSortName = AppConstants.DEFAULT_SORT
            selectedSortId = AppConstants.DEFAULT_SORT
        }
        Log.d("setSortByQues", "sortById: " + selectedSortId + ",  sortByName: " + selectedSortName)
        val result = MutableLiveData<Any>()
        RetrofitProvider.instance?.api
            ?.setSortByQuestionForSortList(selectedSortId, selectedSortName, activityId, appUserId)
            ?.enqueue(SetSortByQuestionCallback(result))
        result.observe(this, SortObserver(this, dialog, Ref.ObjectRef<String>().apply { element = selectedSortId }, Ref.ObjectRef<String>().apply { element = selectedSortName }))
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // The camera screen opens only when exactly two permissions come back together for
        // REQUEST_CAMERA_PERMISSION. Its result arrives with REQUEST_CAMERA through
        // startActivityForResult, not through a launcher.
        if (requestCode == AppConstants.REQUEST_CAMERA_PERMISSION && perms.size == 2) {
            startActivityForResult(Intent(requireActivity(), CameraActivity::class.java), AppConstants.REQUEST_CAMERA)
        } else if (requestCode == AppConstants.REQUEST_LOCATION_PERMISSION) {
            initLocationTracking()
            checkGpsAndLocate()
        }
    }

    /* Asks to sync pending offline captures and contacts */
    fun checkOfflineSyncPrompt() {
        // Offline, the list is simply reloaded. Online, this method never calls refreshData
        // itself.
        if (!AppUtils.isNetworkAvailable(activity)) {
            refreshData()
            return
        }
        // The prompt is skipped entirely while PREF_SYNC_DIALOG_FLAG is true.
        val syncFlag = AppUtils.getPreference(activity, AppConstants.PREF_SYNC_DIALOG_FLAG, false)
        if (!(syncFlag as Boolean)) {
            var cntCaptureRows = 0
            val db = TalvaTecApp.database
            // Counts non-draft captures. SQLite's Count(*) always returns one row, so
            // cntCaptureRows stays 0 only on error.
            val cur: Cursor? = db?.rawQuery("Select Count(*) from OfflineCapture where isDraft=0", null)
            try {
                if (cur != null && cur.moveToFirst()) {
                    cur.moveToFirst()
                    cntCaptureRows = cur.getInt(0)
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } finally {
                cur?.close()
            }
            val db_query = TalvaTecApp.database
            var curContact: Cursor? = null
            if (db_query != null) {
                curContact = db_query.rawQuery("Select Count(*) from OfflineContact", null)
            }
            var cntContactRows = 0
            try {
                if (curContact != null && curContact.moveToFirst()) {
                    curContact.moveToFirst()
                    cntContactRows = curContact.getInt(0)
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } finally {
                curContact?.close()
            }
            // getPendingSyncCount is the starting value and is replaced only when both captures
            // and contacts are pending.
            var messageCount = AppUtils.getPendingSyncCount()
            var message = ""
            // Captures take priority in the message. For example, 0 captures and 4 contacts give
            // the contact text with "4", while 3 captures with or without contacts give the
            // capture text with "3".
            if (cntCaptureRows == 0 && cntContactRows > 0) {
                message = resources.getString(
                    R.string.msg_sync_now_contact_confirmation,
                    cntContactRows.toString()
                )
            } else if (cntCaptureRows > 0 && cntContactRows == 0) {
                message = resources.getString(
                    R.string.msg_sync_now_confirmation,
                    cntCaptureRows.toString()
                )
            } else if (cntCaptureRows > 0 && cntContactRows > 0) {
                message = resources.getString(
                    R.string.msg_sync_now_confirmation,
                    cntCaptureRows.toString()
                )
                // When both kinds are pending, the capture count decides whether the dialog
                // appears.
                messageCount = cntCaptureRows
            }
            // FeedbackOptionListener receives both counts and this fragment, and answers the
            // dialog's buttons.
            if (messageCount != 0) {
                AppUtils.showDialog(
                    AppConstants.DIALOG_SYNC_CONFIRM,
                    mActivity,
                    FeedbackOptionListener(cntCaptureRows, cntContactRows, this),
                    mActivity.resources.getString(R.string.app_name),
                    message,
                    false
                )
            }
        }
    }

    /* Removes background updates of the offline captures from the local table */
    fun deleteStaleOfflineUpdates() {
        // Removes FeedbackBgUpdate rows whose ReportId is the pelreLinAnswerMasterId of an offline
        // capture, skipping null or 0 ids and doing nothing at all while activityId is 0. With no
        // offline captures the whole table is emptied.
        val reportIds = ArrayList<Int?>()
        val captures = OfflineCaptureStore.getOfflineCaptures()
        if (captures.isNotEmpty()) {
            for (capture in captures) {
                reportIds.add(capture.pelreLinAnswerMasterId)
            }
        }
        if (reportIds.isNotEmpty()) {
            val currentActivityId = activityId
            val db = TalvaTecApp.database
            for (reportId in reportIds) {
                // The activity id only gates the delete; rows of every activity with a matching
                // ReportId are removed.
                if (currentActivityId != 0 && reportId != null && reportId != 0) {
                    db?.execSQL("delete from FeedbackBgUpdate where ReportId=" + reportId + " ")
                }
            }
        } else {
            // With no offline captures, every stored background update is discarded.
            TalvaTecApp.database?.delete("FeedbackBgUpdate", null, null)
        }
    }

    /*Turn on switch for offline*/
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Checking asks for location, which may start tracking and a GPS check, and swaps the list
        // for the map. Unchecking swaps back. Both directions reload from page 1.
        if (isChecked) {
            requestLocationPermission()
            isSwitchChecked = true
            binding.feedbackRv.visibility = View.GONE
            binding.mapLayout.visibility = View.VISIBLE
            refreshData()
        } else {
            isSwitchChecked = false
            refreshData()
            binding.feedbackRv.visibility = View.VISIBLE
            binding.mapLayout.visibility = View.GONE
        }
    }

    /**
     * Handles the three buttons: the sort button loads sort questions, the filter button opens the
     * filter sheet on the shared modelAdvanceFilter, and the scroll-top button scrolls the list
     * smoothly to position 0.
     */
    override fun onClick(view: View) {
        // Both the sort and the filter paths need a network and stop at the no-internet dialog
        // without one.
        if (view == binding.feedbackListBottom.sortBtn) {
            // Check internet connectivity
            if (!AppUtils.isNetworkAvailable(activity)) {
                AppUtils.showDialog(
                    AppConstants.DIALOG_NO_INTERNET, requireActivity(), null,
                    resources.getString(R.string.app_name),
                    getString(R.string.msg_internet_unavailable_msg), false
                )
                return
            }
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.show(activity as Activity)
            // The sort questions depend on the activity type stored in preferences.
            // FeedbackObserver in mode 0 handles the reply with this fragment as owner.
            val activityType = AppUtils.getPreference(
                mActivity,
                AppConstants.PREF_ACTIVITY_TYPE, ""
            ) as String
            val result = MutableLiveData<MainModel>()
            RetrofitProvider.instance?.api?.getSortByQuestion(activityId, activityType)
                ?.enqueue(SortByQuestionCallback(result))
            result.observe(this, FeedbackObserver(this, 0))
        } else if (view == binding.feedbackListBottom.filterBtn) {
            // Check internet connectivity
            if (!AppUtils.isNetworkAvailable(activity)) {
                AppUtils.showDialog(
                    AppConstants.DIALOG_NO_INTERNET, requireActivity(), null,
                    resources.getString(R.string.app_name),
                    getString(R.string.msg_internet_unavailable_msg), false
                )
                return
            }
            // The sheet receives modelAdvanceFilter itself, not a copy, so its edits change the
            // filter that later loads read.
            AdvanceFilterDialogFragment(modelAdvanceFilter, this).show(
                requireActivity()
                    .supportFragmentManager, "BottomSheetEx"
            )
        } else if (view == binding.scrollTopBtn) {
            (binding.feedbackRv.layoutManager as LinearLayoutManager?)?.smoothScrollToPosition(
                binding.feedbackRv,
                null,
                0
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items from other fragments' menus out before the search menu is
        // inflated.
        menu.clear() // Clear the existing menu items
        inflater.inflate(R.menu.menu_feedback_search, menu)

        // Initialize the SearchView
        searchMenuItem = menu.findItem(R.id.feedback_search)
        // The action view must be a SearchView, or this cast throws.
        searchView = searchMenuItem!!.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.common_search)
        searchView.isSubmitButtonEnabled = false

        // Set up expand and collapse listeners
        searchMenuItem!!.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            // While searching, the title, the map switch and the scan item are hidden to make
            // room.
            override fun onMenuItemActionExpand(searchItem: MenuItem): Boolean {
                searchView.inputType = InputType.TYPE_CLASS_TEXT
                binding.activityNameTv.visibility = View.INVISIBLE
                binding.mapSwitch.visibility = View.INVISIBLE
                menu.findItem(R.id.feedback_scan).isVisible = false
                return true
            }

            // Collapsing restores those views, empties the search filter and reloads from page 1.
            // searchText itself keeps the last typed text.
            override fun onMenuItemActionCollapse(searchItem: MenuItem): Boolean {
                binding.activityNameTv.visibility = View.VISIBLE
                binding.mapSwitch.visibility = View.VISIBLE
                modelAdvanceFilter.searchText = ""
                menu.findItem(R.id.feedback_scan).isVisible = true
                refreshData()
                return true
            }
        })

        // Set up focus change listener for search view
        searchView.setOnQueryTextFocusChangeListener(QueryFocusListener(1))

        // Set up query text listener
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // The submitted query argument is ignored, and the value kept by onQueryTextChange
                // is used instead; the two hold the same text.
                modelAdvanceFilter.searchText = searchText
                refreshData()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // newText!! throws if the view ever reports null.
                searchText = newText!!
                return true
            }
        })

        // Handle close button click
        val closeButton: ImageView = searchView.findViewById(R.id.search_close_btn)!!
        // The close button gets SearchCloseClickListener in mode 3 in place of the view's default
        // clearing.
        closeButton.setOnClickListener(SearchCloseClickListener(3, this))
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This only requests a collection; the runtime is free to ignore it.
        Runtime.getRuntime().gc() // Trigger garbage collection
    }

    /**
     * Rebuilds the markers from mainModel.advanceRows. It clears the map, drops rows whose
     * latitude or longitude is missing or zero, and adds a marker titled "#reportId" for each
     * remaining row and each valid inner row. It moves the camera to each marker in turn, so the
     * view ends on the last one, and it sets the info-window click listener for every outer row.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        try {
            // The map and the count label are cleared first, so an empty row list leaves both
            // blank.
            googleMap.clear()
            binding.mapCountTv.text = ""

            val formRowsList = ArrayList<OutDataModel?>()
            val objects = ArrayList<MarkerOptions>()
            val listMarker = ArrayList<Marker>()

            // advanceRows!! throws when it is null, and the catch at the end prints it.
            if (mainModel.advanceRows!!.isEmpty()) {
                return
            }

            Gson().toJson(mainModel.advanceRows)
            object : TypeToken<ArrayList<OutDataModel>>() {}.type

            val objAdvanceRows = mainModel.advanceRows!!

            val formRowObjToRemove = ArrayList<OutDataModel>()

            // Remove rows without a usable latitude and longitude
            for (formRowsModel in objAdvanceRows) {
                if (!formRowsModel.latitude.isNullOrEmpty() && !formRowsModel.longitude.isNullOrEmpty()
                    && formRowsModel.latitude!!.toDouble() != 0.0 && formRowsModel.longitude!!.toDouble() != 0.0
                ) {
                    continue
                }
                // Rows are collected first and removed after the loop, which keeps the for-each
                // from throwing ConcurrentModificationException.
                formRowObjToRemove.add(formRowsModel)
            }

            objAdvanceRows.removeAll(formRowObjToRemove)

            //Add multiple markers
            for (i in objAdvanceRows.indices) {
                val formRowsModel = objAdvanceRows[i]

                if (formRowsModel.latitude != null && formRowsModel.longitude != null &&
                    formRowsModel.latitude!!.length > 0 &&
                    formRowsModel.longitude!!.length > 0 && formRowsModel.latitude!!.toDouble() != 0.0 &&
                    formRowsModel.longitude!!.toDouble() != 0.0
                ) {
                    formRowsList.add(formRowsModel)

                    val markerOptions = MarkerOptions()
                        .position(
                            LatLng(
                                formRowsModel.latitude!!.toDouble(),
                                formRowsModel.longitude!!.toDouble()
                            )
                        )
                        .title("#" + formRowsModel.reportId)
                        .snippet(
                            resources.getString(R.string.latitude) + formRowsModel.latitude!!.toDouble() + "\n" +
                                    resources.getString(R.string.longitude) + formRowsModel.longitude!!.toDouble()
                        ).zIndex(i.toFloat())

                    googleMap.addMarker(markerOptions)
                    // Returning null from getInfoWindow makes the map draw its default frame
                    // around the view that getInfoContents returns. The same adapter is set again
                    // for every marker.
                    googleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                        override fun getInfoWindow(marker: Marker): View? {
                            return null // Not used in this case
                        }

                        override fun getInfoContents(marker: Marker): View {
                            infoWindow.findViewById<AppCompatTextView>(R.id.title)!!.text = marker.title
                            infoWindow.findViewById<AppCompatTextView>(R.id.snippet)!!.text = marker.snippet
                            return infoWindow
                        }
                    })

                    objects.add(markerOptions)
                    val marker = googleMap.addMarker(markerOptions)
                    if (marker != null) {
                        listMarker.add(marker)
                    }

                    val builder = LatLngBounds.Builder()
                    for (item in objects) {
                        builder.include(item.position)
                    }

                    // Zoom 30 is above what the map supports, and the map limits it to its
                    // maximum.
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                formRowsModel.latitude!!.toDouble(),
                                formRowsModel.longitude!!.toDouble()
                            ), 30f
                        )
                    )
                }

                // Markers of the rows under this row
                if (objAdvanceRows[i].iNForm != null &&
                    objAdvanceRows[i].iNForm!!.size > 0
                ) {
                    // Inner rows use the parent's index i as zIndex, so each sits in the same
                    // layer as its parent.
                    for (j in 0 until objAdvanceRows[i].iNForm!!.size) {
                        val innerRow = objAdvanceRows[i].iNForm!!.get(j)!!
                        if (innerRow.latitude != null && innerRow.longitude != null &&
                            innerRow.latitude!!.length > 0 &&
                            innerRow.longitude!!.length > 0 &&
                            innerRow.latitude!!.toDouble() != 0.0 &&
                            innerRow.longitude!!.toDouble() != 0.0
                        ) {
                            formRowsList.add(innerRow)

                            val markerOptions = MarkerOptions()
                                .position(
                                    LatLng(
                                        innerRow.latitude!!.toDouble(),
                                        innerRow.longitude!!.toDouble()
                                    )
                                ).title("#" + innerRow.reportId).snippet(
                                    resources.getString(R.string.latitude) + innerRow.latitude!!
                                        .toDouble() + "\n" + resources.getString(R.string.longitude) + innerRow.longitude!!
                                        .toDouble()
                                ).zIndex(i.toFloat())

                            googleMap.addMarker(markerOptions)
                            googleMap.setInfoWindowAdapter(object :
                                GoogleMap.InfoWindowAdapter {
                                override fun getInfoWindow(marker: Marker): View? {
                                    return null // Not used in this case
                                }

                                override fun getInfoContents(marker: Marker): View {
                                    infoWindow.findViewById<AppCompatTextView>(R.id.title)!!.text =
                                        marker.title
                                    infoWindow.findViewById<AppCompatTextView>(R.id.snippet)!!.text =
                                        marker.snippet
                                    return infoWindow
                                }
                            })

                            objects.add(markerOptions)
                            val marker = googleMap.addMarker(markerOptions)
                            if (marker != null) {
                                listMarker.add(marker)
                            }

                            val builder = LatLngBounds.Builder()
                            for (item in objects) {
                                builder.include(item.position)
                            }

                            googleMap.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        innerRow.latitude!!.toDouble(),
                                        innerRow.longitude!!.toDouble()
                                    ), 30f
                                )
                            )
                        }
                    }
                }
                //map marker onclicklistener
                googleMap.setOnInfoWindowClickListener(MapInfoWindowClickListener(this, objAdvanceRows))
            }

            // The label reads "1-N", where N counts the markers returned by the second addMarker
            // call of each row.
            if (listMarker.size > 0) {
                binding.mapCountTv.text = "1-" + listMarker.size
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The scan item starts QrScanFeedBackActivity through scanResultLauncher; other items only
        // reach the superclass.
        if (item.itemId == R.id.feedback_scan) {
            val intent = Intent(activity, QrScanFeedBackActivity::class.java)
            scanResultLauncher.launch(intent)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Location updates stop while the fragment is paused, and onResume registers the same
        // callback again.
        mFusedLocationClient.removeLocationUpdates(locationCallback)
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied on this
        // fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()

        // Stored offline changes are applied to the current adapter on every resume, before any
        // reload.
        applyOfflineChanges()
        // Updates restart when either the fine or the coarse permission is held. A null looper
        // makes the callback run on the calling thread's looper, here the main one.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
        }

        // A full reload happens only when a refresh was requested and rows are already shown.
        if (!feedbackList.isNullOrEmpty() && needsRefresh) {
            refreshData() // Trigger full refresh
            needsRefresh = false
        }

        // The host redraws its menu state on every resume.
        mActivity.updateNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mActivity must be assigned before anything below uses it, including updateNavigation.
        mActivity = activity as CaptureMainActivity
        // Without this, onCreateOptionsMenu would not be called and the search and scan items
        // would not appear.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarLayout.toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        (activity as AppCompatActivity).supportActionBar!!.setTitle("")

        // The unresolved page label for the count label is read once here.
        statusFilter = androidx.activity.o.G(mActivity, AppConstants.PageType.Unresolved.value)
        mActivity.updateNavigation()
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        mFusedLocationClient = fusedLocationProviderClient
        // All view models are scoped to this fragment.
        mViewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)
        msyncViewModel = ViewModelProvider(this).get(SyncFormViewModel::class.java)
        draftCountViewModel = ViewModelProvider(this).get(DeleteDraftViewModel::class.java)
        inOutRespondViewModel = ViewModelProvider(this).get(MainViewModel::class.java)

        // Initialize the custom info window layout
        infoWindow = layoutInflater.inflate(R.layout.custom_info_window, null) as ViewGroup

        // activityId is read here and read again for deep links. Preferences are the only source
        // of the activity.
        activityId = AppUtils.getPreference(activity, AppConstants.PREF_ACTIVITY_ID, 0) as Int

        // The filter made here is replaced a few lines below; only the argument values set after
        // that and Model_AdvanceFilter's defaults remain.
        modelAdvanceFilter = Model_AdvanceFilter()
        // Refreshes the stored user info before the app user id is read from it.
        AppUtils.refreshUserInfo()
        appUserId = AppUtils.getAppUserId()

        binding.scrollTopBtn.setOnClickListener(this)
        binding.feedbackListBottom.sortBtn.setOnClickListener(this)
        binding.feedbackListBottom.filterBtn.setOnClickListener(this)
        // The fragment is the single handler of the three buttons and of the map switch.
        binding.mapSwitch.setOnCheckedChangeListener(this)

        binding.activityNameTv.setText(h_2.y(activityId))

        modelAdvanceFilter = Model_AdvanceFilter()
        isDeepLinked = requireArguments().getBoolean(AppConstants.ARG_IS_DEEP_LINK, false)
        modelAdvanceFilter.isFromActivity = requireArguments().getBoolean(AppConstants.ARG_IS_FROM_ACTIVITY, false)

        // Set Status
        val isResponse = requireArguments().getBoolean(AppConstants.ARG_IS_RESPONSE, true)
        // An absent or empty status argument falls back to DEFAULT_STATUS, and ARG_IS_RESPONSE
        // defaults to true.
        val status = if (!requireArguments().getString(AppConstants.ARG_STATUS).isNullOrEmpty())
            requireArguments().getString(AppConstants.ARG_STATUS)!!
        else
            AppConstants.DEFAULT_STATUS

        modelAdvanceFilter.status = status

        // Set Response filter
        modelAdvanceFilter.isresponse = isResponse

        // Resetting on every view creation means a recreated view never reuses a start date from
        // before.
        defaultStartDate = ""

        // A deep link starts with the in-responded/within-out request instead of refreshData.
        // Offline, it clears PREF_DEEP_LINK_FLAG and dismisses any progress, and the list is then
        // loaded by checkOfflineSyncPrompt below.
        if (isDeepLinked) {
            activityId = AppUtils.getPreference(
                mActivity,
                AppConstants.PREF_ACTIVITY_ID,
                0
            ) as Int
            if (!AppUtils.isNetworkAvailable(mActivity)) {
                AppUtils.setPreference(
                    mActivity,
                    AppConstants.PREF_DEEP_LINK_FLAG,
                    false
                )
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismiss(mActivity)
            } else {
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.show(mActivity)

                // Together with h_2.x below, this supplies the establishment arguments of the
                // deep-link request.
                val isEstablishmentUser = h_2.F(activityId)

                val userId = AppUtils.getUserIdText(mActivity)
                var userEstablishmentIds = h_2.x(activityId)
                // With no establishment ids, DEFAULT_ESTABLISHMENT_IDS is sent.
                if (userEstablishmentIds.isNullOrEmpty()) userEstablishmentIds = AppConstants.DEFAULT_ESTABLISHMENT_IDS
                // The arguments go in order as app user id, activity id, user id text,
                // establishment ids and the two flags. DeepLinkResultObserver in mode 3, bound to
                // the host activity, receives the result.
                inOutRespondViewModel?.getInRespondedAndWithinOutTransfer(
                    AppUtils.getAppUserId(), activityId,
                    userId, userEstablishmentIds, isEstablishmentUser, AppUtils.getUserType()
                )?.observe(mActivity, DeepLinkResultObserver(3, this))
            }
        } else {
            refreshData()
        }

        // FeedbackScrollListener receives this fragment and so can read and change the paging
        // fields above.
        binding.feedbackRv.addOnScrollListener(FeedbackScrollListener(this))

        // Runs after the first load has been started. Offline it reloads again, and online it may
        // show the sync dialog.
        checkOfflineSyncPrompt()
        loadSortLabel()
        // Pull-to-refresh goes to RefreshListener in mode 0 with this fragment.
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(0, this))

        AppUtils.isNetworkAvailable(activity)
        // Welcome tips
        val dialog = Dialog(mActivity, R.style.feedback_detail_dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_capture_form)
        dialog.window!!
            .clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The dialog stays open on outside touches and is dismissed only through its own button.
        dialog.setCanceledOnTouchOutside(false)

        // Shown only once, the flag is kept in the preferences
        val isWelcomeMessage: Boolean = AppUtils.getPreference(
            mActivity,
            AppConstants.PREF_WELCOME_TIP_SHOWN,
            false
        ) as Boolean

        // The flag is written as soon as the dialog shows, so the tip appears once for as long as
        // the preference is kept.
        if (!isWelcomeMessage) {
            binding.welcomeTipLayout.visibility = View.VISIBLE
            dialog.show()
            AppUtils.setPreference(
                mActivity,
                AppConstants.PREF_WELCOME_TIP_SHOWN,
                true
            )
        }
        // The Next listener is attached even when the dialog is not shown. The !! throws if the
        // layout lacks btnNext.
        val btnNext = dialog.findViewById<AppCompatButton>(R.id.btnNext)
        btnNext!!.setOnClickListener(
            WelcomeDialogClickListener(
                dialog,
                this, 0
            )
        )

        // With the permissions held, this already builds tracking and checks GPS.
        requestLocationPermission()

        // isResumed is false during onViewCreated, so this only builds the request and callback,
        // removing any earlier callback; onResume starts the updates.
        initLocationTracking()

        AppUtils.logScreen(
            mActivity,
            "FeedbackList Screen"
        )
    }

    /**
     * Opens the options bottom sheet for one row and sets which options show. isRowClicked marks
     * an inner row, which loses status, edit, edit history, detail, share and transfer. Each
     * option gets a listener class with a mode number, and the separators are hidden when their
     * groups are empty.
     */
    fun showMoreOptions(
        feedback: OutDataModel,
        position: Int,
        isRowClicked: Boolean,
        in_out: Int
    ) {
        selectedFeedback = feedback
        val bottomSheetDialog =
            BottomSheetDialog(requireActivity())
        // The inflated layout must produce a ContactDetailsBinding; the extensions at the end name
        // its views by option.
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.bottom_sheet_feedbacklist_more_new, null, false, null
        )
        val mBinding = view as ContactDetailsBinding
        bottomSheetDialog.setContentView(mBinding.root)
        bottomSheetDialog.show()

        // Access and Delete follow the user's stored rights for appUserId.
        val userInfo = OfflineStore.getUserInfo(appUserId)

        // The hidden option is always gone, whatever the row.
        mBinding.hiddenOption.visibility = View.GONE
        mBinding.accessOption.visibility = if (userInfo.access)
            View.VISIBLE
        else
            View.GONE

        mBinding.deleteOption.visibility = if (userInfo.allowDeleteFeedback)
            View.VISIBLE
        else
            View.GONE

        if (feedback.establishmentId > 0) {
            h_2.I(feedback.establishmentId)
        }

        // The status option needs an outer row with a status time and a statusId above 0.
        if (!isRowClicked) {
            mBinding.statusOption.visibility =
                if (!feedback.statusTime.isNullOrEmpty() && feedback.statusId > 0)
                    View.VISIBLE
                else
                    View.GONE
        } else  // hide status option for rows under within/out
            mBinding.statusOption.visibility = View.GONE

        // Edit needs an outer row, edit permission, and an answerStatus that is neither resolved
        // nor closed.
        mBinding.editOption.visibility = if (!isRowClicked && feedback.allowCaptureEdit &&
            feedback.answerStatus != AppConstants.ANSWER_STATUS_RESOLVED &&
            feedback.answerStatus != AppConstants.ANSWER_STATUS_CLOSED
        )
            View.VISIBLE
        else
            View.GONE

        val activityModel1 = h_2.j0(activityId)
        // Edit history is never offered in PI activities.
        mBinding.editHistoryOption.visibility = if (!isRowClicked && feedback.allowViewCaptureEditHistory &&
            activityModel1?.activityType != AppConstants.PI_ACTIVITY_TYPE
        )
            View.VISIBLE
        else
            View.GONE

        // Resend appears only for out rows of FORM_TYPE_RESEND with isResend set, and only while
        // online when the sheet opens; network is not checked again on tap.
        if (feedback.isOut && feedback.formType == AppConstants.FORM_TYPE_RESEND) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                mBinding.resendOption.visibility = View.GONE
            } else {
                if (feedback.isResend) mBinding.resendOption.visibility = View.VISIBLE
                else mBinding.resendOption.visibility = View.GONE
            }
        } else mBinding.resendOption.visibility = View.GONE

        // The flag option shows the action it will take: Unflag for a flagged row, Flag otherwise.
        if (feedback.isFlag) {
            mBinding.flagOption.text = requireActivity()
                .resources
                .getString(R.string.unflag_text)
            mBinding.flagOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.blue_line,
                0,
                0
            )
        } else {
            mBinding.flagOption.text = requireActivity()
                .resources
                .getString(R.string.flag_text)
            mBinding.flagOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.blue_fill,
                0,
                0
            )
        }

        val activityId = activityId

        // get In Type
        val inType = OfflineStore.getModule(AppConstants.MODULE_IN, activityId)
        // The In option needs an out row and a non-deleted module found with MODULE_IN. Just
        // below, Customer_TYPE activities hide nameText, which is the view behind inOption.
        mBinding.inOption.visibility = if (feedback.isOut && !inType.isDeleted) View.VISIBLE else View.GONE

        // hide this option for PI activity
        if (activityModel1?.activityType == AppConstants.Customer_TYPE) mBinding.nameText.visibility =
            View.GONE

        // The location option is hidden only when both values are exactly the string "0.00"; "0",
        // an empty string or null still show it.
        if (feedback.latitude == "0.00" && feedback.longitude == "0.00")
            mBinding.locationOption.visibility = View.GONE
        else mBinding.locationOption.visibility = View.VISIBLE

        // statusText is the view behind transferOption, so this decides Transfer: it is shown for
        // outer, not yet transferred rows outside PI activities.
        mBinding.statusText.visibility = if (!isRowClicked && !feedback.isTransfered &&
            activityModel1?.activityType != AppConstants.PI_ACTIVITY_TYPE
        )
            View.VISIBLE
        else
            View.GONE

        if (!isRowClicked) {
            mBinding.detailOption.visibility = View.VISIBLE
            mBinding.shareOption.visibility = View.VISIBLE
        } else {
            mBinding.detailOption.visibility = View.GONE
            mBinding.shareOption.visibility = View.GONE
        }

        mBinding.recursionOption.visibility = if (feedback.isRecursion) View.VISIBLE else View.GONE

        // The recursion listener also receives the position, so it can act on the adapter row.
        mBinding.recursionOption.setOnClickListener(RecursionClickListener(position, this, bottomSheetDialog, feedback))
        mBinding.hiddenOption.setOnClickListener(OptionClickListener(this, bottomSheetDialog, feedback))
        mBinding.locationOption.setOnClickListener(MoreOptionClickListener(2, this, bottomSheetDialog, feedback))
        // Flag and Delete share FlagDeleteClickListener, with mode 1 for flag and 0 for delete.
        // Both carry position, isRowClicked and in_out.
        mBinding.flagOption.setOnClickListener(
            FlagDeleteClickListener(
                bottomSheetDialog,
                this,
                feedback,
                position,
                isRowClicked,
                in_out,
                1
            )
        )
        mBinding.editOption.setOnClickListener(OptionClickListener(1, this, bottomSheetDialog, feedback))
        mBinding.inOption.setOnClickListener(MoreOptionClickListener(3, this, bottomSheetDialog, feedback))
        mBinding.transferOption.setOnClickListener(
            FeedbackActionClickListener(
                1,
                this, bottomSheetDialog,
                feedback
            )
        )
        mBinding.statusOption.setOnClickListener(OptionClickListener(2, this, bottomSheetDialog, feedback))
        mBinding.detailOption.setOnClickListener(MoreOptionClickListener(4, this, bottomSheetDialog, feedback))
        mBinding.accessOption.setOnClickListener(
            AccessOptionClickListener(
                position,
                1, bottomSheetDialog, this
            )
        )
        mBinding.resendOption.setOnClickListener(MoreOptionClickListener(0, this, bottomSheetDialog, feedback))
        mBinding.deleteOption.setOnClickListener(
            FlagDeleteClickListener(
                bottomSheetDialog,
                this,
                feedback,
                position,
                isRowClicked,
                in_out,
                0
            )
        )
        // Cancel closes the sheet through DismissDialogClickListener in mode 0.
        mBinding.cancelBtn.setOnClickListener(DismissDialogClickListener(bottomSheetDialog, 0))
        mBinding.shareOption.setOnClickListener(MoreOptionClickListener(1, this, bottomSheetDialog, feedback))
        mBinding.editHistoryOption.setOnClickListener(FeedbackActionClickListener(0, this, bottomSheetDialog, feedback))

        // Don't show item separators when the option groups around them are hidden
        if (((((mBinding.hiddenOption.visibility == View.GONE) && (mBinding.locationOption.visibility == View.GONE)) && (mBinding.transferOption.visibility == View.GONE))
                    && (mBinding.inOption.visibility == View.GONE)) && (mBinding.editOption.visibility == View.GONE)
        ) mBinding.firstSeparator.visibility = View.GONE
        // Either the upper group or the middle group being fully hidden removes firstSeparator.
        // The test below hides secondSeparator when edit history, status, detail and share are all
        // gone.
        if (((((mBinding.extraOption.visibility == View.GONE) && (mBinding.deleteOption.visibility == View.GONE)) && (mBinding.resendOption.visibility == View.GONE))
                    && (mBinding.flagOption.visibility == View.GONE)) && (mBinding.recursionOption.visibility == View.GONE) && (mBinding.accessOption.visibility == View.GONE)
        ) mBinding.firstSeparator.visibility = View.GONE
        if (((mBinding.editHistoryOption.visibility == View.GONE) && (mBinding.statusOption.visibility == View.GONE)) && (mBinding.detailOption.visibility == View.GONE) && (mBinding.shareOption.visibility == View.GONE)) mBinding.secondSeparator.visibility =
            View.GONE
    }

    /**
     * Opens the status picker for a row. With GPS off it shows the settings dialog when an
     * activity is passed and stops there. Otherwise it calls checkGpsAndLocate, which rebuilds
     * location tracking, and shows a centred dialog listing the statuses of the row's
     * establishment through FeedbackStatusAdapter.
     */
    fun showStatusDialog(
        mActivity: FragmentActivity?,
        model: OutDataModel,
        position: Int,
        pelrelinId: String
    ) {
        // The row is remembered before the GPS check, so it stays selected even when the dialog
        // does not open.
        selectedFeedback = model
        // Check GPS enabled are not
        if (!AppUtils.isGpsEnabled(requireActivity())) {
            // The mActivity parameter serves only the GPS dialog; the status dialog below is built
            // with the field of the same name.
            if (mActivity != null) {
                AppUtils.showGpsDialog(
                    mActivity,
                    getString(R.string.msg_turn_on_gps),
                    GpsSettingsListener(1, this)
                )
            }
            // Without GPS nothing else happens; the user must retry after enabling it.
            return
        }

        checkGpsAndLocate()

        val dialog = Dialog(this.mActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val mBinding = DataBindingUtil
            .inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_feedbackstatus,
                dialog.findViewById<ConstraintLayout?>(R.id.statusDialog), false, null
            ) as RecyclerLayoutBaseBinding

        dialog.window!!
            .setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        dialog.window!!.setGravity(Gravity.CENTER)

        // The layout is set after the window size and gravity, and the dialog fills the width and
        // wraps its height.
        dialog.setContentView(mBinding.root)
        dialog.show()

        val lstStatus = OfflineStore.getStatusList(model.establishmentId)

        // With no statuses the dialog still opens, showing only the close button and an empty
        // list.
        if (lstStatus.size > 0) {
            val statusAdapter = FeedbackStatusAdapter(
                lstStatus, model, position, dialog, this, pelrelinId
            )
            mBinding.statusRv.setAdapter(statusAdapter)
        }

        // Close dismisses through CloseDialogClickListener in mode 0.
        mBinding.closeBtn.setOnClickListener(CloseDialogClickListener(dialog, 0))
    }

    fun initLocationTracking() {
        // Removing the old callback first means repeated calls never leave two callbacks
        // registered.
        if (::locationCallback.isInitialized) mFusedLocationClient.removeLocationUpdates(locationCallback)
        // A new client replaces the old one on every call; onPause and onResume use the latest.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // Location request with a 50-second interval
        locationRequest = (LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 50 * 1000L)
            .setMinUpdateIntervalMillis(50 * 1000L)
            .setMinUpdateDistanceMeters(170f).build()) // 170 meters

        // Define the location callback
        locationCallback = object : LocationCallback() {
            // Only the newest location in each batch is kept. When lastLocation is null, latitude
            // and longitude keep their values.
            override fun onLocationResult(locationResult: LocationResult) {
                if (locationResult.locations.isNotEmpty()) {
                    val location = locationResult.lastLocation
                    Log.e("------Location-----", location.toString())
                    if (location != null) {
                        latitude = location.latitude
                        longitude = location.longitude
                    }
                }
            }
        }

        // Updates start here only while resumed and with either permission held. In other states,
        // onResume starts them.
        if (isResumed && (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        ) {
            // The request uses high accuracy with a 50 s interval and a 50 s minimum, and only
            // moves of at least 170 m are reported.
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
        }
    }

    fun checkGpsAndLocate() {
        // With GPS off, the dialog's listener launches the location settings through
        // gpsSettingsLauncher when it is given a positive option. With GPS on, tracking is
        // rebuilt.
        if (!AppUtils.isGpsEnabled(requireActivity())) {
            // Show GPS enable dialog if GPS is off
            AppUtils.showDialog(
                AppConstants.DIALOG_GPS, requireActivity(),
                object : DialogButtonListener {
                    override fun bindOptions(
                        view: View, positive: AppCompatTextView?, negative: AppCompatTextView?
                    ) {
                        if (positive != null) {
                            val enableGpsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            gpsSettingsLauncher.launch(enableGpsIntent)
                        }
                    }
                }, resources.getString(R.string.app_name), resources.getString(R.string.msg_turn_on_gps), false
            )
        } else {
            // GPS is enabled, initialize location tracking
            initLocationTracking()
        }
    }

    fun refreshData() {
        // Resetting paging before fetching makes showFeedbackList take its first-page branch and
        // rebuild the adapter.
        pageNumber = 1
        isLastPage = false

        fetchFeedbackList()

        // Fetch pending to respond count from server
        if (AppUtils.isNetworkAvailable(mActivity)) {
            // Online, the pending-to-respond count is requested from the server. Offline, the
            // badge is redrawn from the local model.
            val userId = AppUtils.getAppUserId()
            var result: MutableLiveData<RequestCountModel>? = null
            if (inOutRespondViewModel != null) {
                result = MutableLiveData()
                RetrofitProvider.instance?.api?.getInOutRespondCount(userId, activityId)
                    ?.enqueue(InOutRespondCountCallback(result))
            }
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. The
            // counts are stored with the activity and the badge is redrawn from them.
            result!!.observe(viewLifecycleOwner, FunctionObserver(RequestCountHandler(this)))
        } else updatePendingBadge()

        if (AppUtils.isNetworkAvailable(mActivity)) {
            // Draft Count  - Set Captures In-Draft Count
            if (draftCountViewModel != null) {
                val result = MutableLiveData<DraftCountModel?>()
                // Online, the server's draft count is requested and, unlike the count above,
                // observed with the host activity, so it is still handled after this view is
                // destroyed. Offline, the local count is used.
                RetrofitProvider.instance?.api?.getDraftCount(AppUtils.getAppUserId(), activityId)
                    ?.enqueue(DraftCountCallback(result))
                // The server's draft count is stored with the activity, and updateDraftBadge adds
                // the local drafts to it.
                result.observe(mActivity, FunctionObserver(DraftCountHandler(this)))
            }
        } else updateDraftBadge()
    }

    fun requestLocationPermission() {
        // Both coarse and fine location are needed. Holding both starts tracking and checks GPS;
        // otherwise EasyPermissions asks with the rationale, and the answer comes back through
        // onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(
                requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            initLocationTracking()
            checkGpsAndLocate()
        } else {
            val rationale = getString(R.string.permission_rationale)
            EasyPermissions.requestPermissions(
                this, rationale,
                AppConstants.REQUEST_LOCATION_PERMISSION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    /* Sync resolve status*/
    fun syncResolveStatus(resolveObject: ModelReqResolveStatus) {
        // Shows progress before filtering, so the dialog appears even when there turns out to be
        // nothing to send.
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = ProgressDialogManager()
        }
        ProgressDialogManager.instance?.show(activity as Activity)
        val updateResolveStatusArrayList: ArrayList<ObjUpdateFormStatu>? = resolveObject.objUpdateFormStatus
        val filteredUpdateResolveStatusArrayList = ArrayList<ObjUpdateFormStatu>()
        var resolveFlag = false

        // don't show already sync captures
        if (!updateResolveStatusArrayList.isNullOrEmpty()) {
            // Only updates with isOffline 0 count. resolveFlag tells ResolveStatusObserver whether
            // any were found.
            for (objUpdateFormStatu in updateResolveStatusArrayList) {
                if (objUpdateFormStatu.isOffline == 0) {
                    filteredUpdateResolveStatusArrayList.add(objUpdateFormStatu)
                    resolveFlag = true
                }
            }
            // When none have isOffline 0, the object's list is emptied and the request below is
            // skipped.
            if (filteredUpdateResolveStatusArrayList.isEmpty()) resolveObject.objUpdateFormStatus =
                filteredUpdateResolveStatusArrayList
        }

        // Observed on the host activity's lifecycle, with the filtered list and mode 1.
        if (!resolveObject.objUpdateFormStatus.isNullOrEmpty()) {
            // Call API to sync Resolve Status
            mViewModel.resolveFeedback(resolveObject).observe(
                requireActivity(),
                ResolveStatusObserver(this, resolveFlag, filteredUpdateResolveStatusArrayList, 1)
            )
        }
    }

    /**
     * BaseBindingFragment inflates this layout into the ContactsListBinding that binding refers
     * to.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_feedback
    }

    /**
     * Lets other classes start the offline sync prompt.
     */
    fun onSyncNowClicked() = checkOfflineSyncPrompt()

    /**
     * Read-only access to the current filter; it returns the same object, not a copy.
     */
    val advanceFilter get() = modelAdvanceFilter

    companion object {
        const val defaultSort = 0
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun sendSyncFormRequest(fragment: FeedbackFragment) = fragment.syncOfflineContacts()
    }
}

/**
 * These private getters give the generated fields of ContactsListBinding screen names. Each
 * returns the field it names, e.g. feedbackRv is contactsList and syncStatusTv is emptyText.
 */
private val ContactsListBinding.syncStatusTv get() = emptyText
private val ContactsListBinding.feedbackRv get() = contactsList
private val ContactsListBinding.swipeRefresh get() = swipeLayout
private val ContactsListBinding.feedbackListBottom get() = emptyBinding
private val ContactsListBinding.scrollTopBtn get() = backButton
private val ContactsListBinding.activityNameTv get() = titleText
private val ContactsListBinding.mapSwitch get() = checkBox
private val ContactsListBinding.mapCountTv get() = headerText
private val ContactsListBinding.mapLayout get() = emptyLayout
private val ContactsListBinding.toolbarLayout get() = filterBinding
private val ContactsListBinding.welcomeTipLayout get() = bottomLayout
/**
 * The bottom bar's ResultSummaryBinding fields for the count label, sort label and the sort and
 * filter buttons.
 */
private val ResultSummaryBinding.feedbackFilterSubTv get() = titleText
private val ResultSummaryBinding.sortByTv get() = sortTitle
private val ResultSummaryBinding.sortBtn get() = sortButton
private val ResultSummaryBinding.filterBtn get() = filterButton
/**
 * The options sheet reuses ContactDetailsBinding, and every option is one of its text views, e.g.
 * deleteOption is emailText and cancelBtn is saveButton. showMoreOptions sets visibility and
 * listeners only through these names.
 */
private val ContactDetailsBinding.hiddenOption get() = updatedText
private val ContactDetailsBinding.accessOption get() = notesText
private val ContactDetailsBinding.deleteOption get() = emailText
private val ContactDetailsBinding.statusOption get() = zipText
private val ContactDetailsBinding.editOption get() = phoneText
private val ContactDetailsBinding.editHistoryOption get() = addressText
private val ContactDetailsBinding.resendOption get() = createdText
private val ContactDetailsBinding.flagOption get() = stateText
private val ContactDetailsBinding.inOption get() = nameText
private val ContactDetailsBinding.locationOption get() = countryText
private val ContactDetailsBinding.transferOption get() = statusText
private val ContactDetailsBinding.detailOption get() = genderText
private val ContactDetailsBinding.shareOption get() = cityText
private val ContactDetailsBinding.recursionOption get() = occupationText
private val ContactDetailsBinding.extraOption get() = dobText
private val ContactDetailsBinding.cancelBtn get() = saveButton
private val ContactDetailsBinding.firstSeparator get() = dividerTop
private val ContactDetailsBinding.secondSeparator get() = dividerBottom
/**
 * Members of the host activity and of the progress manager under the names used in the class.
 */
private val CaptureMainActivity.PendingToRespondBadge get() = pendingRespondBadge
private fun CaptureMainActivity.updateNavigation() = updateMenuState()
private fun ProgressDialogManager.show(activity: Activity) = showProgress(activity)
private fun ProgressDialogManager.dismiss(activity: Activity) = dismissProgress(activity)
/**
 * AppUtils helpers under local names; each forwards its arguments in the same order to the member
 * it wraps.
 */
private fun AppUtils.showDialog(
    from: Int, context: Context?, listener: OptionViewBinder?, title: String?, message: String?, cancelOptionOnly: Boolean
) = showAlert(from, context, listener, title, message, cancelOptionOnly)
private fun AppUtils.showGpsDialog(activity: Activity, message: String?, listener: DialogInterface.OnClickListener) =
    showSettingsDialog(activity, message, listener)
private fun AppUtils.isGpsEnabled(context: Context?) = isLocationEnabled(context)
private fun AppUtils.setPreference(context: Context?, key: String, value: Any?) = putPreference(context, key, value)
private fun AppUtils.logScreen(context: Context, name: String) = logItemEvent(context, name)
private fun AppUtils.getPendingSyncCount() = getPendingSubmissionCount()
private fun AppUtils.getUserType() = isAreaManager()
private fun AppUtils.formatDate(millis: Long, format: String) = formatTimestamp(millis, format)
/**
 * The DIALOG_* kinds map onto AppConstants fields, and DEFAULT_SORT_LABEL returns DEFAULT_SORT
 * itself, so the sort label shows the default sort name.
 */
private val AppConstants.DIALOG_NO_INTERNET get() = digitThree
private val AppConstants.DIALOG_SYNC_CONFIRM get() = digitFour
private val AppConstants.DIALOG_GPS get() = digitOne
private val AppConstants.DEFAULT_SORT_LABEL get() = DEFAULT_SORT
private val AppConstants.MODULE_IN get() = RATING_ONE
/**
 * Local reads of OfflineStore delegate to ContactDbHelper, all scoped by the activity or
 * establishment id passed in.
 */
private fun OfflineStore.getOfflineResolveStatus(activityId: Int, reportId: Int) =
    ContactDbHelper.getOfflineFormResolveStatuses(activityId, reportId)
private fun OfflineStore.getStatusList(establishmentId: Int) = ContactDbHelper.getStatusListByEstablishment(establishmentId)
private fun OfflineStore.getUnresolvedFeedback(activityId: Int) = ContactDbHelper.getUnresolvedFeedbackList(activityId)
private fun OfflineStore.getFeedback(activityId: Int) = ContactDbHelper.getFeedbackListOut(activityId)
private fun OfflineStore.getModule(type: String, activityId: Int) = ContactDbHelper.getModuleById(type, activityId)
private fun OfflineCaptureStore.getOfflineCaptures() = getCaptureSummaries()
/**
 * The !! makes a null result from getAllCaptureSummaries throw at the call site.
 */
private fun OfflineCaptureStore.getSyncedCaptures() = getAllCaptureSummaries()!!
/**
 * View model calls under the names used by the sync methods.
 */
private fun FeedbackViewModel.updateFormStatus(status: ModelReqStatus) = updateStatus(status)
private fun FeedbackViewModel.resolveFeedback(model: ModelReqResolveStatus) = resolveStatus(model)
/**
 * The parameter names here do not describe the values passed: onViewCreated passes app user id,
 * activity id, user id text, establishment ids and two flags, and they reach getEstablishmentById
 * unchanged in that order.
 */
private fun MainViewModel.getInRespondedAndWithinOutTransfer(
    activityId: Int, searchText: Int, strResolution: String, strActivityLastUpdateDate: String,
    isSearchActivity: Boolean, isSearchPressed: Boolean
) = getEstablishmentById(activityId, searchText, strResolution, strActivityLastUpdateDate, isSearchActivity, isSearchPressed)
