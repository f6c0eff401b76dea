/*
 * Hosts a bottom-navigation screen that swaps fragments in one container for a single activity id:
 * the capture host, drafts, feedback, and feedback opened as pending-to-respond. onCreate reads
 * the activity id and the intent flags, then places the first fragment either directly or by
 * selecting a tab through selectTabByAction. It then applies enabled states to the menu and
 * creates the badges. Tab changes go through showFragmentForItem, which either builds a new
 * fragment or keeps currentFragment, then checks the menu item and replaces the container
 * contents. The back handler, refreshDraftBadge and updateDraftVisibility all read the shared
 * state in currentFragment, pendingRespond and the one-shot intent flags.
 */
package com.app.magnitudegoldkotlin.ui.capture

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.o
import androidx.fragment.app.FragmentTransaction
import app.db.ContactDbHelper
import app.capture.host.CaptureHostFragment
import app.capture.host.KeyboardLayoutListener
import app.capture.host.ResultHandler
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.databinding.MainActivityBinding2
import app.draft.DraftFragment
import app.observers.BaseActivity
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity
import com.app.magnitudegoldkotlin.ui.tellus.StartTellUsActivity
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talvatec.R
import com.talvatec.data.ActivityModel
import com.microsoft.identity.common.java.util.h_2

class CaptureMainActivity : BaseActivity<MainActivityBinding2>() {
    /**
     * The fragment last placed in dashboard_container. The back handler, refreshDraftBadge and
     * updateDraftVisibility branch on its type, and showFragmentForItem compares against it to
     * decide whether to build a new instance.
     */
    var currentFragment: BaseBindingFragment<*>? = null
    private var fragmentTransaction: FragmentTransaction? = null

    private var activityId = 0
    /**
     * True while the shown FeedbackFragment was opened from the pending-to-respond tab. The
     * feedback and pending tabs both use FeedbackFragment, and this flag is how each tab
     * recognises its own instance.
     */
    private var pendingRespond = false
    var isSelectingTab = false
    /**
     * Read from the launching intent and passed into the first feedback fragment built by the
     * feedback tab, then cleared so later selections do not see it.
     */
    private var isFromFeedbackScreen = false
    private var isFirstLoad = true

    /**
     * Read from the launching intent and consumed the same way, once, by the feedback tab.
     */
    private var isFromUnreadChat = false
    var isSelectionPending = false
    var isReturning = false
    private lateinit var draftMenuItem: MenuItem
    private lateinit var PendingToRespondMenuItem: MenuItem

    lateinit var draftBadge: BadgeDrawable
    lateinit var pendingRespondBadge: BadgeDrawable
    /**
     * Passed to the next CaptureHostFragment built by the capture tab, then reset to empty so it
     * is used only once.
     */
    var reportId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_capture_main)

        // Registered with this activity as lifecycle owner, so back presses reach
        // backPressedCallback while the activity is at least started.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        fragmentTransaction = supportFragmentManager.beginTransaction()
        binding.navView.setOnNavigationItemSelectedListener(ResultHandler(0, this))

        binding.headerIcon.setOnClickListener {
            startActivity(Intent(this@CaptureMainActivity, NotificationListActivity::class.java))
        }

        isFromFeedbackScreen = intent.getBooleanExtra(AppConstants.intentIsFromFeedbackScreen2, false)

        isFromUnreadChat = intent.getBooleanExtra(AppConstants.intentUnreadChat, false)

        // An id in the intent wins and is saved as a preference, so later launches without the
        // extra reuse it. Otherwise the saved value is read with DEFAULT_INDEX 0 as fallback, and
        // the cast requires that stored value to be an Int.
        if (intent.hasExtra(AppConstants.activityIdKey)) {
            activityId = intent.getIntExtra(AppConstants.activityIdKey, 0)
            AppUtils.putPreference(this@CaptureMainActivity, AppConstants.activityIdKey, activityId)
        } else {
            activityId = AppUtils.getPreference(this@CaptureMainActivity,
                AppConstants.activityIdKey, DEFAULT_INDEX
            ) as Int
        }

        // With a page extra, the first fragment comes from tab selection instead of the direct
        // commit below. A missing page value reads as 0 and picks the capture tab, while a value
        // matching no page constant selects nothing and leaves the container empty.
        if (intent.hasExtra(AppConstants.intentPageOpen)) {
            val pageOpen = intent.getIntExtra(AppConstants.intentPageOpen, DEFAULT_INDEX)
            selectTabByAction(pageOpen, false)
        } else {
            currentFragment = CaptureHostFragment()
            fragmentTransaction?.apply {
                replace(R.id.dashboard_container, currentFragment!!)
                commit()
            }
        }

        // Runs after the first fragment is chosen, so tabs for deleted modules are disabled and
        // dimmed before the user can tap them.
        updateMenuState()

        // Find the root view of your activity
        val rootView: View = binding.contentLayout
        val listener = KeyboardLayoutListener(this, 0)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // The pending and draft items are taken by menu position 3 and 4, so reordering the menu
        // resource moves the badges. Both badges are lateinit and assigned only here, so
        // refreshDraftBadge must not run before onCreate reaches this point.
        PendingToRespondMenuItem = binding.navView.menu.getItem(3)
        pendingRespondBadge = binding.navView.getOrCreateBadge(PendingToRespondMenuItem.itemId)

        draftMenuItem = binding.navView.menu.getItem(4)
        draftBadge = binding.navView.getOrCreateBadge(draftMenuItem.itemId)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("onDestroy", "CaptureMainActivity")
        currentFragment = null
    }

    /**
     * Sets the draft badge to the number of draft rows for the current user and activity, for
     * example 3 rows shows 3, while zero rows or a failed query hides it. While a FeedbackFragment
     * is current, the badge is left as it was.
     */
    fun refreshDraftBadge(){

        if(currentFragment is FeedbackFragment){

        }else {

            var CustomersCount = 0
            var activityId = this.activityId

            // Every matching row is selected and the count comes from the cursor's row count. The
            // status code, user id and activity id are concatenated directly into the SQL text.
            var countQuery: String =
                "Select * from OfflineCapture where isDraft=" + AppConstants.defaultStatusCode + " and UserId=" + AppUtils.getUserId() + " and ActivityId=" + activityId;
            var totalDraft : Cursor?= null;
            // When the shared database is null, no query runs, the count stays 0 and the badge is
            // hidden.
            totalDraft = TalvaTecApp.database?.rawQuery(countQuery, null);
            if (totalDraft != null) {
                try {
                    if (totalDraft.moveToFirst()) {
                        CustomersCount = totalDraft.getCount();
                    }
                } catch (sqlitee: SQLiteException) {
                    sqlitee.printStackTrace()
                } finally {
                    // Closing in finally releases the cursor even when reading it throws.
                    totalDraft.close();
                }

            }

            if (CustomersCount > 0) {
                draftBadge.number = CustomersCount
                draftBadge.isVisible = true
            } else {
                draftBadge.isVisible = false
            }

        }
    }

    /**
     * Enabled from construction, so it intercepts every back press. The reload preference is
     * written before branching, so it is set even when the screen stays open.
     */
    @SuppressLint("GestureBackNavigation")
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            AppUtils.putPreference(this@CaptureMainActivity, AppConstants.reloadActivityKey, true)

            // A pending upload on a capture host that is not editing triggers a refresh and keeps
            // the screen. An active draft search is closed instead of leaving. Only otherwise does
            // the activity finish.
            if (AppConstants.hasPendingUpload == true && currentFragment is CaptureHostFragment && (currentFragment as CaptureHostFragment).isEdit.not()) {
                (currentFragment as CaptureHostFragment).refreshPelreLin()
            } else if (currentFragment is DraftFragment && (currentFragment as DraftFragment).isSearchActive) {
                (currentFragment as DraftFragment).isSearchActive = false
                (currentFragment as DraftFragment).toggleSearchMode()
            } else {
                finish()
            }
        }
    }

    private val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        showFragmentForItem(item.itemId)
        true
    }

    /**
     * Chooses or keeps a fragment for the tapped item, then checks that menu item and places
     * currentFragment in the container. The early returns in the pending branch skip both of those
     * steps.
     */
    fun showFragmentForItem(itemId: Int) {
        when (itemId) {
            R.id.navigation_capture -> {
                pendingRespond = false
                // Reselecting capture while it is already shown keeps the instance, and reportId
                // stays set for a later switch.
                if (currentFragment !is CaptureHostFragment) {
                    if (reportId.isNotEmpty()) {
                        val bundle = Bundle()
                        bundle.putString(AppConstants.intentReportIdModel, reportId)
                        currentFragment = CaptureHostFragment()
                        currentFragment?.arguments = bundle

                    } else {
                        currentFragment = CaptureHostFragment()
                    }
                    reportId = ""
                }
            }

            R.id.navigation_draft -> {
                pendingRespond = false
                if (currentFragment !is DraftFragment) {
                    currentFragment = DraftFragment()
                }
            }

            R.id.navigation_feedback -> {
                // Keep the shown feedback fragment unless it was opened as pending-to-respond
                if (!(currentFragment is FeedbackFragment && !pendingRespond)) {
                    // Set before the bundle is filled, so a fragment built here is always told it
                    // is not pending-to-respond.
                    pendingRespond = false
                    val bundle = Bundle()
                    bundle.putBoolean(
                        AppConstants.intentActivityPendingRespond,
                        pendingRespond
                    )
                    bundle.putBoolean(
                        AppConstants.intentIsFromFeedbackScreen2,
                        isFromFeedbackScreen
                    )
                    // After an unread-chat launch, the first feedback fragment gets the all label
                    // instead of the unresolved one, and the flag is cleared so later selections
                    // fall back to unresolved.
                    if(isFromUnreadChat){
                        bundle.putString(
                            AppConstants.intentActivityUnresolved,
                            AppConstants.allLabel
                        )
                        bundle.putBoolean(
                            AppConstants.intentUnreadChat,
                            isFromUnreadChat
                        )
                        isFromUnreadChat = false
                    }else{
                        bundle.putString(
                            AppConstants.intentActivityUnresolved,
                            AppConstants.unresolvedStatusLabel
                        )
                    }

                    currentFragment = FeedbackFragment()
                    currentFragment?.arguments = bundle
                    isFromFeedbackScreen = false
                }
            }

            R.id.navigation_pending_to_respond -> {
                // When offline, an alert is shown and the method returns before anything changes,
                // so the checked item and the container stay as they were.
                if (!AppUtils.isNetworkAvailable(this)) {
                    AppUtils.showAlert(
                        AppConstants.digitThree, this, null,
                        resources.getString(R.string.app_name), resources.getString(
                            R.string.msg_internet_unavailable_msg
                        ), false
                    )
                    return
                }
                // Keep the shown fragment when pending-to-respond is already open
                if (!(currentFragment is FeedbackFragment && pendingRespond)) {
                    // Set before the checks below, so it stays true even when an alert path keeps
                    // the previous fragment on screen.
                    pendingRespond = true
                    val activityModel: ActivityModel? = h_2.i0(activityId)
                    // An activity with a questionnaire id above 0 and no submitted Tell Us form
                    // leaves this screen for StartTellUsActivity and finishes it.
                    if (activityModel != null && activityModel.questionnaireId > 0 && !activityModel.isTellUsSubmitted) {
                        AppUtils.startActivityWithAnim(
                            this,
                            Intent(this, StartTellUsActivity::class.java)
                        )
                        finish()
                        return
                    } else {
                        if (!AppUtils.isNetworkAvailable(this)) {
                            AppUtils.showAlert(
                                AppConstants.digitThree,
                                this,
                                null,
                                resources.getString(R.string.app_name),
                                resources.getString(R.string.msg_notopenmobi),
                                false
                            )
                            return
                        }
                        // A null model or an empty module list shows the no-modules alert and
                        // leaves currentFragment unchanged. The code after the when block still
                        // checks the pending item and places the old fragment again.
                        val modulesData =
                            activityModel?.activityId?.let { ContactDbHelper.getModulesForActivity(it) }
                        if (modulesData == null || modulesData.isEmpty()) {
                            AppUtils.showAlert(
                                AppConstants.digitThree,
                                this,
                                null,
                                resources.getString(R.string.app_name),
                                resources.getString(R.string.msg_no_modules),
                                false
                            )
                        } else {
                            val bundle = Bundle()
                            bundle.putBoolean(
                                AppConstants.intentActivityPendingRespond,
                                pendingRespond
                            )
                            bundle.putString(
                                AppConstants.intentActivityUnresolved,
                                AppConstants.unresolvedStatusLabel
                            )
                            currentFragment = FeedbackFragment()
                            currentFragment?.arguments = bundle
                        }
                    }
                }
            }
        }

        val navView = binding.navView
        val menuItem = navView.menu.findItem(itemId)
        menuItem?.isChecked = true

        // This also runs when a branch kept the current fragment, so the same fragment is placed
        // in the container again. With no fragment yet, nothing is placed.
        val fragment = currentFragment ?: return
        // A new transaction per call, because a committed FragmentTransaction cannot be committed
        // again.
        fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction?.apply {
            replace(R.id.dashboard_container, fragment)
            commit()
        }
    }

    /**
     * Maps a page constant to a menu item and sets selectedItemId, which dispatches the selection
     * to the listener registered on navView in onCreate. isSelectingTab records clearBackStack
     * only for the four recognised actions, and any other action changes nothing.
     */
    fun selectTabByAction(action: Int, clearBackStack: Boolean) {
        if (action == 0) {
            isSelectingTab = clearBackStack
            binding.navView.selectedItemId = R.id.navigation_capture
        } else if (action == AppConstants.pageFeedback) {
            isSelectingTab = clearBackStack
            binding.navView.selectedItemId = R.id.navigation_feedback
        } else if (action == AppConstants.pagePendingToRespond) {
            isSelectingTab = clearBackStack
            binding.navView.selectedItemId = R.id.navigation_pending_to_respond
        } else if (action == AppConstants.pageDraft) {
            isSelectingTab = clearBackStack
            binding.navView.selectedItemId = R.id.navigation_draft
        }
    }

    companion object {
        /**
         * Fallback for the stored activity id and for the page extra read in onCreate.
         */
        const val DEFAULT_INDEX = 0
        @JvmStatic
        fun setSelectedTag(oRelavantTxt: String) {
        }
    }


    /**
     * Renames the pending tab when the lookup returns a non-empty title, then enables tabs by
     * activity type and module state. Customer activities disable capture, draft and pending.
     * Otherwise capture and feedback follow their module's deleted flag, and draft stays enabled
     * while at least one of them is available. For example, deleted capture and live feedback
     * gives disabled capture and enabled draft.
     */
    fun updateMenuState() {
        val title = o.G(this, AppConstants.PageType.Pending.value)
        if (title.isNotEmpty()) {
            val menuItemOne = binding.navView.menu.findItem(R.id.navigation_pending_to_respond)
            menuItemOne.title = title
        }
        // Disable menu options for customer activities
        val activity: ActivityModel? = h_2.j0(activityId)

        // In this branch the feedback item keeps whatever enabled state it already had. In the
        // other branch the pending item keeps its state.
        if (activity?.activityType == AppConstants.customerLabel) {
            binding.navView.menu.findItem(R.id.navigation_capture).isEnabled = false

            binding.navView.menu.findItem(R.id.navigation_draft).isEnabled = false

            binding.navView.menu.findItem(R.id.navigation_pending_to_respond).isEnabled = false
        } else {
            val captureModule = ContactDbHelper.getModuleById(AppConstants.captureModuleId, activityId)

            binding.navView.menu.findItem(R.id.navigation_capture).isEnabled = !captureModule.isDeleted
            val feedbackModule = ContactDbHelper.getModuleById(AppConstants.feedbackModuleId, activityId)
            binding.navView.menu.findItem(R.id.navigation_feedback).isEnabled = !feedbackModule.isDeleted

            //Disable draft tab from menu when both Feedback and Capture tabs are disabled
            if (captureModule.isDeleted && feedbackModule.isDeleted) {
                binding.navView.menu.findItem(R.id.navigation_draft).isEnabled =false
            } else {
                binding.navView.menu.findItem(R.id.navigation_draft).isEnabled =true
            }

            ContactDbHelper.getModuleById(AppConstants.translateModuleId, activityId)
        }

        // Each block reads back isEnabled, so the result covers both branches above. Disabled
        // icons are drawn at alpha 100 out of 255, about 39 percent opacity, and enabled ones at
        // full 255.
        if (!binding.navView.menu.findItem(R.id.navigation_capture).isEnabled
        ) {
            binding.navView.menu.findItem(R.id.navigation_capture).icon?.alpha =100
        } else {
            binding.navView.menu.findItem(R.id.navigation_capture).icon?.alpha =255
        }

        if (!binding.navView.menu.findItem(R.id.navigation_draft).isEnabled
        ) {
            binding.navView.menu.findItem(R.id.navigation_draft).icon?.alpha =100
        } else {
            binding.navView.menu.findItem(R.id.navigation_draft).icon?.alpha =255
        }


        if (!binding.navView.menu.findItem(R.id.navigation_feedback).isEnabled
        ) {
            binding.navView.menu.findItem(R.id.navigation_feedback).icon?.alpha =100
        } else {
            binding.navView.menu.findItem(R.id.navigation_feedback).icon?.alpha =255
        }

        if (!binding.navView.menu.findItem(R.id.navigation_pending_to_respond).isEnabled
        ) {
            binding.navView.menu.findItem(R.id.navigation_pending_to_respond).icon?.alpha =100
        } else {
            binding.navView.menu.findItem(R.id.navigation_pending_to_respond).icon?.alpha =255
        }


    }

    /**
     * Callers must only use this while a DraftFragment is current, because the cast throws
     * ClassCastException for any other fragment or for null. While its search is active, the
     * expandable layout is hidden.
     */
    fun updateDraftVisibility(){
        if((currentFragment as DraftFragment).isSearchActive){
            binding.expandableLayout.visibility = View.GONE
        }else{
            binding.expandableLayout.visibility = View.VISIBLE
        }
    }

    @SuppressLint("GestureBackNavigation")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Reapplies tab titles, enabled states and icon alpha each time the options menu is prepared,
     * so module changes made elsewhere show up.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        updateMenuState()
        return super.onPrepareOptionsMenu(menu)
    }

}
