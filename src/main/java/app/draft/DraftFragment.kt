/*
 * Lists the saved form drafts of the current activity, lets the user open one for editing, select
 * drafts in bulk, and push pending local drafts to the server. Drafts are read from
 * OfflineCaptureStore. When online, the server's list is fetched, written into the local store on
 * an IO coroutine, then read back and shown newest first. A sync first fills
 * AppUtils.attachmentMap with every attachment of the pending drafts. uploadNextAttachment then
 * uploads one file at a time through the view model and, when no file is left, sends the first
 * pending draft with sendDraftsToServer; each upload result goes to an observer or a video
 * callback. captureActivity, draftList, draftAdapter and attachmentMap are shared by all of these
 * steps, and loadDrafts must run before any method that reads draftAdapter or the view models.
 */
package app.draft

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity
import com.talvatec.R
import com.talvatec.data.DataWrapper
import com.talvatec.data.DraftModel
import com.talvatec.data.DraftResponseModel
import com.talvatec.data.ModelOfflineCapture
import com.talvatec.data.OutDataModel
import com.talvatec.data.SetFormRequestModel
import com.microsoft.identity.common.java.util.h_2
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.constants.ProgressDialogManager
import app.question.callbacks.OutDataListener
import app.data.OfflineStore
import app.data.OfflineCaptureStore
import app.feedback.FeedbackResponseObserver
import app.ui.listeners.DispatchClickListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import app.databinding.ListSearchBinding
import app.pelrelin.handlers.PelreLinViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Comparator
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Random
import java.util.TimeZone

/**
 * Must be hosted by a CaptureMainActivity, since onAttach casts the context to it. That reference
 * is cleared again in onDetach, which is why most methods check it for null before use.
 */
class DraftFragment : BaseBindingFragment<ListSearchBinding>(), SearchView.OnQueryTextListener,
    OutDataListener {

    companion object {
        /**
         * The value 0 of draftMode. Server drafts are stored with draftMode 0, the sync sends only
         * drafts with draftMode 1, and the same 0 is passed as the flag to saveOfflineCapture and
         * CaptureResultObserver.
         */
        const val DEFAULT_FLAG = 0
    }

    @JvmField
    var captureActivity: CaptureMainActivity? = null

    @JvmField
    var draftAdapter: DraftAdapter? = null

    /**
     * Activity id read from preferences on each loadDrafts; the store queries in loadDrafts and
     * webCallDraftList filter by this field.
     */
    @JvmField
    var activityId: Int = 0

    /**
     * Set in loadDrafts; fetchDraftListOnline calls it through a safe call, so before loadDrafts
     * has run the server fetch does nothing.
     */
    @JvmField
    var draftViewModel: DeleteDraftViewModel? = null

    /**
     * lateinit and set only in loadDrafts, so sendDraftsToServer, observeDraft and
     * observeDraftSave throw UninitializedPropertyAccessException if they run before it.
     */
    lateinit var pelreLinViewModel: PelreLinViewModel

    /**
     * True while the list is in selection mode, flipped by btnSelect; onResume skips reloading
     * while it is true.
     */
    @JvmField
    var isSearchActive: Boolean = false
    /**
     * Number of selected drafts among the adapter's filtered items, recounted from zero by
     * updateSelectedCount.
     */
    var selectedCount: Int = 0
    /**
     * Menu stored by onCreateOptionsMenu; toggleSearchMode reads its first item, so it must not
     * run before the menu exists.
     */
    lateinit var draftMenu: Menu

    private val pendingRequests = LinkedHashMap<Any, Any>()

    // Location read on the main thread for the drafts stored by webCallDraftList.
    private var draftLatitude: String = "0.0"
    private var draftLongitude: String = "0.0"

    /**
     * Unsorted drafts last loaded from the store. The adapter receives a sorted copy, and the sync
     * picks its pending drafts from this list, not from the adapter.
     */
    @JvmField
    var draftList: ArrayList<OutDataModel> = arrayListOf()

    /**
     * Content type of every multipart body sent here, both the file parts and the "false" text
     * part.
     */
    @JvmField
    val multipartMediaType = "multipart/form-data".toMediaType()

    /**
     * Registered while the fragment is constructed, because result launchers must be registered
     * before the fragment reaches CREATED. The callback can arrive after the fragment is detached,
     * hence the isAdded guard.
     */
    @JvmField
    var activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (!this.isAdded) {
            return@registerForActivityResult
        }

        // RESULT_OK from PelreLinActivity reloads the list so an edited or submitted draft shows
        // its new state.
        if (result.resultCode == Activity.RESULT_OK) {
            loadDrafts()
        }
    }

    /**
     * Passes the text to the adapter's Filter, which filters asynchronously and publishes to the
     * adapter; returning false leaves SearchView's default handling in place.
     */
    override fun onQueryTextChange(query: String): Boolean {
        try {
            if (draftAdapter != null) {
                val draftFilter = draftAdapter!!.filter
                draftFilter.filter(query)
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
        }

        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    /**
     * Shows or hides the selection options bar (llSelectionOptions); toggleSearchMode shows it on
     * entering selection mode and hides it on leaving.
     */
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.llSelectionOptions.visibility = View.VISIBLE
            return
        }
        binding.llSelectionOptions.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is any other activity.
        captureActivity = context as CaptureMainActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the menu callbacks are not invoked, and draftMenu would stay uninitialized.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes items the host activity already added, so only menu_sync_update
        // is shown.
        menu.clear()
        inflater.inflate(R.menu.menu_sync_update, menu)
        this.draftMenu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_draft
    }

    override fun onDetach() {
        super.onDetach()
        captureActivity = null
    }

    /**
     * The sync action queues every attachment of the pending drafts (draftMode 1 and isFormIn 0)
     * and starts the upload chain. If draftList is empty nothing happens and no message appears;
     * if it holds only non-pending drafts, the "All Data Updated" alert is shown.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.menu_sync_start) {
            if (!AppUtils.isNetworkAvailable(captureActivity)) {
                val activity = captureActivity
                if (activity != null) {
                    AppUtils.showAlertDialog(
                        AppConstants.digitThree,
                        activity,
                        null,
                        resources.getString(R.string.app_name),
                        resources.getString(R.string.msg_internet_unavailable_msg),
                        false
                    )
                }
            } else {
                // Reset so uploadNextAttachment counts only the uploads started by this sync.
                uploadCount = 0
                val draftsToSync = ArrayList<OutDataModel>()

                if (draftList.isNotEmpty()) {
                    for (i2 in draftList.indices) {
                        if (draftList[i2].draftMode == 1 &&
                            draftList[i2].isFormIn == 0
                        ) {
                            draftsToSync.add(draftList[i2])
                        }
                    }

                    if (draftsToSync.isNotEmpty()) {
                        val activity = captureActivity
                        if (activity != null) {
                            if (ProgressDialogManager.instance == null) {
                                ProgressDialogManager.instance = ProgressDialogManager()
                            }
                            ProgressDialogManager.instance!!.showProgress(activity)
                        }

                        for (draftIndex in draftsToSync.indices) {
                            val fileList = OfflineCaptureStore.getAttachments(draftsToSync[draftIndex].captureID)

                            if (fileList.isNotEmpty()) {
                                val j3 = fileList.size

                                for (fileIndex in 0 until j3) {
                                    val fileName = fileList[fileIndex].fileName
                                    // A stored fileName may hold several names separated by
                                    // commas; "a.jpg, b.png" gives ["a.jpg", "b.png"] after
                                    // trimming, and each is queued under the same key.
                                    val fileNameList =
                                        fileName?.split(",")?.map { it.trim() } as ArrayList<String>

                                    // The key from buildQuestionKey groups files in attachmentMap;
                                    // uploadNextAttachment later splits it on "-" to choose the
                                    // upload route.
                                    val folderPath = AppUtils.buildQuestionKey(fileList[fileIndex])

                                    for (i5 in fileNameList.indices) {
                                        AppUtils.addCapturedMedia(folderPath, fileNameList[i5])
                                    }
                                }
                            }
                        }

                        // Starts the chain; with nothing queued it goes straight to sending the
                        // drafts.
                        this.uploadNextAttachment()
                    } else {
                        val activity = captureActivity
                        if (activity != null) {
                            AppUtils.showAlertDialog(
                                AppConstants.digitThree,
                                activity,
                                null,
                                resources.getString(R.string.app_name),
                                "All Data Updated ",
                                false
                            )
                        }
                    }
                }
            }
        }

        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        // loadDrafts would rebuild the adapter from fresh store rows and drop the selection the
        // user is making.
        if (!isSearchActive) {
            loadDrafts()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Installs the fragment's toolbar as the action bar, then blanks its title and hides home.
        // The supportActionBar!! calls below assume the fragment is attached and the toolbar was
        // installed.
        val mainActivity = captureActivity
        if (mainActivity != null) {
            mainActivity.setSupportActionBar(binding.toolbar.toolbar)
        }

        binding.toolbar.txtHeader.text = getString(R.string.draft_module)

        captureActivity?.supportActionBar!!.setTitle("")
        captureActivity?.supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        captureActivity?.supportActionBar!!.setDisplayShowHomeEnabled(false)
    }

    /**
     * Applies the current isSearchActive value; the caller flips the flag first. Leaving selection
     * mode deselects every filtered draft and re-enables search. Entering it disables the whole
     * search view tree, dims it to half alpha and hides the first menu item. Either way the host
     * activity refreshes its draft views.
     */
    fun toggleSearchMode() {
        if (!isSearchActive) {
            binding.btnSelect.text = "Select"

            if (draftAdapter != null) {
                draftAdapter!!.selectionMode = false
                draftAdapter!!.notifyDataSetChanged()
            }

            setProgressVisible(false)
            // isSelected lives on the draft models, so clearing it here makes the next selection
            // start empty.
            selectAllDrafts(false)
            setViewTreeEnabled(binding.searchView, true)
            binding.searchView.alpha = 1.0f
            draftMenu.getItem(0).isVisible = true

            captureActivity?.updateDraftVisibility()
        } else {
            binding.btnSelect.text = "Reset"

            if (draftAdapter != null) {
                draftAdapter!!.selectionMode = true
                draftAdapter!!.notifyDataSetChanged()
            }

            setProgressVisible(true)
            binding.searchView.clearFocus()
            setViewTreeEnabled(binding.searchView, false)
            binding.searchView.alpha = 0.5f
            draftMenu.getItem(0).isVisible = false
            captureActivity?.updateDraftVisibility()
        }
    }

    /**
     * Rebuilds the screen from scratch: clears the attachment queue, wires listeners and view
     * models, then picks the data source. Offline, it shows the stored drafts or the empty state.
     * Online with no stored drafts, it only fetches from the server. Online with stored drafts, it
     * fills draftList and still fetches; the list is displayed once webCallDraftList has stored
     * the server result.
     */
    fun loadDrafts() {
        // Drops any queue left by an earlier sync; onOptionsItemSelected rebuilds it when a new
        // sync starts.
        AppUtils.attachmentMap.clear()

        activityId = AppUtils.getPreference(captureActivity, AppConstants.activityIdKey, 0) as Int
        binding.searchView.setOnQueryTextListener(this)

        // ViewModelProvider(this) returns the same instances for this fragment on every call, so
        // repeated loads reuse the view models.
        draftViewModel = ViewModelProvider(this).get(DeleteDraftViewModel::class.java)
        pelreLinViewModel = ViewModelProvider(this).get(PelreLinViewModel::class.java)

        // The click flips the flag before toggleSearchMode reads it.
        binding.btnSelect.setOnClickListener {
            isSearchActive = !isSearchActive
            toggleSearchMode()
        }
        binding.cbSelectAll.setOnClickListener {
            selectAllDrafts(binding.cbSelectAll.isChecked)
        }
        // The selection bar's delete view (tvDeleteAll) asks to delete the selected drafts; Reset and
        // back leave selection mode.
        binding.tvCancel.setOnClickListener(DispatchClickListener(5, this))

        if (!AppUtils.isNetworkAvailable(captureActivity)) {
            // Stored drafts queried with filter "1". A null or empty result shows the empty state
            // and returns before setSelectedTag runs.
            val savedDrafts = OfflineCaptureStore.searchCaptures(activityId, "1")

            if (savedDrafts != null && savedDrafts.isNotEmpty()) {
                draftList = savedDrafts

                if (draftList.isEmpty()) {
                    draftList = ArrayList()
                    val pendingDrafts = OfflineCaptureStore.searchCaptures(activityId, "2")
                    if (pendingDrafts != null) {
                        draftList.addAll(pendingDrafts)
                    }
                }

                displayDrafts(draftList)
            } else {
                binding.rvDraft.visibility = View.GONE
                binding.tvNoData.visibility = View.VISIBLE
                binding.searchView.visibility = View.GONE
                return
            }
        } else {
            val existingDrafts = OfflineCaptureStore.searchCaptures(activityId, "1")

            if (existingDrafts == null || existingDrafts.isEmpty()) {
                // With nothing stored, the list is shown by the server fetch path, so nothing else
                // runs here.
                fetchDraftListOnline()
                return
            } else {
                val offlineDrafts = OfflineCaptureStore.searchCaptures(activityId, "1")
                draftList = offlineDrafts!!

                if (draftList.isEmpty()) {
                    val pendingDrafts = OfflineCaptureStore.searchCaptures(activityId, "2")
                    draftList.addAll(pendingDrafts!!)
                }

                // draftList is filled for the sync action but not displayed here; displayDrafts
                // runs after webCallDraftList stores the server list.
                fetchDraftListOnline()
            }
        }

        try {
            if (captureActivity != null) {
                CaptureMainActivity.setSelectedTag(AppConstants.All_Status)
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }

    // Orders drafts with the newest capture date first
    private class DraftDateComparator(private val dateFormat: SimpleDateFormat) : Comparator<OutDataModel> {

        /**
         * The arguments are swapped so later dates sort first. Parsing uses dateTimeFormatYy, so
         * every captureDate must already be in that pattern or sortedWith throws ParseException.
         * compareValues orders a null parse result as the earliest.
         */
        override fun compare(o1: OutDataModel, o2: OutDataModel): Int =
            compareValues(dateFormat.parse(o2.captureDate), dateFormat.parse(o1.captureDate))
    }

    /**
     * Rewrites the capture date of each draftMode 1 draft for display, sorts a copy newest first
     * and installs a new DraftAdapter for it. The rewrite goes into draftList at the same index as
     * in drafts; both callers in this class pass draftList itself.
     */
    fun displayDrafts(drafts: ArrayList<OutDataModel>) {
        if (!drafts.isNullOrEmpty()) {
            for (draftIndex in drafts.indices) {
                if (drafts[draftIndex].draftMode == 1) {
                    try {
                        // Offset looked up from the draft's establishment id; when it is non-zero,
                        // the parsed date is replaced by h_2.o's result before formatting.
                        val timeOffset = h_2.J(
                            drafts[draftIndex].establishmentId
                        )

                        val inputFormat = SimpleDateFormat(
                            AppConstants.dateTimeFormatIso,
                            Locale.US
                        )

                        try {
                            var parsedDate: Date = inputFormat.parse(drafts[draftIndex].captureDate)!!
                            println(parsedDate)

                            val outputFormat = SimpleDateFormat(
                                AppConstants.dateTimeFormatIsoFull,
                                Locale.US
                            )

                            val sdf3 = SimpleDateFormat(
                                AppConstants.dateTimeFormatIso,
                                Locale.US
                            )

                            // The date is formatted in UTC with the ISO pattern, then passed to
                            // convertDateFormat with dateTimeFormatIso as source pattern and
                            // dateTimeFormatYy as target, the pattern the comparator parses.
                            sdf3.timeZone = TimeZone.getTimeZone("UTC")

                            if (timeOffset != 0) {
                                parsedDate = h_2.o(parsedDate, timeOffset)
                            }

                            outputFormat.timeZone = TimeZone.getTimeZone("UTC")

                            draftList[draftIndex].captureDate = AppUtils.convertDateFormat(
                                AppConstants.dateTimeFormatIso,
                                AppConstants.dateTimeFormatYy,
                                sdf3.format(parsedDate)
                            )
                        } catch (e4: ParseException) {
                            // A draft whose date fails to parse keeps its stored captureDate, and
                            // the loop moves on.
                            e4.printStackTrace()
                        }
                    } catch (e5: Exception) {
                        e5.printStackTrace()
                    }
                }
            }
        }

        val dateFormatter = SimpleDateFormat(AppConstants.dateTimeFormatYy, Locale.US)
        val sortedDrafts = ArrayList<OutDataModel>()
        // sortedWith returns a new list, so draftList keeps its store order.
        sortedDrafts.addAll(
            drafts.sortedWith(DraftDateComparator(dateFormatter))
        )

        // A new adapter replaces the old one on each call, so selection and filter state start
        // fresh.
        draftAdapter = if (captureActivity != null) {
            DraftAdapter(captureActivity!!, sortedDrafts, this, this)
        } else {
            null
        }

        binding.rvDraft.setHasFixedSize(true)
        binding.rvDraft.adapter = draftAdapter
        binding.rvDraft.setClipToPadding(false)
        binding.tvNoData.visibility = View.GONE
        binding.rvDraft.visibility = View.VISIBLE

        if (captureActivity != null) {
            captureActivity!!.refreshDraftBadge()
        }

        // The adapter reports when its visible list becomes empty or non-empty; the callback
        // switches between tvNoData and the list and refreshes the host's badge.
        draftAdapter!!.listener = object : DraftAdapter.EmptyStateListener {
            override fun onEmptyStateChanged(isEmpty: Boolean) {
                if (isEmpty) {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.rvDraft.visibility = View.GONE
                } else {
                    binding.tvNoData.visibility = View.GONE
                    binding.rvDraft.visibility = View.VISIBLE
                    binding.searchView.visibility = View.VISIBLE
                }

                captureActivity?.refreshDraftBadge()
            }
        }
    }

    /**
     * Closes any progress dialog, then tells the user the draft's file is not supported. The
     * ProgressDialogManager singleton is created first because dismissProgress is called on the
     * instance.
     */
    fun showUnsupportedFileMessage() {
        val activity = captureActivity
        if (activity != null) {
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.dismissProgress(activity)

            AppUtils.showAlertDialog(
                AppConstants.digitThree,
                activity,
                null,
                resources.getString(R.string.app_name),
                resources.getString(R.string.msg_fileNotSupported_draft),
                false
            )
        }
    }

    /**
     * Closes the progress dialog: of a draft sync whose video could not be compressed, or of the
     * server's draft list once it is stored.
     */
    fun hideProgress() {
        captureActivity?.let { ProgressDialogManager.instance.dismissProgress(it) }
    }

    /**
     * Records one upload result in attachmentMap; an unknown key or an index outside the list is
     * ignored. Setting isUploaded true is what makes uploadNextAttachment skip the entry on its
     * next scan; for example, key "0-12" with index 1 marks the second file of that list.
     */
    fun updateMediaUploadStatus(key: String, uploadedUrl: String, index: Int, isUploaded: Boolean) {
        val mediaList = AppUtils.attachmentMap[key]
        if (!mediaList.isNullOrEmpty() && index < mediaList.size) {
            mediaList[index].isUploaded = isUploaded
            mediaList[index].uploadedUrl = uploadedUrl
        }
    }

    /**
     * Counts only the adapter's filtered drafts, so drafts hidden by the search are ignored; for
     * example, 5 filtered drafts with 2 selected shows 2 through notification_selected. Requires
     * an adapter, because of filteredDrafts!!.
     */
    fun updateSelectedCount() {
        selectedCount = 0
        val filteredList = draftAdapter?.filteredDrafts!!

        for (draft in filteredList) {
            if (draft.isSelected) {
                selectedCount++
            }
        }

        val view: TextView = binding.tvSelectedCount
        view.text = resources.getString(R.string.notification_selected, selectedCount.toString())
    }

    /**
     * The checkbox follows the filtered list: it is checked and labelled unselect-all when every
     * filtered draft is selected. all() is true for an empty list, so an empty filter also shows
     * unselect-all.
     */
    fun updateSelectAllButton() {
        val button: CompoundButton = binding.cbSelectAll
        val allSelected = draftAdapter?.filteredDrafts!!.all { draft -> draft.isSelected }

        if (allSelected) {
            binding.cbSelectAll.text = resources.getString(R.string.notification_unselect_all)
        } else {
            binding.cbSelectAll.text = resources.getString(R.string.notification_select_all)
        }

        button.isChecked = allSelected
    }

    /**
     * Applies the state only to the drafts the current filter shows, then redraws the whole list.
     */
    fun selectAllDrafts(isSelected: Boolean) {
        val filteredList = draftAdapter?.filteredDrafts!!

        for (draft in filteredList) {
            draft.isSelected = isSelected
        }

        if (isSelected) {
            binding.cbSelectAll.text = resources.getString(R.string.notification_unselect_all)
        } else {
            binding.cbSelectAll.text = resources.getString(R.string.notification_select_all)
        }

        draftAdapter?.notifyDataSetChanged()
    }

    /**
     * Number of attachment uploads started in the current sync; incremented after each upload
     * starts and read when the queue is empty.
     */
    @JvmField
    var uploadCount: Int = 0

    /**
     * Serialized into attachmentFormData of the request built by sendDraftsToServer.
     */
    @JvmField
    var attachmentJsonObject: JSONObject = JSONObject()

    /**
     * Picks the next attachment to upload, or sends the drafts when none is left. The scan walks
     * attachmentMap in iteration order and takes the first entry whose isUploaded is false;
     * {"0-12": [uploaded, not], "34-12": [not]} gives index 1 under "0-12". The part of the key
     * before the first "-" picks the route: "0" goes to uploadMediaCompressed, any other value to
     * uploadMedia. Each call starts at most one upload, so the queue advances only when this
     * method is called again after an entry is marked uploaded.
     */
    fun uploadNextAttachment() {
        var index = 0
        var primaryKey = ""
        var found = false

        if (!AppUtils.attachmentMap.isNullOrEmpty()) {
            val fileCount = AppUtils.attachmentMap.size

            for (keyListIndex in 0 until fileCount) {
                if (keyListIndex < AppUtils.attachmentMap.size) {
                    // Values and keys are copied to arrays on each pass; both follow the map's
                    // iteration order, so the same index pairs a list with its key.
                    val mediaList = AppUtils.attachmentMap.values.toTypedArray()[keyListIndex]
                    if (mediaList.isNotEmpty()) {
                        for (mediaIndex in mediaList.indices) {
                            if (!mediaList[mediaIndex].isUploaded) {
                                index = mediaIndex
                                found = true
                                break
                            }
                        }
                    }
                    if (found) {
                        primaryKey = AppUtils.attachmentMap.keys.toTypedArray()[keyListIndex]
                        break
                    }
                }
            }
        }

        if (!AppUtils.attachmentMap.isNullOrEmpty() && found && primaryKey.isNotEmpty()) {
            val questionId = (primaryKey.split("-") as ArrayList<String>)[0]

            if (questionId == "0") {
                uploadMediaCompressed(index, primaryKey)
            } else {
                uploadMedia(index, primaryKey)
            }

            this.uploadCount++
        } else {
            // If no upload was started in this sync, the progress dialog is shown here before the
            // request goes out.
            if (this.uploadCount == 0) {
                val parentActivity = captureActivity
                if (parentActivity != null) {
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = ProgressDialogManager()
                    }
                    ProgressDialogManager.instance!!.showProgress(parentActivity)
                }
            }

            // Re-filters draftList with the same pending rule as the sync action: draftMode 1 and
            // isFormIn 0.
            val draftsList = ArrayList<OutDataModel>()

            if (draftList.isNotEmpty()) {
                val j2 = draftList.size
                for (draftIndex in 0 until j2) {
                    if (draftList[draftIndex].draftMode == 1 && draftList[draftIndex].isFormIn == 0) {
                        draftsList.add(draftList[draftIndex])
                    }
                }
            }

            sendDraftsToServer(draftsList)
        }
    }

    /**
     * Sends one save request built from drafts[0]; the other elements are not read here, and the
     * list must hold at least one draft. If that first draft is not pending (draftMode 1 and
     * isFormIn 0), the progress dialog is closed and nothing is sent. Answers, group details and
     * the capture date come from the offline stores keyed by the draft's ids. Location comes from
     * preferences with "0.0" as the default, and CaptureResultObserver receives the result.
     */
    fun sendDraftsToServer(drafts: ArrayList<OutDataModel>) {
        val pelreLinId = AppUtils.getPreference(
            captureActivity,
            AppConstants.activityIdKey,
            0
        ) as Int

        // The id from preferences goes through h_2.H, and that result is sent as pelreLinId.
        val newPelreLinId = h_2.H(pelreLinId)

        val answersJson = OfflineCaptureStore.getAnswersJson(drafts[0].captureID)
        val groupDetailsJson = OfflineCaptureStore.getGroupDetailsJson(drafts[0].captureID)

        val captureDate = AppUtils.formatUtcDate(
            AppUtils.parseDateWithTime(
                OfflineStore.getActivityCaptureDate(drafts[0].activityId, drafts[0].pelreLinId).toString()
            )
        )

        if (drafts[0].draftMode != 1 || drafts[0].isFormIn != 0) {
            val activity = this.captureActivity
            if (activity != null) {
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(activity)
            }
            return
        }

        val request = SetFormRequestModel().apply {
            appUserId = AppUtils.getAppUserId()
            // The request is saved as a draft entry and marked submit-and-notify; the scheduling
            // fields are sent empty and reportId as 0.
            saveDraftEntry = true
            activityId = drafts[0].activityId
            mobCaptureDate = captureDate
            this.pelreLinId = newPelreLinId
            latitude = AppUtils.getPreference(
                captureActivity,
                AppConstants.latitudeKey,
                "0.0"
            ) as String
            longitude = AppUtils.getPreference(
                captureActivity,
                AppConstants.longitudeKey,
                "0.0"
            ) as String
            establishmentId = drafts[0].establishmentId
            contactMasterId = drafts[0].contactMasterId
            // isGroup 1 sends the contact as a group; any other value sends a single contact.
            isContactGroup = drafts[0].isGroup == 1
            isSubmitAndNotify = true
            removedContactId = ""
            rRules = ""
            startDate = ""
            endDate = ""
            reportId = 0
            formData = answersJson.toString()
            repeatedFormData = groupDetailsJson.toString()
            attachmentFormData = attachmentJsonObject.toString()
            platform = AppConstants.answerOptionA
        }

        pelreLinViewModel
            .savePelreLin(request)
            .observe(this, CaptureResultObserver(this, drafts, DEFAULT_FLAG))
    }

    /**
     * Opens a tapped draft in PelreLinActivity through activityResultLauncher, so a RESULT_OK
     * return reloads the list. A form-in draft whose feedback is already synced is refused with an
     * alert. Online, drafts whose draftMode is not 1 open by server report id (lgReportId), and
     * draftMode 1 drafts open by local captureID. Offline, only draftMode 1 drafts open; any other
     * draft shows draft_edit_msg.
     */
    override fun onOutData(data: OutDataModel?) {
        // data must not be null, as the !! throws otherwise.
        if (data!!.isFormIn == 1 && OfflineStore.isFeedbackSynced(data.captureID)) {
            val activity = this.captureActivity
            if (activity != null) {
                AppUtils.showAlertDialog(
                    AppConstants.digitThree,
                    activity,
                    null,
                    activity.resources.getString(R.string.app_name),
                    activity.resources.getString(R.string.can_not_open_mobi_form),
                    false
                )
            }
            return
        }

        if (AppUtils.isNetworkAvailable(captureActivity)) {
            if (data.draftMode != 1) {
                val intent = Intent(captureActivity, PelreLinActivity::class.java)

                if (data.isOut) {
                    intent.putExtra(AppConstants.isMobiFormKey, false)
                } else {
                    intent.putExtra(AppConstants.isMobiFormKey, true)
                }

                if (!AppUtils.isNetworkAvailable(captureActivity)) {
                    intent.putExtra(AppConstants.intentCaptureId, data.captureID)
                } else {
                    // lgReportId is parsed with toInt, so a non-numeric value throws
                    // NumberFormatException.
                    intent.putExtra(AppConstants.intentCaptureId, data.lgReportId.toInt())
                }
                // An empty mobiAnswerMasterId is sent as 0; any other value is parsed as an Int.
                intent.putExtra(
                    AppConstants.lgPelreLinAnswerMasterIdKey,
                    if (data.mobiAnswerMasterId.isEmpty()) {
                        0
                    } else {
                        data.mobiAnswerMasterId.toInt()
                    }
                )
                intent.putExtra(AppConstants.lgPelreLinAnswerChildIdKey, data.childId)
                if (!AppUtils.isNetworkAvailable(captureActivity)) {
                    intent.putExtra(AppConstants.intentReportId, data.captureID)
                } else {
                    intent.putExtra(AppConstants.intentReportId, data.lgReportId.toInt())
                }
                intent.putExtra(AppConstants.intentContactId, data.contactMasterId)
                intent.putExtra(AppConstants.intentIsFromGroup, data.isGroup > 0)
                intent.putExtra(AppConstants.intentEstablishId, data.establishmentId.toString())
                intent.putExtra(AppConstants.isFromDraft, true)

                // intentCaptureId is written again here and the last put wins: draftMode 0 ends
                // with lgReportId, and any other mode reaching this branch ends with captureID.
                // intentDraftOffline is false only for draftMode 0.
                if (data.draftMode == DEFAULT_FLAG) {
                    intent.putExtra(AppConstants.intentCaptureId, data.lgReportId.toInt())
                    intent.putExtra(AppConstants.intentDraftOffline, false)
                } else {
                    intent.putExtra(AppConstants.intentDraftOffline, true)
                    intent.putExtra(AppConstants.intentCaptureId, data.captureID)
                }

                activityResultLauncher.launch(intent)
            } else if (data.draftMode == 1) {
                val intent = Intent(captureActivity, PelreLinActivity::class.java)

                if (data.isOut) {
                    intent.putExtra(AppConstants.isMobiFormKey, false)
                } else {
                    intent.putExtra(AppConstants.isMobiFormKey, true)
                }

                // Local drafts are opened by captureID, with reportId passed as stored.
                intent.putExtra(AppConstants.intentCaptureId, data.captureID)
                intent.putExtra(
                    AppConstants.lgPelreLinAnswerMasterIdKey,
                    if (data.mobiAnswerMasterId.isEmpty()) {
                        0
                    } else {
                        data.mobiAnswerMasterId.toInt()
                    }
                )
                intent.putExtra(
                    AppConstants.lgPelreLinAnswerChildIdKey,
                    data.mobiAnswerChildId.toString()
                )
                intent.putExtra(AppConstants.intentReportId, data.reportId)
                intent.putExtra(AppConstants.intentContactId, data.contactMasterId)
                intent.putExtra(AppConstants.intentIsFromGroup, data.isGroup > 0)
                intent.putExtra(AppConstants.intentEstablishId, data.establishmentId.toString())
                intent.putExtra(AppConstants.isFromDraft, true)

                if (data.draftMode == DEFAULT_FLAG) {
                    intent.putExtra(AppConstants.intentDraftOffline, false)
                } else {
                    intent.putExtra(AppConstants.intentDraftOffline, true)
                }

                activityResultLauncher.launch(intent)
            }
        } else if (data.draftMode == 1) {
            // With no network, only local drafts open, and they get the same extras as the online
            // draftMode 1 path.
            val intent = Intent(captureActivity, PelreLinActivity::class.java)

            if (data.isOut) {
                intent.putExtra(AppConstants.isMobiFormKey, false)
            } else {
                intent.putExtra(AppConstants.isMobiFormKey, true)
            }

            intent.putExtra(AppConstants.intentCaptureId, data.captureID)
            intent.putExtra(
                AppConstants.lgPelreLinAnswerMasterIdKey,
                if (data.mobiAnswerMasterId.isEmpty()) {
                    0
                } else {
                    data.mobiAnswerMasterId.toInt()
                }
            )
            intent.putExtra(
                AppConstants.lgPelreLinAnswerChildIdKey,
                data.mobiAnswerChildId.toString()
            )
            intent.putExtra(AppConstants.intentReportId, data.reportId)
            intent.putExtra(AppConstants.intentContactId, data.contactMasterId)
            intent.putExtra(AppConstants.intentIsFromGroup, data.isGroup > 0)
            intent.putExtra(AppConstants.intentEstablishId, data.establishmentId.toString())
            intent.putExtra(AppConstants.isFromDraft, true)

            if (data.draftMode == DEFAULT_FLAG) {
                intent.putExtra(AppConstants.intentDraftOffline, false)
            } else {
                intent.putExtra(AppConstants.intentDraftOffline, true)
            }

            activityResultLauncher.launch(intent)
        } else {
            // Server drafts cannot be opened without a network, so the user sees draft_edit_msg
            // instead.
            val activity = captureActivity
            if (activity != null) {
                AppUtils.showAlertDialog(
                    AppConstants.digitThree,
                    activity,
                    null,
                    activity.resources.getString(R.string.app_name),
                    activity.resources.getString(R.string.draft_edit_msg),
                    false
                )
            }
        }
    }

    /**
     * Shows the progress dialog and requests the server's draft list for the stored activity id;
     * hideProgress in webCallDraftList closes the dialog once the drafts are stored. The observer
     * is bound to viewLifecycleOwner, so this must run while the view exists, and delivery stops
     * once the view is destroyed.
     */
    fun fetchDraftListOnline() {
        val activity = captureActivity
        if (activity != null) {
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.showProgress(activity)
        }

        val draftActivityId = AppUtils.getPreference(captureActivity, AppConstants.activityIdKey, 0) as Int
        OfflineStore.getUserInfo(AppUtils.getUserId())

        val draftModel = DraftModel()
        draftModel.activityId = draftActivityId
        draftModel.appUserId = AppUtils.getAppUserId()
        draftModel.isMobile = true

        // DraftLoadObserver receives the response together with the activity id used for the
        // request.
        draftViewModel?.getDraftList(draftModel)?.observe(viewLifecycleOwner, DraftLoadObserver(this, draftActivityId))
    }

    /** Stores the server drafts of [response] off the main thread, then shows the list. */
    fun storeDraftList(draftActivityId: Int, response: DataWrapper<DraftResponseModel>) {
        // The coroutine scope below is not tied to the fragment's lifecycle, so the work keeps
        // running after the view is gone; webCallDraftList checks for that before touching views.
        draftLatitude = AppUtils.getPreference(
            captureActivity,
            AppConstants.latitudeKey,
            "0.0"
        ) as String
        draftLongitude = AppUtils.getPreference(
            captureActivity,
            AppConstants.longitudeKey,
            "0.0"
        ) as String
        CoroutineScope(Dispatchers.IO).launch {
            webCallDraftList(draftActivityId, response)
        }
    }

    // Stores the server drafts as offline captures, then reloads the list on the main thread
    private suspend fun webCallDraftList(
        draftActivityId: Int,
        response: DataWrapper<DraftResponseModel>
    ) {
        // Value from h_2.Z for this activity id, passed unchanged to saveQuestions for every
        // stored draft.
        val mobiFormMaxContactMasterIdForDraft = h_2.Z(AppConstants.choiceTwo, draftActivityId)

        // response.data must be non-null; each result row becomes one offline capture.
        for (index in 0 until response.data!!.result.size) {
            val result = response.data!!.result[index]

            // The row is saved as a draft (isDraft 1) with draftMode 0, so onOutData opens it by
            // server report id while online.
            val mobiAnswerMaster = ModelOfflineCapture().apply {
                userId = AppUtils.getAppUserId()
                activityId = result.activityId
                isDraft = 1
                isofflineContact = 0
                pelreLinId = result.pelreLinId
                establishmentId = result.establishmentId
                isGroup = result.isGroup
                isSubmitNotify = 0
                isFromIn = 0
                establishmentInId = result.establishmentId

                // A six-digit string from a random value in 0..999998, zero-padded by %06d; 42
                // gives "000042". A value that starts with "0" is drawn once more, and the second
                // draw is kept whatever it is.
                var uniqueId = "%06d".format(Random().nextInt(999999))
                if (uniqueId.startsWith("0")) {
                    uniqueId = "%06d".format(Random().nextInt(999999))
                }

                reportId = result.reportId
                rRules = ""
                startDate = ""
                endDate = ""
                removedOnlineId = ""
                removedOfflineId = ""

                // isSubmittedForGroup overrides the isGroup copied above and decides below whether
                // contactGroupId or contactMasterId becomes contactMasterId.
                if (result.isSubmittedForGroup) {
                    isGroup = 1
                } else {
                    isGroup = 0
                }

                mobileDate = result.captureDate
                groupFieldJson = ""
                mobiAnswerMasterId = ""
                mobiAnswerChildId = ""
                mobCaptureDate = result.captureDate
                latitude = draftLatitude
                longitude = draftLongitude

                if (isGroup == 1) {
                    contactMasterId = result.contactGroupId.toString()
                } else {
                    contactMasterId = result.contactMasterId.toString()
                }

                // statusTimeInital is normalised to "0" when it is null, empty or "0", and to "1"
                // otherwise.
                val statusDateTime = statusTimeInital

                if (statusDateTime == null || statusDateTime.length == 0 ||
                    statusTimeInital == "0"
                ) {
                    statusTimeInital = "0"
                } else {
                    statusTimeInital = "1"
                }

                if (mobiAnswerMasterId == "0") {
                    mobiAnswerMasterId = uniqueId
                }

                draftMode = 0
                displayText = result.displayText
            }

            val capturedOffline = OfflineStore.saveOfflineCapture(
                mobiAnswerMaster,
                DEFAULT_FLAG
            )

            OfflineCaptureStore.saveQuestions(
                mobiFormMaxContactMasterIdForDraft,
                capturedOffline.toInt(),
                false
            )
        }

        // The list is read back from the store, so what is shown is the stored rows, including
        // ones saved earlier, not the response objects.
        val draftsOfflineList = OfflineCaptureStore.searchCaptures(activityId, "1")

        // List and view changes are switched back to the main thread.
        withContext(Dispatchers.Main) {
            if (draftsOfflineList != null && draftsOfflineList.isNotEmpty()) {
                draftList = draftsOfflineList
                if (draftList.isEmpty()) {
                    draftList.addAll(OfflineCaptureStore.searchCaptures(activityId, "2")!!)
                }
            }

            // The progress that fetchDraftListOnline showed closes once the drafts are stored.
            hideProgress()
            // The coroutine can outlive the view, and binding is unusable without one, so the
            // method stops here after closing the progress dialog.
            if (view == null) {
                return@withContext
            }
            // An empty stored list shows the empty state and also hides the search view.
            if (draftList.isNotEmpty()) {
                displayDrafts(draftList)
            } else {
                binding.rvDraft.visibility = View.GONE
                binding.tvNoData.visibility = View.VISIBLE
                binding.searchView.visibility = View.GONE
            }
        }
    }

    /**
     * Uploads the attachment at imageIndex under the given key. Videos go through
     * VideoCompressor.start and VideoCompressCallback; any other file is sent as a multipart part
     * named "file".
     */
    fun uploadMedia(imageIndex: Int, questionId_contactId: String) {
        // answerOptionList is the key split on "-", handed to the video callback along with the
        // index and the key.
        val answerOptionList = questionId_contactId.split("-") as ArrayList<String>
        val fileList = ArrayList<MultipartBody.Part>()
        val selectedImages = AppUtils.attachmentMap[questionId_contactId]

        // An unknown key or an index past the list skips straight to the next attachment.
        if (!selectedImages.isNullOrEmpty() && imageIndex < selectedImages.size) {
            for (i in selectedImages.indices) {
                if (i == imageIndex) {
                    val file = File(selectedImages[i].url)
                    val selectedImageUrl = file.name

                    // The extension is the text after the last dot, so "clip.mp4" gives "mp4". A
                    // name with no dot yields the whole name, because lastIndexOf returns -1.
                    // Matching against the video constants is exact, with no case folding.
                    val fileExtension = selectedImageUrl.substring(
                        selectedImageUrl.lastIndexOf(".") + 1,
                        selectedImageUrl.length
                    )

                    // Video files are compressed before upload
                    if (fileExtension == AppConstants.extVideoMp4
                        || fileExtension == AppConstants.extVideoMov
                        || fileExtension == AppConstants.extVideo3gp
                        || fileExtension == AppConstants.extVideoMkv
                        || fileExtension == AppConstants.extVideoAvi
                        || fileExtension == AppConstants.extVideoWmv
                        || fileExtension == AppConstants.extVideoWebm
                        || fileExtension == AppConstants.extVideoM4v
                    ) {
                        val uri = Uri.fromFile(file)
                        val uris = arrayListOf(uri)
                        // Compression runs asynchronously at LOW quality, with output in
                        // app-specific storage under the original file name. VideoCompressCallback
                        // receives the result along with the key and index, and the break skips
                        // the plain upload below.
                        VideoCompressor.start(
                            requireContext(),
                            uris,
                            false,
                            AppSpecificStorageConfiguration(selectedImageUrl),
                            Configuration(VideoQuality.LOW, false, null, false, false, null, null),
                            VideoCompressCallback(
                                this,
                                answerOptionList,
                                imageIndex,
                                fileList,
                                questionId_contactId
                            )
                        )
                        break
                    }

                    // The part is built in a main-thread coroutine; asRequestBody reads the file
                    // only when the request body is written, so the file must still exist then.
                    CoroutineScope(Dispatchers.Main).launch {
                        val requestFile = file.asRequestBody(multipartMediaType)
                        fileList.add(MultipartBody.Part.createFormData("file", file.name, requestFile))
                        observeDraft(fileList, questionId_contactId, imageIndex)
                    }

                    break
                }
            }
        } else {
            uploadNextAttachment()
        }
    }

    /**
     * Same steps as uploadMedia, but for keys whose first part is "0": videos go to
     * VideoCompressSyncCallback, and other files go to observeDraftSave, which uses uploadFile
     * instead of uploadRepeatedFile.
     */
    fun uploadMediaCompressed(position: Int, questionId_contactId: String) {
        val answerOptionList = questionId_contactId.split("-") as ArrayList<String>
        val fileList = ArrayList<MultipartBody.Part>()
        val selectedImages = AppUtils.attachmentMap[questionId_contactId]

        if (!selectedImages.isNullOrEmpty() && position < selectedImages.size) {
            for (i in selectedImages.indices) {
                if (i == position) {
                    val file = File(selectedImages[i].url)

                    val selectedMediaUrl = file.name

                    val mediaExtension =
                        selectedMediaUrl.substring(selectedMediaUrl.lastIndexOf(".") + 1, selectedMediaUrl.length)

                    // Video files are compressed before upload
                    if (mediaExtension == AppConstants.extVideoMp4
                        || mediaExtension == AppConstants.extVideoMov
                        || mediaExtension == AppConstants.extVideo3gp
                        || mediaExtension == AppConstants.extVideoMkv
                        || mediaExtension == AppConstants.extVideoAvi
                        || mediaExtension == AppConstants.extVideoWmv
                        || mediaExtension == AppConstants.extVideoWebm
                        || mediaExtension == AppConstants.extVideoM4v
                    ) {
                        val imageUri = Uri.fromFile(file)
                        val imageUriList = arrayListOf(imageUri)
                        VideoCompressor.start(
                            requireContext(),
                            imageUriList,
                            false,
                            AppSpecificStorageConfiguration(selectedMediaUrl),
                            Configuration(VideoQuality.LOW, false, null, false, false, null, null),
                            VideoCompressSyncCallback(
                                this,
                                answerOptionList,
                                position,
                                fileList,
                                questionId_contactId
                            )
                        )
                        break
                    }

                    CoroutineScope(Dispatchers.Main).launch {
                        val requestFile = file.asRequestBody(multipartMediaType)
                        fileList.add(MultipartBody.Part.createFormData("file", file.name, requestFile))
                        observeDraftSave(fileList, questionId_contactId, position)
                    }

                    break
                }
            }
        } else {
            uploadNextAttachment()
        }
    }

    /**
     * Uploads the parts with uploadFile and a "false" text body; SyncUploadObserver gets the
     * attachmentMap key, passed in as captureId, and the index to mark. Offline, the progress
     * dialog closes with an alert and no further upload starts, so the rest of the queue stays
     * marked not uploaded.
     */
    fun observeDraftSave(
        files: ArrayList<MultipartBody.Part>,
        captureId: String,
        globalId: Int
    ) {
        val mediaType =
            "false".toRequestBody(multipartMediaType)

        if (AppUtils.isNetworkAvailable(captureActivity)) {
            pelreLinViewModel
                .uploadFile(files, mediaType)
                .observe(
                    this,
                    SyncUploadObserver(this, captureId, globalId, 0)
                )
        } else {
            val activity = captureActivity
            if (activity != null) {
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(activity)

                AppUtils.showAlertDialog(
                    AppConstants.digitThree,
                    activity,
                    null,
                    resources.getString(R.string.app_name),
                    resources.getString(R.string.msg_internet_unavailable_msg),
                    false
                )
            }
        }
    }

    /**
     * Same as observeDraftSave, but sent through uploadRepeatedFile, with FeedbackResponseObserver
     * and flag 2 receiving the result.
     */
    fun observeDraft(
        files: ArrayList<MultipartBody.Part>,
        captureId: String,
        globalId: Int
    ) {
        val mediaType =
            "false".toRequestBody(multipartMediaType)

        if (AppUtils.isNetworkAvailable(captureActivity)) {
            pelreLinViewModel
                .uploadRepeatedFile(files, mediaType)
                .observe(
                    this,
                    FeedbackResponseObserver(this, captureId, globalId, 2)
                )
        } else {
            val activity = captureActivity
            if (activity != null) {
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(activity)

                AppUtils.showAlertDialog(
                    AppConstants.digitThree,
                    activity,
                    null,
                    resources.getString(R.string.app_name),
                    resources.getString(R.string.msg_internet_unavailable_msg),
                    false
                )
            }
        }
    }

    /**
     * Recursion matters because SearchView is a ViewGroup: disabling only the root would leave its
     * inner text field usable.
     */
    private fun setViewTreeEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setViewTreeEnabled(view.getChildAt(i), enabled)
            }
        }
    }

    override fun clearViewCache() {
        pendingRequests.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clearViewCache overrides the base class hook; here it only empties pendingRequests.
        clearViewCache()
    }
}
