/*
 * Hosts PelreLinFragment as a full screen and decides what back navigation does around it.
 * onCreate reads the launch intent extras into fields, falling back to 0, false or "" when an
 * extra is missing. It copies every one of them into the fragment's arguments under the same keys,
 * then places the fragment in pelreLin_container. System back (through BackPressCallback) and the
 * toolbar home button query the fragment's isCapturing, attachmentsEnabled and isCompleted state.
 * From that they either finish with a transition or ask the fragment to show its save-draft
 * dialog. Both handlers read `fragment`, which is only assigned in onCreate.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import androidx.activity.OnBackPressedCallback
import com.talvatec.R
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.ToolbarFrameBinding
import app.capture.host.KeyboardLayoutListener
import app.observers.BaseActivity

class PelreLinActivity : BaseActivity<ToolbarFrameBinding>() {

    /**
     * Kept so the back handlers can query the fragment shown in the container; assigned only in
     * onCreate.
     */
    private var fragment: PelreLinFragment? = null
    private var type: Int = 0
    private var isFromNotification: Boolean = false
    private var clientName: String = ""
    private var isAdvanceSearch: Boolean = false
    private var isCaptureMode: Boolean = false
    private var sourceType = DEFAULT_INT
    private var position = DEFAULT_INT
    private var clientId = DEFAULT_INT
    private var searchText: String = ""
    private var isEditable: Boolean = false
    private var status = DEFAULT_INT
    private var isReadOnly: Boolean = false
    private var isDraft: Boolean = false
    private var isDraftOffline: Boolean = false
    /**
     * Built enabled (true), so once registered it intercepts every system back press instead of
     * the default finish.
     */
    private val backCallback = BackPressCallback()

    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // While not capturing, editing a submitted capture or a finished submit closes the
            // screen and anything else opens the fragment's save-draft dialog. While capturing, back closes the screen. The toolbar home
            // button applies the same rule, so keep the two in step.
            if (fragment is PelreLinFragment && !(fragment as PelreLinFragment).isCapturing) {
                if ((fragment as PelreLinFragment).attachmentsEnabled || (fragment as PelreLinFragment).isCompleted) {
                    AppUtils.finishWithTransition(this@PelreLinActivity)
                } else {
                    (fragment as PelreLinFragment).showSaveDraftDialog()
                }
            } else {
                // Reached while the fragment is capturing; back then closes the screen without
                // offering a draft.
                if ((fragment as PelreLinFragment).isCapturing) {
                    AppUtils.finishWithTransition(this@PelreLinActivity)
                }
            }
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_seen_client)
        // Registered with this activity as lifecycle owner, so the dispatcher only uses it while
        // the activity is started and drops it on destroy.
        onBackPressedDispatcher.addCallback(this, backCallback)
        // Extras are read once per onCreate; an absent int becomes DEFAULT_INT (0), an absent
        // boolean false and an absent string "".
        type = intent.getIntExtra(AppConstants.intentContactId, 0)
        isFromNotification = intent.getBooleanExtra(AppConstants.intentIsFromGroup, false)
        clientName = intent.getStringExtra(AppConstants.intentEstablishId) ?: ""
        isAdvanceSearch = intent.getBooleanExtra(AppConstants.isMobiFormKey, false)
        isCaptureMode = intent.getBooleanExtra(AppConstants.isFromSyncKey, false)
        sourceType = intent.getIntExtra(AppConstants.lgPelreLinAnswerMasterIdKey, DEFAULT_INT)
        searchText = intent.getStringExtra(AppConstants.lgPelreLinAnswerChildIdKey) ?: ""
        position = intent.getIntExtra(AppConstants.intentReportId, DEFAULT_INT)
        clientId = intent.getIntExtra(AppConstants.intentCaptureId, DEFAULT_INT)
        isEditable = intent.getBooleanExtra(AppConstants.isFromDraft, false)
        status = intent!!.getIntExtra(AppConstants.isFromInKey, DEFAULT_INT)
        isReadOnly = intent.getBooleanExtra(AppConstants.intentFromCopy, false)
        isDraft = intent.getBooleanExtra(AppConstants.intentFromEdit, false)
        isDraftOffline = intent.getBooleanExtra(AppConstants.intentDraftOffline, false)

        // The built-in title is blanked and the header text goes in txtHeader instead.
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar!!.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        // The header reflects the isMobiFormKey extra: true shows the advanced-search response
        // title, false or absent shows the capture title.
        if (isAdvanceSearch) {
            binding.includeToolbar.txtHeader.text =
                getString(R.string.advancesearch_responsetitle)
        } else {
            binding.includeToolbar.txtHeader.text =
                getString(R.string.dashboard_capture)
        }

        binding.statusText.text =
            com.microsoft.identity.common.java.util.h_2.y(AppUtils.getIntPreference(this))
        // Each value is forwarded under the key it was read from, so the fragment sees the launch
        // values after defaults. For example, an intent without intentReportId gives position 0,
        // and the fragment receives 0 under intentReportId.
        val args = Bundle()
        args.putInt(AppConstants.intentCaptureId, this.clientId)
        args.putInt(AppConstants.intentContactId, this.type)
        args.putBoolean(AppConstants.intentIsFromGroup, this.isFromNotification)
        args.putString(AppConstants.intentEstablishId, this.clientName)
        args.putBoolean(AppConstants.isMobiFormKey, this.isAdvanceSearch)
        args.putBoolean(AppConstants.isFromSyncKey, this.isCaptureMode)
        args.putInt(AppConstants.lgPelreLinAnswerMasterIdKey, this.sourceType)
        args.putString(AppConstants.lgPelreLinAnswerChildIdKey, this.searchText)
        args.putInt(AppConstants.isFromInKey, this.status)
        args.putInt(AppConstants.intentReportId, this.position)
        args.putBoolean(AppConstants.isFromDraft, this.isEditable)
        args.putBoolean(AppConstants.intentFromCopy, this.isReadOnly)
        args.putBoolean(AppConstants.intentFromEdit, this.isDraft)
        args.putBoolean(AppConstants.intentDraftOffline, this.isDraftOffline)

        // Arguments are attached before the transaction so they are present when the fragment's
        // own lifecycle reads them.
        fragment = PelreLinFragment().apply {
            arguments = args
        }

        // Runs on every onCreate, including recreation. A fragment restored into the container is
        // replaced by this new instance, which keeps `fragment` pointing at the one actually
        // shown.
        supportFragmentManager.beginTransaction().replace(
            R.id.pelreLin_container,
            fragment!!
        ).commit()

        // The listener is invoked on every global layout pass of contentView.
        binding.contentView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(this, 1)
        )
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Mirrors BackPressCallback so the toolbar arrow and system back behave alike.
            android.R.id.home -> {
                // WHENEVER BACK PRESS
                if (fragment is PelreLinFragment && !(fragment as PelreLinFragment).isCapturing) {
                    if ((fragment as PelreLinFragment).attachmentsEnabled || (fragment as PelreLinFragment).isCompleted) {
                        AppUtils.finishWithTransition(this)
                    } else {
                        (fragment as PelreLinFragment).showSaveDraftDialog()
                    }
                } else {
                    if ((fragment as PelreLinFragment).isCapturing) {
                        AppUtils.finishWithTransition(this)
                    }
                }
                // The home event is consumed in every branch, so the superclass never handles it.
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }


}
