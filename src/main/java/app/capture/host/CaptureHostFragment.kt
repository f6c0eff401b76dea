/*
 * Hosts the capture flow's establishment, contact and PelreLin screens as child fragments in
 * maincapture_frame, and picks the first one in onViewCreated. A report passed as JSON in the
 * arguments opens PelreLin directly. Otherwise, a single establishment for the stored activity id
 * opens PelreLin with its stored contact, or falls back to the contact list or an alert. Any other
 * case opens the establishment picker. switchFragment and showPelreLinFragment swap the child
 * fragment later, and each path that commits a contact or PelreLin screen calls updateTabColors so
 * the top tabs follow currentFragment.
 */
package app.capture.host

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.contact.ContactListFragment
import app.data.OfflineStore
import app.databinding.ListContainerBinding2
import app.establishment.EstablishmentFragment
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.OutDataModel
import com.microsoft.identity.common.java.util.h_2

class CaptureHostFragment : BaseBindingFragment<ListContainerBinding2>() {
    /**
     * reportId, contactMasterId, isGroup, establishmentId, mode and isEdit are public and mutable,
     * and are copied into every PelreLin bundle; mode is only ever read here and forwarded as the
     * offline flag.
     */
    var reportId = 0
    private var captureId = 0
    var contactMasterId = 0
    var isGroup = false
    var establishmentId = ""
    var mode = 0
    private var isCopy = false
    var isEdit = false

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window; updateTabColors
     * wraps every use in context?.let.
     */
    private var context: Context? = null
    private var reportDetail: OutDataModel? = null
    /**
     * The child fragment last placed in maincapture_frame; switchFragment, updateTabColors and
     * refreshPelreLin branch on its type, and it stays null until the first commit.
     */
    private var currentFragment: BaseBindingFragment<*>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_capture
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onDetach() {
        super.onDetach()
        this.context = null
    }

    override fun onResume() {
        super.onResume()
        try {
            // The cast only checks the host type: with any other activity it throws, the catch
            // prints the trace, and the selected tag is left unchanged.
            activity as CaptureMainActivity
            CaptureMainActivity.setSelectedTag(AppConstants.All_Status)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Emptied by clearViewCache when the view is destroyed.
     */
    private val cache = mutableMapOf<Any, Any?>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // The activity id stored in preferences, defaulting to 0; it selects both the
        // establishments list and the stored contact lookup below.
        val activityId =
            AppUtils.getPreference(context, AppConstants.activityIdKey, 0) as Int
        val establishments =
            h_2.n(activityId)

        // Any arguments at all mean a report JSON is read from intentReportIdModel; Gson returns
        // null for a null string, and without arguments reportDetail stays null, so the report
        // branch is skipped.
        arguments?.let {
            reportDetail = Gson().fromJson(
                requireArguments().getString(AppConstants.intentReportIdModel),
                OutDataModel::class.java
            )
        }

        when {
            // A passed report takes priority over every other source. Its ids and flags must fill
            // the fields before showPelreLinFragment packs them into the bundle. isGroup is true
            // for any positive count, so 2 gives true and 0 gives false.
            reportDetail != null -> {
                reportId = reportDetail!!.reportId
                captureId = reportDetail!!.captureID
                contactMasterId = reportDetail!!.contactMasterId
                isGroup = reportDetail!!.isGroup > 0
                establishmentId = reportDetail!!.establishmentId.toString()
                isCopy = reportDetail!!.isCopy
                isEdit = reportDetail!!.isEdit
                showPelreLinFragment()
            }

            // Exactly one establishment lets the picker be skipped; a null, empty or multi-entry
            // list goes to the picker branch instead.
            !establishments.isNullOrEmpty() && establishments.size == 1 -> {
                establishmentId = establishments[0].establishmentId.toString()
                // Stored contact for this establishment, as "contactId~isGroup"
                val contactName = AppUtils.resolveContactId(activityId, establishmentId)
                val parts = contactName!!.split("~").toTypedArray()
                // For "12~true", parts[0] is 12, so contactMasterId becomes 12 and isGroup becomes
                // true before PelreLin opens; "0~false" fails the > 0 test and goes to the contact
                // rules below.
                if (parts.isNotEmpty() && parts[0].toInt() > 0) {
                    contactMasterId = parts[0].toInt()
                    isGroup = parts[1].toBoolean()
                    showPelreLinFragment()
                } else {
                    val allowDefaultContact =
                        OfflineStore.getUserInfo(AppUtils.getUserId()).isDefaultContact
                    val allowChangeContact =
                        OfflineStore.getUserInfo(AppUtils.getUserId()).allowChangeContact
                    // When contacts may be changed, the user picks one from a list scoped to this
                    // establishment, and the tabs are recoloured for the contact step.
                    if (OfflineStore.getUserInfo(AppUtils.getUserId()).allowChangeContact) {
                        val b = Bundle()
                        b.putString(AppConstants.intentPageName, AppConstants.captureKey)
                        b.putString(AppConstants.intentModuleName, AppConstants.captureLabel)
                        b.putString(AppConstants.intentEstablishId, establishmentId)
                        b.putBoolean(AppConstants.intentIsFromGroup, isGroup)

                        currentFragment = ContactListFragment().apply { arguments = b }
                        childFragmentManager.commit {
                            replace(R.id.maincapture_frame, currentFragment!!)
                        }
                        updateTabColors()
                    } else {
                            // Reached only when allowChangeContact is false, so the message chosen
                            // depends on allowDefaultContact alone; the alert needs context to be
                            // the host Activity.
                            if (allowDefaultContact && !allowChangeContact) {
                                AppUtils.showAlert(AppConstants.digitThree, context as Activity, null,
                                    resources.getString(R.string.app_name),
                                    resources.getString(R.string.default_contact_contactList),true)
                            } else {
                                AppUtils.showAlert(AppConstants.digitThree, context as Activity, null,
                                    resources.getString(R.string.app_name),
                                    resources.getString(R.string.default_contact_not_set),true)
                            }
                        }
                }
            }

            else -> {
                // No establishment yet → show establishment picker
                val b = Bundle()
                // The picker gets the single-selection flag; this branch does not call
                // updateTabColors, so the tabs keep their layout defaults.
                b.putBoolean(AppConstants.intentSingleSelection, true)
                b.putString(AppConstants.intentModuleName, AppConstants.captureLabel)

                currentFragment = EstablishmentFragment().apply { arguments = b }
                childFragmentManager.commit {
                    replace(R.id.maincapture_frame, currentFragment!!)

                }
            }
        }
    }


    /**
     * Tabs 1, 2 and 3 map to establishment, contact and PelreLin. A new fragment is built only
     * when currentFragment is of another type; otherwise the existing instance is committed again.
     * Any other index leaves currentFragment as it is and still recommits and recolours it.
     */
    fun switchFragment(tabIndex: Int) {
        when (tabIndex) {
            1 -> {
                if (currentFragment !is EstablishmentFragment) {
                    val b = Bundle()
                    b.putBoolean(AppConstants.intentSingleSelection, true)
                    b.putString(AppConstants.intentModuleName, AppConstants.captureLabel)
                    currentFragment = EstablishmentFragment().apply { arguments = b }
                }
            }

            2 -> {
                if (currentFragment !is ContactListFragment) {
                    val b = Bundle()
                    b.putString(AppConstants.intentPageName, AppConstants.captureKey)
                    b.putString(AppConstants.intentModuleName, AppConstants.captureLabel)
                    b.putString(AppConstants.intentEstablishId, this@CaptureHostFragment.establishmentId)
                    b.putBoolean(AppConstants.intentIsFromGroup, isGroup)
                    currentFragment = ContactListFragment().apply { arguments = b }
                }
            }

            3 -> {
                // Unlike showPelreLinFragment, this bundle carries no captureId and no copy,
                // edit or draft flags.
                if (currentFragment !is PelreLinFragment) {
                    val b = Bundle()
                    b.putInt(AppConstants.intentReportId, reportId)
                    b.putInt(AppConstants.intentContactId, contactMasterId)
                    b.putInt(AppConstants.intentIsOffline, mode)
                    b.putString(AppConstants.intentEstablishId, establishmentId)
                    b.putBoolean(AppConstants.intentIsFromGroup, isGroup)
                    currentFragment = PelreLinFragment().apply { arguments = b }
                }
            }
        }

        // The replace runs for every index, so the fragment held in currentFragment is the one
        // shown when updateTabColors reads it.
        childFragmentManager.commit {
            replace(R.id.maincapture_frame, currentFragment!!)
        }
        updateTabColors()
    }

    /**
     * With the contact list, the establishment tab turns green and the contact tab takes the
     * active look. With PelreLin, both earlier tabs turn green and the PelreLin tab takes the
     * active look. Any other fragment, including the establishment picker, leaves the tabs
     * unchanged. With a null context, backgrounds become null and text colours stay as they were.
     */
    fun updateTabColors() {

        if(currentFragment is ContactListFragment){

            binding.topTabs.establishmentTab.background = context?.let { ContextCompat.getDrawable(it, R.drawable.drawable_topview_green) }
            context?.let { binding.topTabs.establishmentLabel.setTextColor(ContextCompat.getColor(it, R.color.topviewgreen_txtColor)) }

            binding.topTabs.contactTab.background = context?.let { ContextCompat.getDrawable(it, R.drawable.drawable_topcaptureview) }
            context?.let { binding.topTabs.contactLabel.setTextColor(ContextCompat.getColor(it, R.color.color_tab_color)) }
            context?.let { binding.topTabs.contactTab.setTextColor(ContextCompat.getColor(it, R.color.color_text_white)) }

        } else  if(currentFragment is PelreLinFragment){

            binding.topTabs.establishmentTab.background = context?.let { ContextCompat.getDrawable(it, R.drawable.drawable_topview_green) }
            context?.let { binding.topTabs.establishmentLabel.setTextColor(ContextCompat.getColor(it, R.color.topviewgreen_txtColor)) }


            binding.topTabs.contactTab.background = context?.let { ContextCompat.getDrawable(it, R.drawable.drawable_topview_green) }
            context?.let { binding.topTabs.contactLabel.setTextColor(ContextCompat.getColor(it, R.color.topviewgreen_txtColor)) }
            context?.let { binding.topTabs.contactTab.setTextColor(ContextCompat.getColor(it, R.color.color_text_white)) }

            binding.topTabs.pelreLinTab.background = context?.let { ContextCompat.getDrawable(it, R.drawable.drawable_topcaptureview) }
            context?.let { binding.topTabs.pelreLinLabel.setTextColor(ContextCompat.getColor(it, R.color.color_tab_color)) }
            context?.let { binding.topTabs.pelreLinTab.setTextColor(ContextCompat.getColor(it, R.color.color_text_white)) }
        }
    }

    /**
     * Always builds a new PelreLinFragment from the current fields, adding captureId and the copy
     * and edit flags, with the offline-draft flag fixed at false; callers must set the fields
     * first.
     */
    fun showPelreLinFragment() {
        val bundle = Bundle().apply {
            putInt(AppConstants.intentCaptureId, captureId)
            putInt(AppConstants.intentReportId, reportId)
            putInt(AppConstants.intentContactId, contactMasterId)
            putInt(AppConstants.intentIsOffline, mode)
            putString(AppConstants.intentEstablishId, establishmentId)
            putBoolean(AppConstants.intentIsFromGroup, isGroup)
            putBoolean(AppConstants.intentFromCopy, isCopy)
            putBoolean(AppConstants.intentFromEdit, isEdit)
            putBoolean(AppConstants.intentDraftOffline, false)
        }
        currentFragment = PelreLinFragment().apply { arguments = bundle }
        childFragmentManager.commit { replace(R.id.maincapture_frame, currentFragment!!) }
        updateTabColors()
    }
    /**
     * Acts only while PelreLin is the current child; with any other fragment, or none, the call
     * does nothing.
     */
    fun refreshPelreLin(){
        if(currentFragment is PelreLinFragment){
            (currentFragment as PelreLinFragment).resetState()
        }

    }

    override fun clearViewCache() {
        cache.clear()
    }

    /**
     * Empties the cache once the superclass has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
