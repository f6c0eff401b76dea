/*
 * Lets a user review the default contact of each establishment and save or clear those defaults
 * through ContactViewModel. onCreate shows the footer button and wires it and the title text to
 * onClick: the title opens an activity-selection screen, and the button saves the adapter's
 * current state. The clear menu item asks for confirmation, then saves with every default removed.
 * Both save paths need network and a user whose isDefaultContact flag is set, and both go through
 * saveDefaultContacts, which closes the screen when establishmentAdapter is null.
 */
package com.app.magnitudegoldkotlin.ui.defaultcontact

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.o
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.activityresult.StartActivityForResultContract
import app.capture.host.ResultHandler
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.contact2.ContactViewModel
import app.contact2.DefaultContactEstablishmentAdapter
import app.contact2.ResponseObserver
import app.data.OfflineStore
import app.databinding.ButtonRecyclerBinding2
import app.ixvenix.CallbackDispatcher
import app.observers.BaseActivity
import app.question.callbacks.OptionViewBinder
import com.app.magnitudegoldkotlin.ui.notificationlist.ActivityActivitiesSelection
import com.talvatec.R
import com.talvatec.data.DefaultContactReqModel
import com.talvatec.data.SelectedContactModel
import com.talvatec.data.UserInfoModel

class DefaultContactSelectEstablishmentActivity : BaseActivity<ButtonRecyclerBinding2>(),
    View.OnClickListener {
    var optionsMenu: Menu? = null
    lateinit var mViewModel: ContactViewModel
    @JvmField
    var establishmentAdapter: DefaultContactEstablishmentAdapter? = null
    var userInfo: UserInfoModel? = null
    /**
     * Both launchers are registered as property initializers so they exist before the activity
     * starts, as the result API requires.
     */
    val activitySelectionLauncher =
        registerForActivityResult(StartActivityForResultContract(), CallbackDispatcher(1, this))
    var selectedCount = 0
    val contactSelectionLauncher =
        registerForActivityResult(StartActivityForResultContract(), ResultHandler(3, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_default_contact_select)
        val title =
            o.G(
                this,
                AppConstants.PageType.Select_Establishment.value
            )
        setupToolbar(binding.commonToolBar.toolbar, title)
        AppUtils.logItemEvent(this, "Default Contact Establishment Select")
        mViewModel = ViewModelProvider(this).get(ContactViewModel::class.java)
        // Makes the footer and its button visible; this screen uses the button to save.
        binding.button.setVisibility(View.VISIBLE)
        binding.footerLayout.setVisibility(View.VISIBLE)
        // The save paths read userInfo with !!, so it must be loaded here.
        userInfo = OfflineStore.getUserInfo(AppUtils.getUserId())
        binding.button.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_clear, menu)
        optionsMenu = menu
        // optionsMenu keeps the menu so it can be changed after inflation; its first item starts
        // disabled.
        menu.getItem(0).isEnabled = false
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        Runtime.getRuntime().gc()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_clear) {
            if (!AppUtils.isNetworkAvailable(this)) {
                val title = resources.getString(R.string.app_name)
                val message = resources.getString(
                    R.string.msg_internet_unavailable_msg
                )
                AppUtils.showAlert(AppConstants.digitThree, this, null, title, message, false)
                // When offline, an alert is shown and the item counts as handled.
                return true
            }
            val model = userInfo!!
            // Only users flagged isDefaultContact get the confirmation; for anyone else, the tap
            // does nothing here.
            if (model.isDefaultContact) {
                val message =
                    resources.getString(R.string.msg_default_contact_clear)
                AppUtils.showAlert(AppConstants.digitTwo,
                    this,
                    object : OptionViewBinder {
                        override fun bindOptions(
                            view: View,
                            textPositive: AppCompatTextView?,
                            textNegative: AppCompatTextView?
                        ) {
                            // Saves with clearing only when the positive text view is supplied and
                            // the negative one is not.
                            if (textPositive != null && textNegative == null) {
                                saveDefaultContacts(true)
                            }
                        }
                    },
                    "",
                    message,
                    false
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds one request entry per establishment in the adapter, copying its establishment id,
     * group flag and default contact id. With isClear, an establishment whose default is contact 7
     * as a group becomes contact 0, not a group. The request is sent only with network: the
     * progress dialog is shown first, and ResponseObserver receives the result.
     */
    fun saveDefaultContacts(isClear: Boolean) {
        val listDefaultContact: ArrayList<SelectedContactModel> = ArrayList()
        // Without an adapter there is nothing to save, so the screen closes with its transition.
        if (establishmentAdapter == null) {
            AppUtils.finishWithTransition(this)
            return
        }
        for (defaultContactEstablishmentModel in establishmentAdapter!!.establishments) {
            val selectedContactModel = SelectedContactModel()
            selectedContactModel.establishmentId = defaultContactEstablishmentModel.establishmentId
            selectedContactModel.isGroup = defaultContactEstablishmentModel.isGroup
            selectedContactModel.defaultContactId =
                defaultContactEstablishmentModel.defaultContactId
            // Clearing resets every establishment to no default contact
            if (isClear) {
                selectedContactModel.defaultContactId = 0
                selectedContactModel.isGroup = false
            }
            listDefaultContact.add(selectedContactModel)
        }
        val defaultContactReqModel = DefaultContactReqModel()
        defaultContactReqModel.establishment = listDefaultContact
        defaultContactReqModel.appUserId = AppUtils.getUserId()
        // When offline, nothing is sent and this method shows no message.
        if (AppUtils.isNetworkAvailable(this)) {
            ProgressDialogManager.instance!!.showProgress(this)
            mViewModel.saveDefaultContact(defaultContactReqModel).observe(
                this,
                ResponseObserver(this, isClear, 0)
            )
        }
    }

    /**
     * The title text opens activity selection through its launcher. The button first needs network
     * and an isDefaultContact user, then saves without clearing.
     */
    override fun onClick(v: View?) {
        if (v == binding.titleText) {
            val intent = Intent(this, ActivityActivitiesSelection::class.java)
            activitySelectionLauncher.launch(intent)
        } else if (v == binding.button) {
            if (!AppUtils.isNetworkAvailable(this)) {
                val title: String = resources.getString(R.string.app_name)
                val message: String =
                    resources.getString(R.string.msg_internet_unavailable_msg)
                AppUtils.showAlert(AppConstants.digitThree, this, null, title, message, false)
                return
            }
            val model = userInfo!!
            if (model.isDefaultContact) {
                saveDefaultContacts(false)
            }
        }
    }
}
