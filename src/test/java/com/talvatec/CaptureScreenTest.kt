/*
 * Drives the capture screen under Robolectric the way a user reaches it. The home screen's first
 * activity tile is clicked, and the intent it starts is launched as CaptureMainActivity. Its
 * CaptureHostFragment then swaps child fragments from the establishment picker to the contact
 * picker and on to the PelreLinFragment form. Tests change the fake server's JSON in server.data
 * before anything is launched, so the app loads the altered activity, establishments or user. The
 * helpers wait for fragments and rows to appear, drain the main looper, then click rows by the
 * text they show. Asserts read fragment arguments, started intents, dialog messages and the local
 * database.
 */
package com.talvatec

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.activitylist.ActivityListAdapter
import app.capture.host.CaptureHostFragment
import app.constants.AppConstants
import app.constants.AppUtils
import app.contact.ContactListAdapter
import app.contact.ContactListFragment
import app.establishment.EstablishmentAdapter
import app.establishment.EstablishmentFragment
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.CommonActivity
import com.app.magnitudegoldkotlin.ui.addcontact.AddContactActivity
import com.app.magnitudegoldkotlin.ui.addgroup.AddGroupActivity
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.app.magnitudegoldkotlin.ui.tellus.StartTellUsActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class CaptureScreenTest : AppTest() {
    /**
     * Runs main-looper tasks due within the next 300 ms of virtual time, so posted work such as
     * list layout and fragment transactions is done before views are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * Returns the live JsonObject of the one activity with this ActivityId; single throws on no
     * match or several, and edits to the result change what the server returns.
     */
    private fun activity(id: Int): JsonObject =
        server.data.getAsJsonArray("activities").map { it.asJsonObject }.single { it.get("ActivityId").asInt == id }

    /** The capture screen that the home screen's first tile opens, as a user opens it. */
    private fun capture(): CaptureMainActivity {
        val home = home()
        idle()
        // The idle above lets the list lay out its rows; an unbound row 0 gives a null holder and
        // the cast fails.
        val list = home.activityfragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        (list.findViewHolderForAdapterPosition(0) as ActivityListAdapter.ActivityViewHolder).rowActivitylistbinding.maincontainer.performClick()
        // The click only starts an intent, which the test reads with next; launching that intent
        // is what opens the capture screen.
        return launch(CaptureMainActivity::class.java, next(home))
    }

    /**
     * Polls the host's child fragments until one of type T is attached, then idles so its views
     * are filled; reified lets filterIsInstance check T at run time, and the lambda stores its
     * match in found so the waited-for fragment is the one returned.
     */
    private inline fun <reified T : Fragment> step(host: Fragment): T {
        var found: T? = null
        waitFor { found = host.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull(); found != null }
        idle()
        return found!!
    }

    /**
     * The cast throws if the capture screen's current fragment is not the host.
     */
    private fun host(capture: CaptureMainActivity) = capture.currentFragment as CaptureHostFragment

    private fun pick(establishments: EstablishmentFragment, name: String) {
        val rows = establishments.binding.draftList
        // Scans every adapter position for the one title equal to name; all rows must be bound,
        // since an unbound one gives a null holder and the cast throws, and single throws if the
        // name is missing or repeated.
        val position = (0 until rows.adapter!!.itemCount).single {
            (rows.findViewHolderForAdapterPosition(it) as EstablishmentAdapter.EstablishmentViewHolder).binding.titleText.text == name
        }
        (rows.findViewHolderForAdapterPosition(position) as EstablishmentAdapter.EstablishmentViewHolder).binding.rootLayout.performClick()
        // A row click only marks the row; the select button commits the choice.
        establishments.binding.selectDraftButton.performClick()
    }

    /** The rows of a contact list tab, by the name they show. */
    private fun contactRows(list: RecyclerView): Map<String, ContactListAdapter.ContactViewHolder> {
        // Elvis binds tighter than the comparison, so a missing adapter counts as 0 rows and
        // waiting goes on.
        waitFor { list.adapter?.itemCount ?: 0 > 0 }
        idle()
        // The safe cast drops positions without a bound ContactViewHolder; if two rows show the
        // same name, associateBy keeps the later one.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) as? ContactListAdapter.ContactViewHolder }
            .associateBy { it.binding.nameText.text.toString() }
    }

    @Test
    fun tabsFollowTheActivitysModulesAndTheBellOpensNotifications() {
        // Marks the second module of activity 1 deleted before the screen loads it; the test then
        // expects the feedback tab to be disabled while the others stay enabled.
        activity(1).getAsJsonArray("UserModule")[1].asJsonObject.addProperty("IsDeleted", true)
        val capture = capture()
        val menu = capture.binding.navView.menu
        assertTrue(menu.findItem(R.id.navigation_capture).isEnabled)
        assertFalse(menu.findItem(R.id.navigation_feedback).isEnabled)
        assertTrue(menu.findItem(R.id.navigation_draft).isEnabled)
        assertEquals("Form", host(capture).binding.topTabs.pelreLinLabel.text.toString())
        // The header icon must start the notification list.
        capture.binding.headerIcon.performClick()
        assertEquals(NotificationListActivity::class.java.name, next(capture).component!!.className)
    }

    @Test
    fun anUnsubmittedQuestionnaireSendsPendingToRespondToTellUs() {
        home()
        // Stores activity 2 as the current one, so the directly launched screen uses it without a
        // tile click.
        AppUtils.putPreference(app, AppConstants.activityIdKey, 2)
        val capture = launch(CaptureMainActivity::class.java)
        // Setting selectedItemId runs the navigation listener as a tap would, which must start
        // StartTellUsActivity.
        capture.binding.navView.selectedItemId = R.id.navigation_pending_to_respond
        assertEquals(StartTellUsActivity::class.java.name, next(capture).component!!.className)
    }

    @Test
    fun aNewUserPicksAnEstablishmentAndAContactAndReachesTheForm() {
        val capture = capture()
        val establishments = step<EstablishmentFragment>(host(capture))
        // Activity 1 has several establishments, so the picker comes first; its emptyText is
        // expected to read Site Inspection.
        assertEquals("Site Inspection", establishments.binding.emptyText.text.toString())
        pick(establishments, "North Depot")
        val contacts = step<ContactListFragment>(host(capture))
        val list = contacts.getAllContactFragment().binding.recyclerView
        val rows = contactRows(list)
        // mFilterList holds groups as well as contacts, so the group Depot Managers is listed
        // beside the two people.
        assertTrue((list.adapter as ContactListAdapter).mFilterList.map { it.name }.containsAll(listOf("Alex Smith", "Bob Builder", "Depot Managers")))
        rows.getValue("Bob Builder").binding.rootLayout.performClick()
        val form = step<PelreLinFragment>(host(capture))
        // Bob Builder is contact 8 and North Depot is establishment "201"; the form gets the
        // contact id as an Int argument and the establishment id as a String.
        assertEquals(8, form.requireArguments().getInt(AppConstants.intentContactId))
        assertEquals("201", form.requireArguments().getString(AppConstants.intentEstablishId))
        // Picking the contact must leave two ContactDetails rows for contact 8 in the local
        // database.
        TalvaTecApp.database!!.rawQuery("select count(*) from ContactDetails where ContactMasterId=8", null).use {
            it.moveToFirst(); assertEquals(2, it.getInt(0))
        }
    }

    @Test
    fun aContactWithoutItsRequiredDetailsIsRefusedAndTheAddButtonsOpenTheirScreens() {
        val capture = capture()
        // pick fixes the type step looks for as EstablishmentFragment.
        pick(step(host(capture)), "South Depot")
        val contacts = step<ContactListFragment>(host(capture))
        // This contact's row shows its e-mail in place of a name, and tapping it must raise a
        // message naming the missing field instead of opening the form.
        contactRows(contacts.getAllContactFragment().binding.recyclerView).getValue("no.name@example.com").binding.rootLayout.performClick()
        assertEquals("Please complete no.name@example.com's Name before capturing.", message())
        assertTrue(host(capture).childFragmentManager.fragments.none { it is PelreLinFragment })
        // addButton must start the add-contact screen and scanButton the add-group screen.
        contacts.binding.addButton.performClick()
        assertEquals(AddContactActivity::class.java.name, next(capture).component!!.className)
        contacts.binding.scanButton.performClick()
        assertEquals(AddGroupActivity::class.java.name, next(capture).component!!.className)
    }

    @Test
    fun oneEstablishmentWithADefaultContactGoesStraightToTheForm() {
        val establishments = activity(1).getAsJsonArray("Establishments")
        // With only the first establishment left, and default contact 7 on it, the flow skips both
        // pickers and opens the form for contact 7.
        establishments.remove(1)
        establishments[0].asJsonObject.addProperty("DefaultContactId", 7)
        val capture = capture()
        val form = step<PelreLinFragment>(host(capture))
        assertEquals(7, form.requireArguments().getInt(AppConstants.intentContactId))
    }

    @Test
    fun withoutADefaultContactAUserWhoMayNotChangeItIsStopped() {
        activity(1).getAsJsonArray("Establishments").remove(1)
        // One establishment, no default contact and a user not allowed to change the contact: the
        // test expects a message and no child fragment in the host.
        server.data.getAsJsonArray("users")[0].asJsonObject.addProperty("AllowChangeContact", false)
        val capture = capture()
        assertEquals(capture.getString(R.string.default_contact_contactList), message())
        assertTrue(host(capture).childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun offlineTheStepsRunFromTheStoredRows() {
        // The online run loads the establishments and contacts first and waits for the contact
        // rows, before the screen is finished and the network is cut.
        val online = capture()
        pick(step(host(online)), "North Depot")
        val contacts = step<ContactListFragment>(host(online))
        contactRows(contacts.getAllContactFragment().binding.recyclerView)
        online.finish()
        goOffline()
        AppUtils.putPreference(app, AppConstants.activityIdKey, 1)
        val capture = launch(CaptureMainActivity::class.java)
        val establishments = step<EstablishmentFragment>(host(capture))
        pick(establishments, "North Depot")
        val offlineContacts = step<ContactListFragment>(host(capture))
        // Page 1 of the pager is the recent tab, a child of the contact list fragment rather than
        // of the host, so step searches offlineContacts.
        offlineContacts.binding.pager.currentItem = 1
        idle()
        val recent = step<app.contact.RecentContactFragment>(offlineContacts)
        contactRows(recent.binding.recyclerView).getValue("Alex Smith").binding.rootLayout.performClick()
        val form = step<PelreLinFragment>(host(capture))
        // The recent tab's Alex Smith is contact 7.
        assertEquals(7, form.requireArguments().getInt(AppConstants.intentContactId))
    }

    @Test
    fun theCommonScreenHostsThePickerItsModuleNamesAndReturnsThePick() {
        // Opening and finishing the capture screen first runs the normal load of activity 1, which
        // the picker's rows come from.
        capture().finish()
        // Given the change-establishment module name, CommonActivity hosts the establishment
        // picker in its own fragment manager instead of inside a capture host.
        val intent = android.content.Intent(app, CommonActivity::class.java).putExtra(AppConstants.intentModuleName, AppConstants.changeEstablishmentKey)
        val controller = Robolectric.buildActivity(CommonActivity::class.java, intent).setup()
        val common = controller.get()
        val establishments = common.supportFragmentManager.fragments.filterIsInstance<EstablishmentFragment>().single()
        idle()
        pick(establishments, "South Depot")
        // Picking South Depot must finish the screen with RESULT_OK and its id "202" as a String
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(common).resultCode)
        assertEquals("202", shadowOf(common).resultIntent.getStringExtra(AppConstants.intentEstablishId))
    }
}
