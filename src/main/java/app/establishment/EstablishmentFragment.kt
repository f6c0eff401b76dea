/*
 * Shows the establishments for the activity id stored in preferences, lets the user pick one or
 * more of them, and returns that choice in a way that depends on the module name argument.
 * onViewCreated reads the arguments and then does one of two things: it starts a server request
 * through fetchEstablishments, whose LiveData is observed by a ResponseObserver, or it passes the
 * list from h_2.n straight to showEstablishments. showEstablishments builds a new adapter or
 * extends the current one. searchEstablishments chooses between a fresh server query and filtering
 * the adapter in place. The fields page, search, isForTransfer and isForCapture are shared state
 * that fetchEstablishments copies into each request, so they must be set before it is called.
 * onClick joins the checked rows into a comma-separated id list and then, depending on source,
 * opens the user screen, finishes the activity with a result, or switches the parent capture
 * fragment.
 */
package app.establishment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.activityresult.StartActivityForResultContract
import app.capture.host.CaptureHostFragment
import app.capture.host.ResultHandler
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.constants.ProgressDialogManager
import app.contact.MultiCallback
import app.contact2.ApiClient
import app.contact2.ResponseObserver
import com.talvatec.data.MainModel
import app.data.OfflineStore
import app.databinding.SearchListBinding2
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.establishmentuser.EstablishmentUserActivity
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.ActivityEstablishment
import com.talvatec.data.EstablishmentByActivitySearchRequestModel
import com.talvatec.data.Model_AdvanceFilter
import com.talvatec.data.OutDataModel
import com.microsoft.identity.common.java.util.h_2
import java.util.regex.Pattern

class EstablishmentFragment(
) : BaseBindingFragment<SearchListBinding2>(),
    android.view.View.OnClickListener, SearchView.OnQueryTextListener,
    EstablishmentAdapter.FilterListener {

    companion object {
        /**
         * Starting value of activityId until onViewCreated reads the preference.
         */
        const val DEFAULT_VALUE = 0
    }

    private lateinit var mViewModel: EstablishmentViewModel
    /**
     * Set in onViewCreated from h_2.F(activityId). When false, searches never reach the server and
     * only filter the rows already loaded.
     */
    private var isPaging = false
    /**
     * Module name argument. It picks the loading path in onViewCreated and the result path in
     * onClick. Comparisons use ==, so a null or unknown value matches no branch.
     */
    private var source: String? = null
    var adapterEstablishmentList: EstablishmentAdapter? = null
    /**
     * The only launcher used in this class. launchUserActivity starts EstablishmentUserActivity
     * through it, and the result goes to ResultHandler(4, this).
     */
    private val launcherEstablishment =
        registerForActivityResult(StartActivityForResultContract(), ResultHandler(4, this))
    val launcherAlternate =
        registerForActivityResult(StartActivityForResultContract(), MultiCallback(5, this))
    /**
     * Filled from the JSON argument on the transfer path and serialized back to JSON when the user
     * screen is opened.
     */
    var outData = OutDataModel()
    private var activityId = DEFAULT_VALUE
    /**
     * First page number. Page is reset to it before a fresh load so that showEstablishments
     * replaces the list instead of appending to it.
     */
    private var startPage = 1
    private var pageSize = 2
    /**
     * Stays 0 on the paths that show the h_2.n list. With page 0, showEstablishments builds a new
     * adapter and skips the cache-rewrite block, which needs page == startPage.
     */
    @JvmField var page = 0
    @JvmField var totalCount = 0
    /**
     * Server search term. Once it is non-empty, searchEstablishments keeps using the server path
     * even when the text is cleared, so clearing it sends a request with an empty search.
     */
    private var search = ""
    @JvmField var establishmentId = ""
    @JvmField var selectedEstablishment = ActivityEstablishment()
    /**
     * Read from the intentSingleSelection argument and forwarded under the same key to
     * EstablishmentUserActivity.
     */
    var isMultiSelect = false
    /**
     * Sent in every request, and set to true only on the transfer path before the first fetch.
     */
    private var isForTransfer = false
    /**
     * Sent in every request, and set to true only when the capture path has nothing from h_2.n and
     * must fetch.
     */
    private var isForCapture = false

    override fun getLayoutId(): Int = R.layout.fragment_establishment

    /**
     * The empty-state text replaces the list when the adapter is missing or its list is null or
     * empty after filtering.
     */
    override fun onFilterPublished() {
        if (adapterEstablishmentList?.mListEstablishment == null || adapterEstablishmentList?.mListEstablishment?.isEmpty() == true) {
            binding.draftList.setVisibility(View.GONE)
            binding.deleteAllText.setVisibility(View.VISIBLE)
        } else {
            binding.draftList.setVisibility(View.VISIBLE)
            binding.deleteAllText.setVisibility(View.GONE)
        }
    }

    /**
     * Reacts only when the box becomes empty, which restores the full list. Typing without
     * submitting does nothing here. Returning false leaves the SearchView's default handling in
     * place.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (TextUtils.isEmpty(newText)) {
            searchEstablishments("")
        }
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        searchEstablishments(query)
        return false
    }

    /**
     * Has no effect unless the source is the transfer module. This matters because
     * showEstablishments also calls it whenever a single establishment is loaded.
     */
    private fun launchUserActivity(selectedEstablishmentId: String) {
        if (source == AppConstants.transferKey) {
            val intent = Intent(activity, EstablishmentUserActivity::class.java)
            intent.putExtra(
                AppConstants.intentSelectedEstablishmentId,
                selectedEstablishmentId
            )

            intent.putExtra(
                AppConstants.intentModuleName,
                source
            )

            intent.putExtra(
                AppConstants.intentSingleSelection,
                isMultiSelect
            )
            intent.putExtra(
                AppConstants.intentReportIdModel,
                Gson().toJson(outData)
            )
            launcherEstablishment.launch(intent)
        }
    }

    private fun searchEstablishments(queryText: String?) {
        // Searches on the server only once more than one page has been loaded or a server search
        // is active, paging is on for this activity and a network is available. Otherwise it
        // filters the rows the adapter already holds.
        if ((page > 1 || search.isNotEmpty()) && isPaging && AppUtils.isNetworkAvailable(activity)) {
            // Going back to the first page makes the response rebuild the adapter instead of
            // adding to the old results.
            page = startPage
            // A null query keeps the previous search term.
            if (queryText != null) {
                search = queryText
            }
            fetchEstablishments(true, true)
        } else {
            // Local filtering. Its result is reported back through onFilterPublished.
            adapterEstablishmentList?.filter?.filter(queryText)
        }
    }

    /**
     * Example: a page-1 load with no search clears and refills the cache block and creates a new
     * adapter. A page-2 load is sorted and then added to the end of the current list. A first load
     * that returns exactly one establishment opens the user screen straight away, which happens
     * only for transfers.
     */
    fun showEstablishments(establishments: ArrayList<ActivityEstablishment>?) {
        if (establishments != null && establishments.size > 0) {
            // Only the first page of an unfiltered load rewrites this activity's local cache. Later
            // pages are only appended to the adapter.
            if (page == startPage && search.isEmpty()) {
                // Drop cached establishments unless an offline capture still refers to them
                TalvaTecApp.database
                    ?.execSQL("delete from Establishment where ActivityId=? and EstablishmentId NOT IN (select EstablishmentId from OfflineCapture)", arrayOf<Any>(activityId))
                h_2.K(activityId, establishments)
            }
            // Each batch is sorted on its own, so after paging the appended rows are ordered only
            // among themselves.
            establishments.sortWith(NameComparator())
            if (page > 1) {
                adapterEstablishmentList?.mListEstablishment?.addAll(establishments)
                adapterEstablishmentList?.notifyDataSetChanged()
            } else {
                adapterEstablishmentList = EstablishmentAdapter(
                    activity = requireActivity(),
                    fragment = this,
                    mListEstablishment = establishments,
                    listener = this
                )
                // The notify call is posted to run after the adapter is attached on the next line.
                binding.draftList.post { adapterEstablishmentList!!.notifyDataSetChanged() }
                binding.draftList.setAdapter(adapterEstablishmentList)
                if (establishments.size == 1) {
                    launchUserActivity(establishments[0].establishmentId.toString())
                }
            }
        } else {
            // An empty later page leaves the rows already shown in place. The empty state appears
            // only when no adapter has been created yet.
            if (adapterEstablishmentList == null) {
                binding.draftList.setVisibility(View.GONE)
                binding.deleteAllText.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the select button is handled. Any other view falls through without doing anything.
        if (v == binding.selectDraftButton) {
            val selectedId = StringBuilder()
            val selectedName = StringBuilder()
            // itemCount is null only when no adapter exists, because none has loaded yet.
            if (adapterEstablishmentList?.itemCount == null) {
                AppUtils.showAlert(
                    AppConstants.digitThree, requireActivity(), null,
                    resources.getString(R.string.app_name),
                    resources.getString(R.string.msg_no_record_establishment_selection),
                    false
                )
                return
            } else {
                // Example: rows 12 and 40 are checked, so selectedId becomes "12,40," and the
                // regex below removes the trailing comma, giving "12,40".
                for (i in 0 until adapterEstablishmentList?.mListEstablishment!!.size) {
                    val establishment: ActivityEstablishment =
                        adapterEstablishmentList?.mListEstablishment!![i]
                    if (establishment.isChecked) {
                        selectedId.append(establishment.establishmentId.toString() + ",")
                        selectedName.append(establishment.establishmentName + ",")
                    }
                }
            }
            var finalId: String =
                Pattern.compile(",$").matcher(selectedId).replaceAll("")
            var finalName: String =
                Pattern.compile(",$").matcher(selectedName).replaceAll("")
            // With nothing checked, the advanced filter sends "0". Every other source shows an
            // alert, dismisses the progress dialog and stops.
            if (finalId.isEmpty()) {
                if (source == AppConstants.advancedFilterPageKey) {
                    finalId = "0"
                } else {
                    AppUtils.showAlert(
                        AppConstants.digitThree, requireActivity(), null,
                        resources.getString(R.string.app_name),
                        resources.getString(R.string.msg_select_establishment_atleastone),
                        false
                    )
                    run {
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        val progressManager = ProgressDialogManager.instance
                        progressManager?.dismissProgress(requireActivity())
                    }
                    return
                }
            }
            if (source == AppConstants.transferKey) {
                launchUserActivity(finalId)
            } else if (source == AppConstants.advancedFilterPageKey) {
                var selectedFilterEstabId = finalId
                if (selectedFilterEstabId.isEmpty()) {
                    selectedFilterEstabId = "0"
                }
                val intent = Intent()
                intent.putExtra(
                    AppConstants.intentSelectedEstablishmentName,
                    finalName
                )
                intent.putExtra(
                    AppConstants.intentSelectedEstablishmentId,
                    selectedFilterEstabId
                )
                requireActivity().setResult(Activity.RESULT_OK, intent)
                AppUtils.finishWithTransition(requireActivity())
            } else if (source == AppConstants.changeEstablishmentKey) {
                // The string returned by resolveContactId is split on "~". Only its first part,
                // the contact master id, decides the branch.
                val resolveContactId = AppUtils.resolveContactId(activityId, finalId)
                // "~"-separated: contact master id first
                val contactMasterId = resolveContactId!!.split("~").toTypedArray()
                // If the contact master id is positive, the establishment is returned to the
                // caller right away.
                if (contactMasterId[0].toInt() > 0) {
                    var intent = Intent()
                    intent.putExtra(
                        AppConstants.intentCapturePageNumber,
                        AppConstants.defaultSortMode
                    )
                    intent.putExtra(
                        AppConstants.intentEstablishId,
                        finalId
                    )
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                } else {
                    // With no contact master id, the result is returned only when the user's
                    // profile allows changing the contact. Otherwise an alert is shown and the
                    // method returns early.
                    if (!OfflineStore.getUserInfo(AppUtils.getUserId()).allowChangeContact) {
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            requireActivity(),
                            null,
                            resources.getString(R.string.app_name),
                            resources.getString(R.string.default_contact_not_set),
                            true
                        )
                        run {
                            if (ProgressDialogManager.instance == null) {
                                ProgressDialogManager.instance = ProgressDialogManager()
                            }
                            val progressManager = ProgressDialogManager.instance
                            progressManager?.dismissProgress(requireActivity())
                        }
                        return
                    }
                    val intent = Intent()
                    intent.putExtra(
                        AppConstants.intentCapturePageNumber,
                        AppConstants.defaultSortMode
                    )
                    intent.putExtra(
                        AppConstants.intentEstablishId,
                        finalId
                    )
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }
            } else if (source == AppConstants.captureLabel) {
                val resolveContactId = AppUtils.resolveContactId(activityId, finalId)
                // "~"-separated: contact master id, then the group flag
                val contactMasterId = resolveContactId!!.split("~").toTypedArray()
                if (contactMasterId[0].toInt() > 0) {
                    // Needs a CaptureHostFragment parent. The cast would throw if the parent were
                    // any other fragment type.
                    if (getParentFragment() != null) {
                        val resultModel: CaptureHostFragment =
                            getParentFragment() as CaptureHostFragment
                        resultModel.establishmentId = finalId
                        resultModel.contactMasterId = contactMasterId[0].toInt()
                        // The second part of the "~" string is parsed as the group flag. toBoolean
                        // gives true only for "true", ignoring case.
                        resultModel.isGroup = contactMasterId[1].toBoolean()
                        resultModel.switchFragment(3)
                    }
                } else {
                    // The user info is read several times, and each read is a separate call to
                    // OfflineStore.getUserInfo.
                    val isDefaultContact =
                        OfflineStore.getUserInfo(AppUtils.getUserId()).isDefaultContact
                    val allowChangeContact =
                        OfflineStore.getUserInfo(AppUtils.getUserId()).allowChangeContact
                    // When the contact can be changed, the parent switches to view 2 with only the
                    // establishment id set, instead of view 3 with a contact.
                    if (OfflineStore.getUserInfo(AppUtils.getUserId()).allowChangeContact) {
                        if (getParentFragment() != null) {
                            val resultModel: CaptureHostFragment =
                                getParentFragment() as CaptureHostFragment
                            resultModel.establishmentId = finalId
                            resultModel.switchFragment(2)
                        }
                    } else {
                        // Neither default contact nor permission to change: the alert says no
                        // default contact is set.
                        if (!isDefaultContact && !allowChangeContact) {
                            AppUtils.showAlert(
                                AppConstants.digitThree,
                                requireActivity(),
                                null,
                                resources.getString(R.string.app_name),
                                resources.getString(R.string.default_contact_not_set),
                                true
                            )
                        } else if (isDefaultContact && !allowChangeContact) {
                            AppUtils.showAlert(
                                AppConstants.digitThree,
                                requireActivity(),
                                null,
                                resources.getString(R.string.app_name),
                                resources.getString(R.string.default_contact_contactList),
                                true
                            )
                        } else {
                            AppUtils.showAlert(
                                AppConstants.digitThree,
                                requireActivity(),
                                null,
                                resources.getString(R.string.app_name),
                                resources.getString(R.string.default_contact_not_set),
                                true
                            )
                        }
                        return
                    }
                }
            }
            // Reached by every path that does not return early, and closes any progress dialog the
            // fetch left open.
            run {
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                val progressManager = ProgressDialogManager.instance
                progressManager?.dismissProgress(requireActivity())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Must be created before any fetchEstablishments call below, because that method reads
        // mViewModel.repository.
        mViewModel =
            ViewModelProvider(this).get(EstablishmentViewModel::class.java)
        binding.selectDraftButton.setOnClickListener(this)
        binding.searchView.setOnQueryTextListener(this)
        if (arguments != null) {
            isMultiSelect =
                requireArguments().getBoolean(AppConstants.intentSingleSelection)
            establishmentId = (requireArguments().getString(AppConstants.intentEstablishId, "")
                .toString())
        }
        // Read before the source branches, since the request, the cache delete and every h_2 call
        // use it.
        activityId = AppUtils.getPreference(
            activity,
            AppConstants.activityIdKey, 0
        ) as Int
        isPaging = h_2.F(activityId)
        // Exceptions from argument parsing or loading are only printed. In every case, the scroll
        // listener is still attached afterwards.
        try {
            source = requireArguments().getString(AppConstants.intentModuleName)
            if (source == AppConstants.transferKey) {
                val strDataModel =
                    requireArguments().getString(AppConstants.intentReportIdModel)
                // Kept as a model so that launchUserActivity can serialize it back under the same
                // key.
                outData = Gson().fromJson(strDataModel, OutDataModel::class.java)
                isForTransfer = true
                // Fetching from the first page makes the response build a new adapter and rewrite
                // the cached rows for this activity.
                page = startPage
                fetchEstablishments(true, true)
            } else if (source == AppConstants.ratingFour) {
                val establishmentTypes: ArrayList<ActivityEstablishment> =
                    h_2.n(activityId)!!
                showEstablishments(establishmentTypes)
            } else if (source == AppConstants.advancedFilterPageKey) {
                val establishments =
                    h_2.n(activityId)

                val model = Gson().fromJson<Model_AdvanceFilter>(
                    requireArguments().getString(
                        AppConstants.advancedFilterModelDataKey
                    ), Model_AdvanceFilter::class.java
                )
                if (model != null) {
                    // The id preselected in the advanced filter replaces any id passed in the
                    // arguments.
                    establishmentId = model.establishmentID
                }
                showEstablishments(establishments!!)
            } else if (source == AppConstants.captureLabel) {
                val establishments =
                    h_2.n(activityId)
                // The server is asked only when h_2.n gives null or an empty list. Otherwise that
                // list is shown without a request.
                if (establishments == null || establishments.isEmpty()) {
                    isForCapture = true
                    page = startPage
                    fetchEstablishments(true, true)
                } else {
                    showEstablishments(establishments)
                }
            } else if (source == AppConstants.changeEstablishmentKey) {
                val establishments: ArrayList<ActivityEstablishment> =
                    h_2.n(activityId)!!
                showEstablishments(establishments)
            }
            // Runs for every source, including ones that match no branch above.
            binding.emptyText.setText(h_2.y(activityId))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The listener gets the fragment itself, so it can use the public fields and
        // fetchEstablishments.
        binding.draftList.addOnScrollListener(EstablishmentScrollListener(this))
    }

    /**
     * Builds the request from the fragment's current page, search and flags, so callers set those
     * fields first. Each call creates a new LiveData observed with viewLifecycleOwner, so the
     * observer is dropped when the view is destroyed. showProgress opens the shared
     * ProgressDialogManager dialog, which is dismissed elsewhere. refresh is passed to the
     * ResponseObserver.
     */
    fun fetchEstablishments(showProgress: Boolean, refresh: Boolean) {
        if (showProgress) {
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance!!.showProgress(requireActivity())
        }
        val every_transaction_id = EstablishmentByActivitySearchRequestModel()
        every_transaction_id.appUserId = AppUtils.getUserId()
        every_transaction_id.activityId = activityId
        every_transaction_id.search = search
        every_transaction_id.page = page //Number Of Page
        every_transaction_id.isForTransfer = isForTransfer
        every_transaction_id.isForCapture = isForCapture
        val activityLiveData: MutableLiveData<MainModel?> =
            MutableLiveData<MainModel?>()
        // If the repository returns null, nothing is enqueued and the observer never receives a
        // value.
        mViewModel.repository.getEstablishmentByActivitySearch(every_transaction_id)
            ?.enqueue(ApiClient(activityLiveData))
        activityLiveData.observe(
            viewLifecycleOwner,
            ResponseObserver(refresh, this, 1)
        )
    }

    /**
     * compareValues puts null names first and compares the others with String.compareTo, which is
     * case-sensitive. For example, "Zeta" sorts before "alpha".
     */
    private class NameComparator() : Comparator<ActivityEstablishment> {
        override fun compare(o1: ActivityEstablishment, o2: ActivityEstablishment): Int {
            return compareValues(o1.establishmentName, o2.establishmentName)
        }
    }
}
