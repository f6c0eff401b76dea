/*
 * Shows a paged, searchable list of notifications where the user can sort by "me" or "everyone",
 * filter through a bottom sheet, select several items to delete or flag, and open each item's chat
 * or feedback detail screen. One NotificationListRequestModel, held in notificationReqModel,
 * carries the user id, activity filter, search text, page and sort order. onCreate fills it, and
 * loadNotifications, resetSortAndReload and submitAction update it before handing it to the view
 * model's observables. Selection state is split between allSelected, checkBoxVisible and each
 * adapter item's isSelected and isCheckBoxVisible flags, which setAllSelected and setSelectionMode
 * keep in step before redrawing.
 */
package com.app.magnitudegoldkotlin.ui.notificationlist

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.activitylist.CheckChangeListener
import app.observers.BaseActivity
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.databinding.MainListScreenBinding
import app.databinding.ThreeTextHeaderBinding
import app.feedback.RefreshListener
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.DialogDismissListener
import app.ui.listeners.ViewClickHandler2
import app.notification.NotificationActionListener
import app.notification.NotificationAdapter
import app.notification.NotificationMenuItemClickListener
import app.notification.NotificationObserver
import app.notification.NotificationScrollListener
import app.notification.NotificationViewModel
import app.addcontact.result.ResponseObserver

import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.talvatec.data.MainModel
import com.talvatec.data.ModelReqFlag
import com.talvatec.data.NotificationListRequestModel
import com.talvatec.data.NotificationResponseModel
import com.talvatec.data.OutDataModel

import com.microsoft.identity.common.java.util.h_2
import androidx.core.content.res.ResourcesCompat

class NotificationListActivity : BaseActivity<MainListScreenBinding>(),
    View.OnClickListener, SearchView.OnQueryTextListener {
    /**
     * Created in onCreate with an empty list. Its notifications list is what selection, flag
     * counting and submitAction iterate over.
     */
    lateinit var adapterNotification: NotificationAdapter
    @JvmField
    var allSelected = false
    @JvmField
    var allLabel = "All -"
    /**
     * Rebuilt on every tap of icon2 to hold the currently selected items, in adapter order.
     */
    lateinit var arrayListNotification: ArrayList<NotificationResponseModel>
    /**
     * Back closes the screen only outside selection mode. Otherwise it clears every selection and
     * hides the first options-menu item, so cancelMenu must already have been set by
     * onCreateOptionsMenu.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (allSelected) {
                setAllSelected(false)
                cancelMenu.getItem(0).setVisible(false)
                setSelectionMode(false)
            } else {
                AppUtils.finishWithTransition(this@NotificationListActivity)
            }
        }
    }

    /**
     * Mirrors selection mode. When setSelectionMode sets it to false, every item's isSelected is
     * cleared too.
     */
    var checkBoxVisible = false
    lateinit var cancelMenu: Menu
    /**
     * True when the more popup offers "flag" and false when it offers "unflag". It is set in
     * onClick just before the popup shows.
     */
    var flagAction: Boolean = false
    /**
     * Holds one ModelReqFlag per selected item. It is cleared and refilled on each icon2 tap.
     */
    val flagList: ArrayList<ModelReqFlag> = ArrayList<ModelReqFlag>()
    /**
     * Counts selected items that are flagged. onClick recounts it when isFlagEnabled is false;
     * otherwise countFlagged keeps it current.
     */
    var flaggedCount = 0
    var isFirstLoad = false
    @JvmField
    var isFlagEnabled = false
    /**
     * While true, loadNotifications skips showing the progress dialog.
     */
    var isLoading = false
    var isPendingRefresh = false
    lateinit var notificationReqModel: NotificationListRequestModel
    /**
     * The page number sent with each list request. resetSortAndReload sets it back to 1.
     */
    var page = 1
    @JvmField
    var selectedCount = 0
    @JvmField
    var sortBy: kotlin.String = AppConstants.everyoneLabel
    lateinit var viewModel: NotificationViewModel

    companion object {
        /**
         * The default activity id read from preferences when none has been stored.
         */
        const val initialValue: kotlin.Int = 0
    }

    /**
     * Returns the single shared request model, so edits made through it, for example by the filter
     * sheet, reach the next load.
     */
    fun getRequestModel(): NotificationListRequestModel {
        return notificationReqModel
    }

    /**
     * Order matters here: the request model and view model are created before the first
     * getRequestModel call and before loadNotifications, since both are lateinit.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(com.talvatec.R.layout.activity_notification_list)
        setupToolbar(
            binding.toolbarInclude.toolbar,
            this@NotificationListActivity.getString(com.talvatec.R.string.notification_header)
        )
        onBackPressedDispatcher.addCallback(this, this.backCallback)
        adapterNotification = NotificationAdapter(
            this@NotificationListActivity,
            ArrayList<NotificationResponseModel>()
        )
        AppUtils.logItemEvent(this@NotificationListActivity, "Notification List")
        AppUtils.applyThemeBackground(this@NotificationListActivity, binding.titleText, false)
        viewModel = ViewModelProvider(this).get(
            NotificationViewModel::class.java
        )
        notificationReqModel = NotificationListRequestModel()
        // The sort/filter bar starts hidden.
        binding.contentInclude.sortFilterBar.setVisibility(View.GONE)
        getRequestModel().appUserId = AppUtils.getUserId()
        // The "as String" cast throws if the stored preference is not a String. If the value
        // matches neither label, the sort title keeps its layout text.
        sortBy = AppUtils.getPreference(
            this@NotificationListActivity,
            AppConstants.notificationSortKey,
            AppConstants.everyoneLabel
        ) as kotlin.String
        if (sortBy.equals(AppConstants.meLabel, true)) {
            binding.contentInclude.sortTitle.setText(
                this@NotificationListActivity.getResources().getString(com.talvatec.R.string.menu_sort_for_me)
            )
        } else if (sortBy.equals(AppConstants.everyoneLabel, true)) {
            binding.contentInclude.sortTitle.setText(
                this@NotificationListActivity.getResources()
                    .getString(com.talvatec.R.string.menu_sort_for_everyone)
            )
        }
        val activityId = AppUtils.getPreference(
            this@NotificationListActivity,
            AppConstants.activityIdKey,
            initialValue
        ) as kotlin.Int
        // Only when launched with isFromActivityKey set is the list narrowed to the stored
        // activity id and chat type. isRead becomes "0" when unreadFilterKey is true or absent,
        // and "1" otherwise.
        if (getIntent().getBooleanExtra(AppConstants.isFromActivityKey, false)) {
            getRequestModel().activityIds = activityId.toString()
            getRequestModel().isRead = (
                if (getIntent()
                        .getBooleanExtra(AppConstants.unreadFilterKey, true)
                ) "0" else "1"
            )
            getRequestModel().type = AppConstants.ChatString
        }
        binding.refreshLayout.setOnRefreshListener(RefreshListener(1, this))
        // isFirstLoad is false at this point, so the first page is requested right away.
        if (!isFirstLoad) {
            loadNotifications()
        }
        val bottomSheetBehavior =
            BottomSheetBehavior.from(binding.contentInclude.sortFilterMainView)
        // The sort/filter sheet starts expanded, and its behavior is handed to the scroll
        // listener.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        binding.list.addOnScrollListener(
            NotificationScrollListener(
                this@NotificationListActivity,
                bottomSheetBehavior
            )
        )
        binding.checkBox.setOnCheckedChangeListener(CheckChangeListener(1, this))
        binding.icon1.setOnClickListener(this)
        binding.icon2.setOnClickListener(this)
        binding.contentInclude.sortButton.setOnClickListener(this)
        binding.contentInclude.filterButton.setOnClickListener(this)
        binding.searchView.setOnQueryTextListener(this)
        AppUtils.putPreference(this@NotificationListActivity, AppConstants.isLoginKey, true)
        AppUtils.logItemEvent(this@NotificationListActivity, "Notification List")
    }

    /**
     * Chat notifications (notificationType equal to chatLabel, ignoring case) open
     * ActionChatListActivity, passing whether activityType is sales. Every other type opens
     * FeedbackDetailActivity with an OutDataModel serialized by Gson.
     */
    fun openNotificationDetail(position: kotlin.Int, item: NotificationResponseModel) {
        if (item.notificationType.equals(AppConstants.chatLabel, true)) {
            val isSales = item.activityType.equals(AppConstants.salesLabel, true)
            AppUtils.startActivityWithAnim(
                this@NotificationListActivity,
                Intent(this@NotificationListActivity, ActionChatListActivity::class.java)
                    .putExtra(AppConstants.intentReportId, item.reportId)
                    .putExtra(AppConstants.moduleIdKey, item.moduleId)
                    .putExtra(AppConstants.intentPageName, AppConstants.pageNotificationKey)
                    .putExtra(AppConstants.activityIdKey, item.activityId)
                    .putExtra(AppConstants.intentFormType, isSales)
            )
        } else {
            val reportModel: OutDataModel = OutDataModel()
            reportModel.rowNum = item.rowNum
            reportModel.id = item.notificationId
            reportModel.reportId = item.reportId
            reportModel.appUserId = item.appUserId
            // The !! throws NullPointerException if the notification has no activityId.
            reportModel.activityId = item.activityId!!
            reportModel.isFlag = item.isFlag
            // Unlike the other type checks in this class, this comparison is case-sensitive.
            reportModel.isOut = item.notificationType.equals(AppConstants.OutString2, false)
            AppUtils.startActivityWithAnim(
                this@NotificationListActivity,
                Intent(this@NotificationListActivity, FeedbackDetailActivity::class.java)
                    .putExtra(
                        AppConstants.intentReportIdModel,
                        Gson().toJson(reportModel)
                    )
                    .putExtra(AppConstants.intentPosition, position)
                    .putExtra(AppConstants.isFromNotificationBarKey, false)
                    .putExtra(AppConstants.activityIdKey, item.activityId!!)
            )
        }
    }

    /**
     * Keeps the inflated menu so that selection mode can show or hide its first item. The !!
     * throws if the framework passes null.
     */
    public override fun onCreateOptionsMenu(menu: Menu?): kotlin.Boolean {
        this@NotificationListActivity.getMenuInflater().inflate(com.talvatec.R.menu.menu_notification, menu)
        cancelMenu = menu!!
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        Runtime.getRuntime().gc()
    }

    /**
     * The clear item leaves selection mode. It zeroes selectedCount, unchecks the select-all box,
     * and calls setSelectionMode(false), which deselects every item.
     */
    public override fun onOptionsItemSelected(item: MenuItem): kotlin.Boolean {
        val id = item.getItemId()
        if (id == com.talvatec.R.id.menu_notification_clear) {
            selectedCount = 0
            binding.checkBox.setChecked(false)
            allSelected = false
            setSelectionMode(false)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Picks the action by comparing the tapped view with icon1 (delete), icon2 (more menu), the
     * sort button and the filter button.
     */
    override fun onClick(view: View) {
        val icon1 = view == binding.icon1
        if (icon1) {
            // With no network, an info alert is shown and nothing else happens. Otherwise a
            // confirmation alert carries a NotificationActionListener that receives the user's
            // answer.
            if (!AppUtils.isNetworkAvailable(this@NotificationListActivity)) {
                AppUtils.showAlert(
                    AppConstants.digitThree,
                    this,
                    null,
                    this@NotificationListActivity.getResources().getString(com.talvatec.R.string.app_name),
                    this@NotificationListActivity.getResources()
                        .getString(com.talvatec.R.string.msg_internet_unavailable_msg),
                    false
                )
                return
            }
            AppUtils.showAlert(
                AppConstants.digitTwo,
                this@NotificationListActivity,
                NotificationActionListener(this@NotificationListActivity),
                "",
                this@NotificationListActivity.getResources()
                    .getString(com.talvatec.R.string.msg_confirm_delete_notification),
                false
            )
        } else {
            val icon2 = view == binding.icon2
            if (icon2) {
                MainModel()
                val popup = PopupMenu(this@NotificationListActivity, binding.icon2)
                popup.menuInflater.inflate(com.talvatec.R.menu.menu_notification_more, popup.menu)
                val notificationResponseModel = NotificationResponseModel()
                val flagItem = popup.menu.findItem(com.talvatec.R.id.menu_flag)
                arrayListNotification = ArrayList<NotificationResponseModel>()
                // Whether the last selected notification in the list is flagged
                var lastSelectedFlagged = false
                // flaggedCount is reset and counted inside the loop only when isFlagEnabled is
                // false. Otherwise the value from countFlagged is used as is.
                if (!isFlagEnabled) {
                    flaggedCount = 0
                }
                flagList.clear()
                // lastSelectedFlagged ends up describing only the last selected item in adapter
                // order, not all of them.
                for (item in adapterNotification.notifications) {
                    if (item.isSelected) {
                        var flag= ModelReqFlag()
                        if (item.isFlag) {
                            if (!isFlagEnabled) {
                                flaggedCount++
                            }
                            lastSelectedFlagged = true
                        } else {
                            lastSelectedFlagged = false
                        }
                        flag.notificationId = item.notificationId.toString()
                        flag.id = item.reportId.toString()
                        // If the customerLabel test on the activityId passes (ignoring case), type
                        // is "1" and activityType is 1. Otherwise activityType is 0, and type is
                        // "1" for in, "2" for out, and "3" for anything else. The !! throws if
                        // activityId is null.
                        if (h_2.z(item.activityId!!).equals(
                                AppConstants.customerLabel,
                                true
                            )
                        ) {
                            flag.type = "1"
                            flag.activityType = 1
                        } else {
                            flag.activityType = 0
                            if (item.notificationType.equals(AppConstants.inFilterLabel, true)) {
                                flag.type = "1"
                            } else if (item.notificationType.equals(
                                    AppConstants.outFilterLabel,
                                    true
                                )
                            ) {
                                flag.type = "2"
                            } else {
                                flag.type = "3"
                            }
                        }
                        flagList.add(flag)
                        arrayListNotification.add(item)
                    }
                }
                // "Unflag" is offered only when the last selected item is flagged and every
                // selected item is flagged. For example, 3 selected with 3 flagged shows "unflag"
                // and sets flagAction false, while 3 selected with 2 flagged shows "flag" and sets
                // it true. The !! throws if the menu lacks menu_flag.
                if (lastSelectedFlagged && arrayListNotification.size == flaggedCount) {
                    flagItem!!.setTitle(this@NotificationListActivity.getResources().getString(com.talvatec.R.string.unflag_text))
                    flagAction = false
                } else {
                    flagItem!!.setTitle(this@NotificationListActivity.getResources().getString(com.talvatec.R.string.flag_text))
                    flagAction = true
                }
                // The listener receives a freshly created, empty NotificationResponseModel rather
                // than one of the selected items.
                popup.setOnMenuItemClickListener(
                    NotificationMenuItemClickListener(
                        0,
                        this@NotificationListActivity,
                        notificationResponseModel
                    )
                )
                popup.show()
            } else {
                // valueText stands for "for me" and captionText for "for everyone". The current
                // sortBy choice is highlighted, and the title and subtitle rows are hidden. Each
                // option's click handler is given the dialog.
                if (view == binding.contentInclude.sortButton) {
                    val dialog = BottomSheetDialog(this@NotificationListActivity)
                    val sortBinding: ThreeTextHeaderBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(this@NotificationListActivity),
                        com.talvatec.R.layout.dialog_activity_menu_feedback_list,
                        null,
                        false
                    )
                    dialog.setContentView(sortBinding.getRoot())

                    sortBinding.valueText.setText(
                        this@NotificationListActivity.getResources()
                            .getString(com.talvatec.R.string.menu_sort_for_me)
                    )
                    sortBinding.captionText.setText(
                        this@NotificationListActivity.getResources()
                            .getString(com.talvatec.R.string.menu_sort_for_everyone)
                    )

                    if (sortBy.equals(AppConstants.meLabel, true)) {
                        highlightSortOption(sortBinding.valueText, sortBinding)
                    } else if (sortBy.equals(
                            AppConstants.everyoneLabel,
                            true
                        )
                    ) {
                        highlightSortOption(sortBinding.captionText, sortBinding)
                    }

                    sortBinding.iconImage.setOnClickListener(DialogDismissListener(dialog, 3))
                    sortBinding.valueText.setOnClickListener(
                        ClickDispatcher(
                            8,
                            this@NotificationListActivity,
                            dialog
                        )
                    )
                    sortBinding.captionText.setOnClickListener(
                        ViewClickHandler2(
                            12,
                            this@NotificationListActivity,
                            dialog
                        )
                    )
                    sortBinding.titleText.setVisibility(View.GONE)
                    sortBinding.subtitleText.setVisibility(View.GONE)
                    dialog.show()
                }

                else if (view == binding.contentInclude.filterButton) {
                    // The filter sheet gets the same request model instance, so whatever it
                    // changes applies to later loads.
                    val filterModel = getRequestModel()
                    val bottomSheet = BottomSheetDialogFilter()
                    bottomSheet.mContext = this@NotificationListActivity
                    bottomSheet.notificationReqModel = filterModel
                    bottomSheet.show(
                        supportFragmentManager,
                        AppConstants.tagBottomSheetKey
                    )
                }
            }
        }
    }

    /**
     * The !! throws on a null query. Submitting clears focus, stores the search text and reloads
     * from page 1. Returning false leaves SearchView's default handling in place.
     */
    override fun onQueryTextSubmit(query: kotlin.String?): kotlin.Boolean {
        binding.searchView.clearFocus()
        getRequestModel().search = query!!
        resetSortAndReload()
        return false
    }

    override fun onQueryTextChange(newText: kotlin.String?): kotlin.Boolean {
        // Only an emptied query triggers a reload with the search cleared. Ordinary typing sends
        // no request until submit.
        val itemSize = binding.searchView.getQuery().length
        if (itemSize == 0) {
            getRequestModel().search = ""
            resetSortAndReload()
        }
        return false
    }

    /**
     * With no network, this returns silently without a spinner. Otherwise it writes page and
     * sortby into the shared model and observes the result with a ResponseObserver bound to this
     * activity's lifecycle.
     */
    fun loadNotifications() {
        if (!AppUtils.isNetworkAvailable(this@NotificationListActivity)) return
        if (!isLoading) {
            ProgressDialogManager.instance.showProgress(this@NotificationListActivity)
        }
        getRequestModel().page = page
        getRequestModel().sortby = sortBy
        viewModel.bindingObservable.notificationResponseObservable(getRequestModel())
            .observe(this, ResponseObserver(4, this))
    }

    /**
     * Recounts selected flagged items only when isFlagEnabled is true. Otherwise flaggedCount is
     * left as it is.
     */
    fun countFlagged() {
        if (isFlagEnabled) {
            flaggedCount = 0
            for (item in adapterNotification.notifications) {
                if (item.isSelected && item.isFlag) {
                    flaggedCount++
                }
            }
        }
    }

    /**
     * Paints both options in the unselected color first, so only selectedLabel ends up in the
     * selected color.
     */
    fun highlightSortOption(selectedLabel: AppCompatTextView, hBinding: ThreeTextHeaderBinding) {
        hBinding.valueText.setTextColor(ResourcesCompat.getColor(this@NotificationListActivity.getResources(), com.talvatec.R.color.color_sort_by_last_unselected, null))
        hBinding.captionText.setTextColor(ResourcesCompat.getColor(this@NotificationListActivity.getResources(), com.talvatec.R.color.color_sort_by_last_unselected, null))
        selectedLabel.setTextColor(ResourcesCompat.getColor(this@NotificationListActivity.getResources(), com.talvatec.R.color.color_sort_by_last_selected, null))
    }

    /**
     * Re-reads the sort preference so that a choice saved by the sort dialog's handlers is
     * applied. It then refreshes the sort title as onCreate does and requests page 1.
     */
    fun resetSortAndReload() {
        page = 1
        sortBy = AppUtils.getPreference(
            this@NotificationListActivity,
            AppConstants.notificationSortKey,
            AppConstants.everyoneLabel
        ) as kotlin.String
        if (sortBy.equals(AppConstants.meLabel, true)) {
            binding.contentInclude.sortTitle.setText(
                this@NotificationListActivity.getResources().getString(com.talvatec.R.string.menu_sort_for_me)
            )
        } else if (sortBy.equals(AppConstants.everyoneLabel, true)) {
            binding.contentInclude.sortTitle.setText(
                this@NotificationListActivity.getResources()
                    .getString(com.talvatec.R.string.menu_sort_for_everyone)
            )
        }
        loadNotifications()
    }

    /**
     * Sets isSelected on every adapter item to value and swaps the select-all box label between
     * "unselect all" and "select all". A full redraw follows.
     */
    fun setAllSelected(value: kotlin.Boolean) {
        allSelected = value
        for (item in adapterNotification.notifications) {
            item.isSelected = value
        }
        if (value) {
            binding.checkBox.setText(this@NotificationListActivity.getResources().getString(com.talvatec.R.string.notification_unselect_all))
        } else {
            binding.checkBox.setText(
                this@NotificationListActivity.getResources().getString(com.talvatec.R.string.notification_select_all)
            )
        }
        adapterNotification.notifyDataSetChanged()
    }

    /**
     * This also writes allSelected, so simply entering selection mode makes back exit the mode
     * instead of closing the screen. Entering keeps existing selections. Leaving hides the
     * checkboxes, clears every isSelected, unchecks the box and restores the sort/filter bar.
     */
    fun setSelectionMode(isSet: kotlin.Boolean) {
        allSelected = isSet
        if (isSet) {
            checkBoxVisible = true
            binding.contentInclude.sortFilterMainView.setVisibility(View.GONE)
            binding.emptyLayout.setVisibility(View.VISIBLE)
            cancelMenu.getItem(0).setVisible(true)
        } else {
            checkBoxVisible = false
            binding.contentInclude.sortFilterMainView.setVisibility(View.VISIBLE)
            binding.emptyLayout.setVisibility(View.GONE)
            cancelMenu.getItem(0).setVisible(false)
            binding.checkBox.setChecked(false)
        }
        for (item in adapterNotification.notifications) {
            item.isCheckBoxVisible = isSet
            if (!checkBoxVisible) item.isSelected = false
        }
        adapterNotification.notifyDataSetChanged()
    }

    /**
     * Builds a comma-separated id string from the selected items in adapter order; for example,
     * ids 5 and 9 give "5,9". A swipe action sends only model's id, but filteredList still holds
     * the selected items and is passed to the observer. With no network, the method returns before
     * any spinner is shown.
     */
    fun submitAction(
        model: NotificationResponseModel,
        actionType: kotlin.String?,
        fromSwipe: kotlin.Boolean,
        actionResId: kotlin.Int
    ) {
        if (!AppUtils.isNetworkAvailable(this@NotificationListActivity)) return
        val filteredList: ArrayList<NotificationResponseModel?> = ArrayList<NotificationResponseModel?>()
        AppUtils.putPreference(this@NotificationListActivity, AppConstants.isLoginKey, true)
        ProgressDialogManager.instance.showProgress(this@NotificationListActivity)
        var keyIds = ""
        for (item in adapterNotification.notifications) {
            if (item.isSelected) {
                keyIds = if (TextUtils.isEmpty(keyIds))
                    item.notificationId.toString()
                else
                    "$keyIds," + item.notificationId.toString()
                filteredList.add(item)
            }
        }
        getRequestModel().actionType = actionType
        if (fromSwipe) {
            getRequestModel().notificationIds = model.notificationId.toString()
        } else {
            getRequestModel().notificationIds = keyIds
        }
        viewModel.bindingObservable.notificationReadUnreadObservable(getRequestModel())
            .observe(
                this@NotificationListActivity,
                NotificationObserver(
                    this,
                    fromSwipe,
                    model,
                    actionResId,
                    actionType,
                    filteredList
                )
            )
    }
}
