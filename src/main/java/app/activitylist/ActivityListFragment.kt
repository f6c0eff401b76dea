/*
 * Shows the signed-in user's activities as a two-column grid with drag-to-reorder, and routes taps
 * on grid items and toolbar icons to other screens. onAttach stores the host activity,
 * onCreateView inflates the binding, and onViewCreated sets up the logo, toolbar, view models,
 * recycler view and click listeners. onResume and pull-to-refresh then update the push token and
 * download activity changes, with results handled by observer classes. The activities list and
 * sequenceActive are shared: adapter positions index into activities, and sequenceActive switches
 * between tap-to-open mode and reorder mode. Before opening a screen, every item handler first
 * saves the chosen activity id and type in preferences.
 */
package app.activitylist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.CountBadgeDrawable
import app.constants.NotificationBadge
import app.constants.ProgressDialogManager
import app.constants2.Defaults
import app.data.OfflineStore
import app.databinding.ActivityCollapsingToolbarBinding
import app.db.ContactDbHelper
import app.draghelper.ActivityDragCallback
import app.draghelper.ActivityDragListener
import app.login.LoginViewModel
import app.login.LoginCallback
import app.network.RetrofitProvider
import listeners.RowRefreshAction
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity
import com.app.magnitudegoldkotlin.ui.activity.SettingActivity
import com.app.magnitudegoldkotlin.ui.analytics.AnalyticsDetailActivity
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity
import com.app.magnitudegoldkotlin.ui.tellus.StartTellUsActivity
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.talvatec.R
import com.talvatec.data.ActivityModel
import com.talvatec.data.CaptureContactTellUsFormRequestModel
import com.talvatec.data.GetActivitiesUpdateRequestModel
import com.talvatec.data.HeaderModel
import com.talvatec.data.ModelRequestLogout
import com.talvatec.data.SetActivitySequenceRequestModel
import com.talvatec.data.ThemeModel
import com.talvatec.data.UserInfoModel
import com.talvatec.data.UserTokenDetailRequestModel
import com.microsoft.identity.common.java.util.h_2
import androidx.activity.o

/**
 * Acts as click listener for the four toolbar icons, as the drag listener the adapter calls to
 * start a drag, and as the swipe-to-refresh listener.
 */
class ActivityListFragment : Fragment(), View.OnClickListener, ActivityDragListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityCollapsingToolbarBinding
    /**
     * Assigned in onAttach only when the context is an Activity; reading it before then throws.
     */
    lateinit var mActivity: HomeScreenActivity
    /**
     * Reads and writes mBinding, so binding and mBinding always refer to the same object.
     */
    private var binding: ActivityCollapsingToolbarBinding
        get() = mBinding
        set(value) { mBinding = value }
    /**
     * Reads and writes mActivity, so inside this class activity is the HomeScreenActivity saved in
     * onAttach.
     */
    private var activity: HomeScreenActivity
        get() = mActivity
        set(value) { mActivity = value }
    /**
     * Initialised only by loadActivities when the list is non-empty; startDrag throws if it is
     * called before that.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Created the first time loadActivities finds items, then reused; later loads only swap its
     * items.
     */
    @JvmField
    var adapter: ActivityListAdapter? = null
    /**
     * Set in onViewCreated; until then every viewModel?. call is skipped.
     */
    @JvmField
    var viewModel: MainViewModel? = null
    private var tokenViewModel: LoginViewModel? = null
    /**
     * True while reorder mode is on; onItemClick ignores taps and the share icon shows the done
     * image.
     */
    @JvmField
    var sequenceActive: Boolean = false
    /**
     * Drawn by refreshBadge; when resetBadge is true the badge is drawn as 0, and fetchActivities
     * sends resetBadge as the string "true" or "false".
     */
    var badgeCount = 0
    var resetBadge = false
    /**
     * Copied from the activity id preference after each selection; loadTellUsForm sends it as the
     * activity id.
     */
    @JvmField
    var selectedActivityId = 0
    /**
     * Replaced wholesale by loadActivities; handlers index into it with adapter positions, so
     * those positions must match this list.
     */
    private var activities: ArrayList<ActivityModel> = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is an Activity but not a HomeScreenActivity makes this cast throw
        // ClassCastException.
        if (context is Activity) activity = context as HomeScreenActivity
    }

    override fun onClick(view: View?) {
        // Branches match the clicked view by equality against the binding's views; a view that
        // matches none does nothing.
        when (view) {

            // Shows an offline alert and stops when there is no network; otherwise opens the
            // notification list.
            binding.activitytoolbarNotification -> {
                updateNetworkBanner()
                if (!AppUtils.isNetworkAvailable(activity)) {
                    val message = resources.getString(R.string.msg_notification_offline)
                    AppUtils.showAlert(AppConstants.digitThree, activity, null, "", message, false)
                    return
                }
                AppUtils.openActivity(activity, NotificationListActivity::class.java)
            }

            binding.searchIcon -> {
                updateNetworkBanner()
                AppUtils.openActivity(activity, SettingActivity::class.java)
            }

            // First tap turns reorder mode on; second tap turns it off and sends the current order
            // to the server.
            binding.shareIcon -> {
                updateNetworkBanner()
                if (!AppUtils.isNetworkAvailable(activity)) {
                    val message = resources.getString(R.string.msg_sequence_offline)
                    AppUtils.showAlert(AppConstants.digitThree, activity, null, "", message, false)
                    return
                }
                // Entering reorder mode only changes the icon and shows a toast; nothing is sent.
                if (!sequenceActive) {
                    binding.shareIcon.setImageResource(R.drawable.ic_order_done)
                    sequenceActive = true
                    val message = resources.getString(R.string.activity_sequece_activated)
                    AppUtils.showToast(activity, message)
                } else {
                    binding.shareIcon.setImageResource(R.drawable.arrangeicnwht)
                    sequenceActive = false
                    if (AppUtils.isNetworkAvailable(activity)) {
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        ProgressDialogManager.instance?.showProgress(activity)
                        val requestModel = SetActivitySequenceRequestModel()
                        requestModel.appUserId = AppUtils.getUserId()
                        // Builds one entry per activity in list order, numbered from 1; for
                        // activities with ids 7, 3 and 9, it yields (7,1), (3,2), (9,3).
                        val jsonArray = JsonArray()
                        if (activities.isNotEmpty()) {
                            val size = activities.size
                            for (i in 0 until size) {
                                try {
                                    val jsonObject = JsonObject()
                                    jsonObject.addProperty(
                                        "ActivityId", activities[i].activityId
                                    )
                                    jsonObject.addProperty("SequenceId", i + 1)
                                    jsonArray.add(jsonObject)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        requestModel.activitySequence = jsonArray
                        // The request goes straight through RetrofitProvider; viewModel is only
                        // checked for null here, so nothing is sent before onViewCreated.
                        viewModel?.let {
                            val setActivityFilterDataResponseModelLiveData =
                                MutableLiveData<Any?>()
                            // LoginCallback puts the response into this live data; ResultObserver
                            // gets the sent array and mode 0 to handle it.
                            RetrofitProvider.instance?.api?.setActivitySequence(requestModel)
                                ?.enqueue(LoginCallback(setActivityFilterDataResponseModelLiveData))
                            setActivityFilterDataResponseModelLiveData.observe(
                                this,
                                ResultObserver(this, jsonArray, 0)
                            )
                        }
                    } else {
                        // Shows the no-internet alert when the network is gone at this second
                        // check; reorder mode has already been turned off.
                        val title = resources.getString(R.string.app_name)
                        val message = resources.getString(R.string.msg_internet_unavailable_msg)
                        AppUtils.showAlert(
                            AppConstants.digitThree, activity, null, title, message, false
                        )
                    }
                }
                // Runs in both modes so the rows rebind after sequenceActive changes.
                adapter?.notifyDataSetChanged()
            }

            // Opens the analytics screen marked as coming from the home screen and not from a
            // particular screen; offline shows an alert.
            binding.backIcon -> {
                if (!AppUtils.isNetworkAvailable(activity)) {
                    val title = resources.getString(R.string.app_name)
                    val message = resources.getString(R.string.msg_internet_unavailable_msg)
                    AppUtils.showAlert(
                        AppConstants.digitThree, activity, null, title, message, false
                    )
                    return
                }
                val intent = Intent(activity, AnalyticsDetailActivity::class.java)
                intent.putExtra(
                    AppConstants.intentPageName, AppConstants.activityAnalyticsKey
                )
                intent.putExtra(AppConstants.intentIsFromParticularScreen, false)
                intent.putExtra(AppConstants.intentIsFromHomeScreen, true)
                AppUtils.startActivityWithAnim(activity, intent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_activity, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs after onViewCreated on every return to the screen, so viewModel and the binding are
     * already in place.
     */
    override fun onResume() {
        super.onResume()
        // Crash reports are keyed by login name and user id joined by an underscore; for example,
        // name "abc" and id 42 give "abc_42".
        val crossProductName = AppUtils.getLoginUserName() + "_" + AppUtils.getUserId()
        FirebaseCrashlytics.getInstance().setUserId(crossProductName)
        refreshBadge()
        updateNetworkBanner()
        // The token is re-sent unless the isTokenWebCall preference is true; a missing preference
        // counts as false.
        val isTokenWebCall: Boolean = AppUtils.getPreference(
            activity, AppConstants.isTokenWebCallKey, false
        )
        if (!isTokenWebCall) {
            updateUserToken()
        }
        // The reload preference defaults to true, so activities are fetched with a progress dialog
        // unless it has been turned off.
        val reloadActivity: Boolean =
            AppUtils.getPreference(activity, AppConstants.reloadActivityKey, true)
        if (reloadActivity) {
            fetchActivities(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe-call is used in case the layout has no refresh layout; the fragment then simply
        // gets no pull-to-refresh callbacks.
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout?.setOnRefreshListener(this)

        // The !! throws if the layout has no mainbg2 view.
        AppUtils.applyThemeBackground(mActivity, requireView().findViewById<View>(R.id.mainbg2)!!, false);

        // A null theme makes loadLogo show only the bundled drawable; a non-null theme loads its
        // URL.
        val themeModel: ThemeModel? = h_2.getThemeByFileName("logologin")
        // pick the dashboard logo that matches the configured database
        if (Defaults.database == AppConstants.rankSix) {
            loadLogo(themeModel, R.drawable.logodashboard_mcr_new)
        } else if (Defaults.database == AppConstants.rankFive) {
            loadLogo(themeModel, R.drawable.logodashboard_mcl)
        } else if (Defaults.database == AppConstants.rankThree) {
            loadLogo(themeModel, R.drawable.logodashboard_hulamin_qc)
        } else if (Defaults.database == AppConstants.rankTwo) {
            loadLogo(themeModel, R.drawable.logodashboard_hulamin_live)
        } else if (Defaults.database == AppConstants.rankFour) {
            loadLogo(themeModel, R.drawable.logodashboard_mco)
        } else if (Defaults.database == AppConstants.rankSeven) {
            loadLogo(themeModel, R.drawable.logodashboard_rb_new)
        }else{
            loadLogo(themeModel, R.drawable.logodashboard)
        }

        activity.setSupportActionBar(binding.toolbar)
        binding.collapsingToolbar.setCollapsedTitleTextAppearance(R.style.coll_toolbar_title)
        binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.exp_toolbar_title)
        updateTitle()
        // Both providers are scoped to this fragment, so each call returns the same instance for
        // the fragment's lifetime.
        viewModel = ViewModelProvider(this).get(
            MainViewModel::class.java
        )
        tokenViewModel = ViewModelProvider(this).get(
            LoginViewModel::class.java
        )
        val notificationBadge = NotificationBadge(activity, binding.activitytoolbarNotification)
        // Two columns per row.
        val gridLayoutManager = GridLayoutManager(activity, 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.itemAnimator = DefaultItemAnimator()
        // Has to run after the layout manager is set, because loadActivities may attach an adapter
        // to the same recycler view.
        loadActivities()

        // The analytics icon shows only when the allow-analytics preference is true; it defaults
        // to false, which hides the icon.
        val isPrefAllowAnalytics = AppUtils.getPreference<Boolean>(activity, AppConstants.prefAllowAnalytics, false)
        if (isPrefAllowAnalytics) {
            binding.backIcon.visibility = View.VISIBLE
        } else {
            binding.backIcon.visibility = View.GONE
        }

        binding.activitytoolbarNotification.setOnClickListener(this)
        binding.shareIcon.setOnClickListener(this)
        binding.searchIcon.setOnClickListener(this)
        binding.backIcon.setOnClickListener(this)

        AppUtils.logItemEvent(activity, "ActivityList Screen")
    }

    private fun updateTitle() {
        // The collapsing toolbar keeps its current title when this returns an empty string.
        val title = o.G(mActivity, AppConstants.PageType.Activities.value)
        if (title.isNotEmpty()) binding.collapsingToolbar.title = title
    }

    fun loadActivities() {
        // Replaces the shared list; when it is empty the recycler view, adapter and drag helper
        // are left as they were.
        activities = h_2.i()

        if (activities.isNotEmpty()) {
            if (adapter == null) {
                // The fragment is passed twice, once as item handler and once as drag listener,
                // along with the list the handlers index into.
                adapter = ActivityListAdapter(
                    activity,
                    this, activities, this
                )
                requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
            } else {
                adapter?.items = activities
                adapter?.notifyDataSetChanged()
            }
            // A new helper wraps the adapter on every non-empty load and replaces the field, so
            // startDrag uses the latest helper.
            val callback = ActivityDragCallback(adapter!!)
            itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerView))
        }
        updateTitle()
    }

    /**
     * The bundled drawable is the placeholder and the fallback if the theme URL fails; with no
     * theme it is loaded directly.
     */
    private fun loadLogo(themeModel: ThemeModel?, imageResource: Int) {
        if (themeModel != null) {
            val url = themeModel.themeUrl
            Glide.with(activity)
                .load(url)
                .placeholder(imageResource)
                .error(imageResource).into(binding.closeIcon)
        } else {
            Glide.with(activity)
                .load(imageResource)
                .placeholder(imageResource)
                .error(imageResource).into(binding.closeIcon)
        }
    }

    /**
     * Called by the adapter; the !! throws on a null holder, and itemTouchHelper must already be
     * initialised.
     */
    override fun startDrag(viewHolder: RecyclerView.ViewHolder?) {
        itemTouchHelper.startDrag(viewHolder!!)
    }

    /**
     * Offline shows an alert and saves nothing; online saves the id and type of the item at
     * position and opens capture in direct-capture mode.
     */
    fun openCaptureScreen(act: HomeScreenActivity, mList: ArrayList<ActivityModel>, position: Int) {
        if (!AppUtils.isNetworkAvailable(act)) {
            val title = activity.resources?.getString(R.string.app_name).toString()
            val message = activity.resources?.getString(R.string.msg_nointernet_notificationmsg).toString()
            AppUtils.showAlert(AppConstants.digitThree, act, null, title, message, false)
        } else {
            AppUtils.putPreference(
                act, AppConstants.activityIdKey, mList[position].activityId
            )
            AppUtils.putPreference(
                mActivity, AppConstants.ACTIVITYTYPE, activities[position].activityType
            )
            val intent = Intent(activity, CaptureMainActivity::class.java)
            intent.putExtra(AppConstants.intentActivityPendingRespond, false)
            intent.putExtra(AppConstants.intentActivityUnresolved, AppConstants.captureStatusLabel)
            intent.putExtra(AppConstants.intentOpenFrom, AppConstants.openFromActivityList)
            intent.putExtra(AppConstants.intentDirectCapture, true)
            intent.putExtra(AppConstants.intentFromActivityList, true)
            AppUtils.startActivityWithAnim(activity, intent)
        }
    }

    /**
     * Saves the selection, reads the id back, and opens a screen only if the local database has
     * modules for that activity.
     */
    fun openSelectedActivity(position: Int) {
        val model: ActivityModel = activities[position]
        AppUtils.putPreference(
            activity, AppConstants.activityIdKey, activities[position].activityId
        )
        AppUtils.putPreference(
            mActivity, AppConstants.ACTIVITYTYPE, activities[position].activityType
        )
        selectedActivityId = AppUtils.getPreference(activity, AppConstants.activityIdKey, 0)
        val modules = ContactDbHelper.getModulesForActivity(selectedActivityId)
        if (modules != null && modules.isNotEmpty()) {
            // A questionnaire id above 0 that is not yet submitted opens the tell-us flow first;
            // otherwise capture opens with the unresolved status.
            if (model.questionnaireId > 0 && !model.isTellUsSubmitted) {
                val intent = Intent(activity, StartTellUsActivity::class.java)
                AppUtils.startActivityWithAnim(activity, intent)
            } else {
                val intent = Intent(activity, CaptureMainActivity::class.java)
                intent.putExtra(AppConstants.intentActivityPendingRespond, false)
                intent.putExtra(AppConstants.intentActivityUnresolved, AppConstants.unresolvedStatusLabel)
                intent.putExtra(AppConstants.intentOpenFrom, AppConstants.openFromActivityList)
                intent.putExtra(AppConstants.intentFromActivityList, true)
                AppUtils.startActivityWithAnim(activity, intent)
            }
            return
        }
        // No modules (null or empty list): clears the single-click flag and shows the no-modules
        // alert.
        AppUtils.putPreference(
            activity, AppConstants.prefSingleClickOnActivity, false
        )
        val title = resources.getString(R.string.app_name)
        val message = resources.getString(R.string.msg_no_modules)
        AppUtils.showAlert(AppConstants.digitThree, activity, null, title, message, false)
    }

    /**
     * Works from the saved activity id, not a position; a null model falls through to opening
     * capture.
     */
    fun openCurrentActivity() {
        val model: ActivityModel? = h_2.i0(
            AppUtils.getPreference<Int>(activity, AppConstants.activityIdKey, 0)
        )
        if (model != null && model.questionnaireId > 0 && !model.isTellUsSubmitted) {
            val intent = Intent(activity, StartTellUsActivity::class.java)
            AppUtils.startActivityWithAnim(activity, intent)
        } else {
            val intent = Intent(activity, CaptureMainActivity::class.java)
            intent.putExtra(AppConstants.intentActivityPendingRespond, false)
            intent.putExtra(AppConstants.intentActivityUnresolved, AppConstants.unresolvedStatusLabel)
            intent.putExtra(AppConstants.intentOpenFrom, AppConstants.openFromActivityList)
            AppUtils.startActivityWithAnim(activity, intent)
        }
    }

    /**
     * The icon's drawable must be a LayerDrawable or the cast throws; refreshBadge catches that.
     */
    fun setBadgeCount(count: Int, iv: AppCompatImageView) {
        val icon = iv.drawable as LayerDrawable
        val badge: CountBadgeDrawable
        val reuse = icon.findDrawableByLayerId(R.id.ic_badge)
        // Reuses the badge layer when it already exists, so repeated calls update one drawable;
        // for a count of 5 the badge shows "5".
        badge = if (reuse != null && reuse is CountBadgeDrawable) {
            reuse
        } else {
            CountBadgeDrawable(activity)
        }
        badge.setCount(count.toString())
        // mutate keeps the layer change from spreading to other views that share this drawable's
        // state.
        icon.mutate()
        icon.setDrawableByLayerId(R.id.ic_badge, badge)
        iv.invalidate()
    }

    /**
     * Same as onItemClick for the given position.
     */
    fun openActivityCapture(position: Int) = onItemClick(position)

    fun onItemClick(position: Int) {
        // Taps are ignored in reorder mode so a drag does not also open the activity.
        if (sequenceActive) return

        AppUtils.putPreference(
            activity, AppConstants.activityIdKey, activities[position].activityId
        )
        AppUtils.putPreference(
            mActivity, AppConstants.ACTIVITYTYPE, activities[position].activityType
        )

        // Offline path: opens a screen only if the local Establishment table has rows for this
        // activity.
        if (!AppUtils.isNetworkAvailable(activity)) {
            var count = 0
            val activityId: Int = activities[position].activityId
            val database: SQLiteDatabase? = TalvaTecApp.database
            val selectQuery = "Select * from Establishment where ActivityId=" + activityId
            val cursor = database?.rawQuery(selectQuery, null)
            try {
                // count stays 0 for an empty result, a null database or a SQLiteException, and all
                // three lead to the alert below.
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.count
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
            if (count <= 0) {
                val title = activity.resources.getString(R.string.app_name)
                val message = activity.resources.getString(R.string.msg_notopenhomescreen2)
                AppUtils.showAlert(
                    AppConstants.digitThree, activity, null, title, message, false
                )
                return
            }

            // The model is looked up by the id saved above; a questionnaire id above 0 that is not
            // yet submitted opens tell-us, otherwise capture opens.
            val model: ActivityModel? = h_2.i0(
                AppUtils.getPreference<Int>(activity, AppConstants.activityIdKey, 0)
            )
            if (model != null && model.questionnaireId > 0 && !model.isTellUsSubmitted) {
                val intent = Intent(activity, StartTellUsActivity::class.java)
                AppUtils.startActivityWithAnim(activity, intent)
            } else {
                val intent = Intent(activity, CaptureMainActivity::class.java)
                intent.putExtra(AppConstants.intentActivityPendingRespond, false)
                intent.putExtra(
                    AppConstants.intentActivityUnresolved,
                    AppConstants.unresolvedStatusLabel
                )
                intent.putExtra(AppConstants.intentOpenFrom, AppConstants.openFromActivityList)
                AppUtils.startActivityWithAnim(activity, intent)
            }
            return
        }
        // Online path: logs the tap with the activity's name, then requires modules before loading
        // establishments.
        AppUtils.logScreenView(
            activity,
            "Activity Selection Click",
            "Unresolved Click",
            activities[position].activityName
        )
        selectedActivityId = AppUtils.getPreference(activity, AppConstants.activityIdKey, 0)

        val modules = ContactDbHelper.getModulesForActivity(selectedActivityId)
        if (modules == null || modules.isEmpty()) {
            AppUtils.putPreference(
                activity, AppConstants.prefSingleClickOnActivity, false
            )
            val title = resources.getString(R.string.app_name)
            val message = resources.getString(R.string.msg_no_modules)
            AppUtils.showAlert(AppConstants.digitThree, activity, null, title, message, false)
            return
        }

        if (AppUtils.isNetworkAvailable(activity)) {
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.showProgress(activity)

            // The paging flag and last update date both come from the selected activity id.
            val isPaging = h_2.F(selectedActivityId)
            var lastUpdateDate = h_2.x(selectedActivityId)
            // A null or empty date becomes the epoch string, which asks for establishments from
            // the start.
            if (lastUpdateDate == null || lastUpdateDate.isEmpty()) lastUpdateDate =
                AppConstants.epochDateTimeString

            val resolution = AppUtils.getScreenDensityName(activity)

            // The response goes to HomeScreenObserver in mode 1; this method opens no screen on
            // this path.
            viewModel?.getEstablishmentById(
                AppUtils.getUserId(),
                selectedActivityId,
                resolution,
                lastUpdateDate,
                isPaging,
                AppUtils.isAreaManager()
            )
                ?.observe(
                    this, HomeScreenObserver(this, 1)
                )
        } else {
            // Reached only when connectivity drops between the earlier check and this one; it
            // counts local rows, alerts on zero, and otherwise returns without opening a screen.
            AppUtils.putPreference(
                activity, AppConstants.prefSingleClickOnActivity, false
            )
            val selectedActivityId = selectedActivityId
            val cursor = TalvaTecApp.database?.rawQuery(
                "Select * from Establishment where ActivityId=" + selectedActivityId, null
            )
            var count = 0
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.count
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
            if (count <= 0) {
                val title = resources.getString(R.string.app_name)
                val message = resources.getString(R.string.msg_notopenhomescreen2)
                AppUtils.showAlert(
                    AppConstants.digitThree, activity, null, title, message, false
                )
                return
            }
        }
    }

    /**
     * Any exception from drawing the badge, such as a non-layer icon, is printed and the old badge
     * stays.
     */
    fun refreshBadge() {
        try {
            if (resetBadge) badgeCount = 0
            setBadgeCount(badgeCount, binding.activitytoolbarNotification)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The title view works as an offline banner: visible with no network, gone otherwise.
     */
    private fun updateNetworkBanner() {
        if (!AppUtils.isNetworkAvailable(activity)) {
            mBinding.titleView.visibility = View.VISIBLE
        } else {
            mBinding.titleView.visibility = View.GONE
        }
    }

    /**
     * Offline, this only stops the refresh spinner; online, it asks for activity changes and hands
     * the response to HomeScreenObserver in mode 0.
     */
    fun fetchActivities(showProgress: Boolean) {
        if (AppUtils.isNetworkAvailable(requireActivity())) {
            // onRefresh passes false because the swipe spinner already shows progress.
            if (showProgress) {
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.showProgress(activity)
            }
            var requestModel = GetActivitiesUpdateRequestModel()
            requestModel.appUserId = AppUtils.getUserId()
            requestModel.groupId = AppUtils.getGroupId()
            requestModel.resetBadge = resetBadge.toString()
            requestModel.resolution = AppUtils.getScreenDensityName(mActivity)
            requestModel.appVersionCommon = "Android - 2.13"
            // Collects the display name of every Header row; only whether the list is empty is
            // used below.
            var cursor = TalvaTecApp.database?.rawQuery(
                "Select * from Header", null
            )
            val headerModels: ArrayList<HeaderModel> = ArrayList()
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val headerModel = HeaderModel()
                        headerModel.headerDisplayName = (
                            cursor.getString(
                                cursor.getColumnIndexOrThrow(
                                    "HeaderDisplayName"
                                )
                            )
                        )
                        headerModels.add(headerModel)
                    } while (cursor.moveToNext())
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
            // An empty Header table sends the epoch date so the server returns everything;
            // otherwise the saved general-status date is sent, defaulting to the epoch.
            if (headerModels.isEmpty()) {
                requestModel.lastUpdateDate = AppConstants.EPOCH_DATE_TIME_STRING
            } else {
                var lastDownloadedDate = AppUtils.getPreference(
                    activity,
                    AppConstants.prefGeneralStatusDate,
                    AppConstants.epochDateTimeString
                )
                requestModel.lastUpdateDate = lastDownloadedDate
            }
            val userModel: UserInfoModel = OfflineStore.getUserInfo(AppUtils.getUserId())
            if (userModel.themeId != 0) {
                requestModel.themeId = userModel.themeId!!
            } else {
                requestModel.themeId = 0
            }
            // The contactMasterId preference, default 0, is sent as the page-open value.
            val pageOpen = AppUtils.getPreference<Int>(
                mActivity, AppConstants.contactMasterId, 0
            )
            viewModel?.webCallGetActivitiesUpdate(
                requestModel.appUserId,
                requestModel.groupId,
                requestModel.lastUpdateDate,
                pageOpen,
                requestModel.resetBadge,
                requestModel.appVersionCommon,
            )
                ?.observe(this, HomeScreenObserver(this, 0))
        } else {
            val swipeRefreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            swipeRefreshLayout?.isRefreshing = false
        }
    }

    /**
     * Sends selectedActivityId, so it reflects the last selection made through
     * openSelectedActivity or onItemClick.
     */
    fun loadTellUsForm() {
        if (AppUtils.isNetworkAvailable(activity)) {
            var requestModel = CaptureContactTellUsFormRequestModel()
            requestModel.appUserId = AppUtils.getUserId()
            requestModel.activityId = selectedActivityId
            requestModel.groupId = AppUtils.getGroupId()
            requestModel.contactFormId = AppUtils.getContactFormId()
            var lastUpdateDate = h_2.G(requestModel.activityId)
            requestModel.lastUpdateDate = lastUpdateDate
            // RowRefreshAction gets the request model and mode 1 to handle the questions response.
            viewModel?.getgetCaptureContactQuestions(
                requestModel.appUserId,
                requestModel.activityId,
                requestModel.groupId,
                requestModel.lastUpdateDate,
                requestModel.contactFormId
            )
                ?.observe(
                    this, RowRefreshAction(this, requestModel, 1)
                )
        } else {
            // Offline, only closes any progress dialog, creating the shared manager first if
            // needed.
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.dismissProgress(activity)
        }
    }

    /**
     * Shows the spinner, refreshes token and activities without a dialog, then redraws the badge
     * and the offline banner.
     */
    override fun onRefresh() {
        val swipeRefreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout?.isRefreshing = true

        val isTokenWebCall: Boolean = AppUtils.getPreference(
            activity, AppConstants.isTokenWebCallKey, false
        )
        if (!isTokenWebCall) {
            updateUserToken()
        }
        fetchActivities(false)
        refreshBadge()
        updateNetworkBanner()
    }

    /**
     * Loads every requested URL in the same WebView and returns true so the system does not hand
     * it to another app.
     */
    inner class UrlLoadClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url.toString())
            return true
        }
    }

    /**
     * Gets the same MainViewModel instance as the field, since owner and class match, and observes
     * with the view lifecycle owner.
     */
    fun logout() {
        val viewModel = ViewModelProvider(this).get(
            MainViewModel::class.java
        )
        val requestModel = ModelRequestLogout()
        requestModel.appUserId = AppUtils.getUserId()
        requestModel.imeId = AppUtils.getAndroidId(mActivity)
        if (ProgressDialogManager.instance == null)
            ProgressDialogManager.instance = ProgressDialogManager()
        // !! is not reached with null because the manager is created on the line above when
        // missing.
        ProgressDialogManager.instance!!.showProgress(activity)
        viewModel.logout(requestModel).observe(viewLifecycleOwner, ResponseObserver(1, this))
    }

    /**
     * Returns early when offline, when not logged in, or when no push token is stored; otherwise
     * sends the token with the device id.
     */
    private fun updateUserToken() {
        if (!AppUtils.isNetworkAvailable(activity)) {
            return
        }
        val isLogin: Boolean = AppUtils.getPreference(
            activity, AppConstants.isLoginKey, false
        )
        if (!isLogin) {
            return
        }
        val tokenId: String = AppUtils.getStringPreference(
            activity, AppConstants.gcmTokenKey
        )
        if (TextUtils.isEmpty(tokenId)) {
            return
        }
        val androidId = AppUtils.getAndroidId(activity)
        val requestModel = UserTokenDetailRequestModel()
        requestModel.appUserId = AppUtils.getUserId()
        requestModel.imeid = androidId
        requestModel.tokenId = tokenId
        requestModel.deviceType = AppConstants.answerOptionA
        requestModel.currentAppVersion = "134"
        // The request goes through RetrofitProvider; tokenViewModel is only checked for null, so
        // nothing is sent before onViewCreated.
        tokenViewModel?.let {
            val setUserTokenModel = MutableLiveData<Any?>()
            RetrofitProvider.instance?.api?.setUserTokenDetails(requestModel)
                ?.enqueue(
                    LoginCallback(setUserTokenModel)
                )
            // StatusObserver gets mode 0 to handle the token response.
            setUserTokenModel.observe(this, StatusObserver(this, 0))
        }
    }

    companion object {
        /**
         * Compile-time constant equal to 0.
         */
        const val initialCount = 0
    }
}
