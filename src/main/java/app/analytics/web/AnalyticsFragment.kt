/*
 * Shows an analytics menu whose five buttons each open AnalyticsDetailActivity with their own pair
 * of module-name and graph-name extras. onViewCreated must run first, because it stores the host
 * activity, reads moduleId from preferences, registers this fragment as the listener for all five
 * buttons and fills the title and message texts. onClick finds the branch by comparing the clicked
 * view with each binding button. Every branch checks the restricted flag first, then connectivity
 * through blockIfOffline, and only then starts the detail screen.
 */
package app.analytics.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.databinding.DialogButtonsBaseBinding
import app.db.ContactDbHelper

import com.app.magnitudegoldkotlin.ui.analytics.AnalyticsDetailActivity
import com.talvatec.R
import com.microsoft.identity.common.java.util.h_2

class AnalyticsFragment : BaseBindingFragment<DialogButtonsBaseBinding>(),
    View.OnClickListener {
    /**
     * Read from preferences in onViewCreated, falling back to 0, and used to fill both header
     * texts.
     */
    private var moduleId = 0
    /**
     * Set from getContext() in onViewCreated; while it is null, onClick shows no alert at all.
     */
    private var activity: Activity? = null
    // While set, every analytics entry only shows the "no access" alert
    private val restricted: Boolean = true
    override fun getLayoutId(): Int
        = R.layout.fragment_analytics

    /**
     * Returns true after showing an alert when there is no network, so the caller must return at
     * once; the button label replaces "{0}", so a button reading Snapshot puts Snapshot into the
     * message. Returns false when online.
     */
    private fun blockIfOffline(buttonName: String): Boolean {
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            AppUtils.showAlert(
                AppConstants.ratingThree,
                requireActivity(),
                null,
                resources.getString(R.string.app_name),
                resources.getString(R.string.msg_notopengraphoffline).replace(
                    "{0}",
                    buttonName
                ),
                false
            )
            return true
        }
        return false
    }

    override fun onClick(v: View?) {
        // Each branch keeps the same order of alert, offline check, event log and start of the
        // detail screen; only the extras and the logged name differ.
        if (v == binding.neutralButton) {
            if (restricted) {
                activity?.let {
                    AppUtils.showAlert(
                        AppConstants.ratingThree, it, null, "", resources.getString(R.string.not_access_analytics), false
                    )
                }
                return
            }
            // The button's own text is passed so the offline message names the screen that was
            // refused.
            if (blockIfOffline(binding.neutralButton.text.toString())) return
            getActivity()?.let { AppUtils.logItemEvent(it, "Snapshot Screen") }
            val intent = Intent(getActivity(), AnalyticsDetailActivity::class.java)
            // The detail screen is told what to show through these two extras; this button sends
            // snapshotViewLabel and snapshotLabel.
            intent.putExtra(AppConstants.intentModuleName, AppConstants.snapshotViewLabel)
            intent.putExtra(AppConstants.intentGraphName, AppConstants.snapshotLabel)
            startActivity(intent)
        } else if (v == binding.negativeButton) {
            if (restricted) {
                activity?.let {
                    AppUtils.showAlert(
                        AppConstants.ratingThree, it, null, "", resources.getString(R.string.not_access_analytics), false
                    )
                }
                return
            }
            if (blockIfOffline(binding.negativeButton.text.toString())) return
            getActivity()?.let { AppUtils.logItemEvent(it, "Item View Screen") }
            val intent = Intent(getActivity(), AnalyticsDetailActivity::class.java)
            intent.putExtra(AppConstants.intentModuleName, AppConstants.itemViewLabel)
            intent.putExtra(AppConstants.intentGraphName, AppConstants.analyticsIndexKey)
            startActivity(intent)
        } else if (v == binding.closeButton) {
            if (restricted) {
                activity?.let {
                    AppUtils.showAlert(
                        AppConstants.ratingThree, it, null, "", resources.getString(R.string.not_access_analytics), false
                    )
                }
                return
            }
            if (blockIfOffline(binding.closeButton.text.toString())) return
            getActivity()?.let { AppUtils.logItemEvent(it, "Table View Screen") }
            val intent = Intent(getActivity(), AnalyticsDetailActivity::class.java)
            intent.putExtra(AppConstants.intentModuleName, AppConstants.tableViewLabel)
            intent.putExtra(AppConstants.intentGraphName, AppConstants.tableGraphIndexKey)
            startActivity(intent)
        } else if (v == binding.positiveButton) {
            if (restricted) {
                activity?.let {
                    AppUtils.showAlert(
                        AppConstants.ratingThree, it, null, "", resources.getString(R.string.not_access_analytics), false
                    )
                }
                return
            }
            if (blockIfOffline(binding.positiveButton.text.toString())) return
            getActivity()?.let { AppUtils.logItemEvent(it, "Activity Barometer Screen") }
            val intent = Intent(getActivity(), AnalyticsDetailActivity::class.java)
            intent.putExtra(AppConstants.intentModuleName, AppConstants.activityBarometerKey)
            intent.putExtra(AppConstants.intentGraphName, AppConstants.analyticsLabel)
            startActivity(intent)
        } else if (v == binding.retryButton) {
            if (restricted) {
                activity?.let {
                    AppUtils.showAlert(
                        AppConstants.ratingThree, it, null, "", resources.getString(R.string.not_access_analytics), false
                    )
                }
                return
            }
            if (blockIfOffline(binding.retryButton.text.toString())) return
            val intent = Intent(getActivity(), AnalyticsDetailActivity::class.java)
            intent.putExtra(AppConstants.intentModuleName, AppConstants.timeAnalyticsLabel)
            intent.putExtra(AppConstants.intentGraphName, AppConstants.timeGraphIndexKey)
            startActivity(intent)
        }
    }

    /**
     * Sets the fields that onClick relies on before any listener is registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the context is not an Activity.
        activity = getContext() as Activity
        setHasOptionsMenu(true)
        moduleId = AppUtils.getPreference(getActivity(), AppConstants.activityIdKey, 0) as Int

        binding.neutralButton.setOnClickListener(this)
        binding.negativeButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        binding.positiveButton.setOnClickListener(this)
        binding.retryButton.setOnClickListener(this)

        getActivity()?.let { AppUtils.logItemEvent(it, "Analytics Screen") }

        // The text that h_2.y returns for moduleId is shown in messageText.
        val activityName = h_2.y(moduleId)
        binding.messageText.text = activityName
        // moduleMap is searched for moduleId, and that module's display name becomes the title.
        val moduleModel = ContactDbHelper.getModuleById(AppConstants.moduleMap, moduleId)
        binding.titleText.text = moduleModel.moduleDisplayName
    }

    /**
     * Only defers to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
