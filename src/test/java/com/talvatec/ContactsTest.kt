/*
 * Robolectric tests of the contact screens, run against the in-memory backend in server.data. They
 * cover picking from the contact list tabs, editing and adding contacts and groups, storing a
 * contact offline, and downloading contacts for offline picking. They also cover default contacts
 * for the user's group, activities and establishments, and the add-more, assign, transfer,
 * status-filter and offline-form screens. Helpers launch each screen with the extras its caller
 * would send, find rows by the name they show, and feed a picker's result back to its caller with
 * receiveResult, as the framework would. Outcomes are checked in server.data records, the app
 * database, preferences and result intents.
 */
package com.talvatec

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.activitylist.ActivityListAdapter
import app.activitylist.SettingsFragment
import app.data.OfflineStore
import app.db.ContactDbHelper
import app.constants.AppConstants
import app.constants.AppUtils
import app.contact.ContactListAdapter
import app.contact.ContactListFragment
import app.databinding.ContactRowBinding2
import app.databinding.ImageTextBinding2
import app.questionnaire.watch.QuestionAdapter
import app.ui.contacts.DownloadContactDialog
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.addcontact.AddContactActivity
import com.app.magnitudegoldkotlin.ui.addgroup.AddGroupActivity
import com.app.magnitudegoldkotlin.ui.contact.ContactListNewActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.AssignToContactSelectActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactMainActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectActivitiesActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectEstablishmentActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectGroupActivity
import com.app.magnitudegoldkotlin.ui.establishmentuser.EstablishmentUserActivity
import com.app.magnitudegoldkotlin.ui.establishstatus.EstablishmentStatusFilterActivity
import com.app.magnitudegoldkotlin.ui.mobilist.MobieListActivity
import com.app.magnitudegoldkotlin.ui.notificationlist.ActivityActivitiesSelection
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.TransparentAddGroupActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.microsoft.identity.common.java.util.h_2
import com.talvatec.data.ActivityEstablishment
import com.talvatec.data.ActivityEstablishmentUser
import com.talvatec.data.StatusListModel
import com.talvatec.data.Model_AdvanceFilter
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ContactsTest : AppTest() {
    /**
     * Runs the main looper's tasks that fall due within the next 300 ms of simulated time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * The single element of the backend array [list] whose [member] equals [id]. It throws when
     * none or more than one matches.
     */
    private fun record(list: String, member: String, id: Int): JsonObject =
        server.data.getAsJsonArray(list).map { it.asJsonObject }.single { it.get(member).asInt == id }

    /**
     * Runs [query] on the app's database and returns the first column of the first row as an Int.
     */
    private fun column(query: String): Int = TalvaTecApp.database!!.rawQuery(query, null).use { it.moveToFirst(); it.getInt(0) }

    /** A signed-in user on the first activity, as the home screen leaves them. */
    private fun signedIn() {
        home()
        // Activity id 1 is stored in preferences after the home screen has started.
        AppUtils.putPreference(app, AppConstants.activityIdKey, 1)
    }

    /** The contact picker as the capture form opens it. */
    private fun picker(): ContactListNewActivity {
        // The picker is opened in edit-contact mode for establishment "201".
        val intent = Intent(app, ContactListNewActivity::class.java)
            .putExtra(AppConstants.intentPelreLinEditContact, true)
            .putExtra(AppConstants.intentEstablishId, "201")
        return launch(ContactListNewActivity::class.java, intent)
    }

    private fun contactList(picker: ContactListNewActivity): ContactListFragment {
        var found: ContactListFragment? = null
        // The fragment can attach after launch, so the wait polls the fragment manager; idle()
        // then lets its lists load.
        waitFor { found = picker.supportFragmentManager.fragments.filterIsInstance<ContactListFragment>().firstOrNull(); found != null }
        idle()
        return found!!
    }

    /** The rows of a contact list tab, by the name they show. */
    private fun contactRows(list: RecyclerView): Map<String, ContactListAdapter.ContactViewHolder> {
        // Waits for at least one row. Only rows with a holder after layout are included, and when
        // a name repeats, the last row wins.
        waitFor { list.adapter?.itemCount ?: 0 > 0 }
        idle()
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) as? ContactListAdapter.ContactViewHolder }
            .associateBy { it.binding.nameText.text.toString() }
    }

    /** The rows of a checkable contact list (the default-contact and assign-to pickers), by name. */
    private fun checkRows(list: RecyclerView): Map<String, ContactRowBinding2> {
        waitFor { list.adapter?.itemCount ?: 0 > 0 }
        idle()
        // Rows whose binding is not a ContactRowBinding2 are dropped, leaving the checkable
        // contact rows.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .mapNotNull { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? ContactRowBinding2 }.associateBy { it.nameText.text.toString() }
    }

    /** Types [text] into the question form's row [position]. */
    private fun answer(list: RecyclerView, position: Int, text: String) {
        waitFor { list.adapter?.itemCount ?: 0 > position }
        idle()
        // A text question row is either a detail holder or a long-text holder; any other holder
        // fails the cast.
        when (val row = list.findViewHolderForAdapterPosition(position)) {
            is QuestionAdapter.DetailTextHolder -> row.binding.ct10EditText.setText(text)
            else -> (row as QuestionAdapter.LongTextHolder).binding.answerInput.setText(text)
        }
    }

    /** Runs the generic contact picker [intent] asks for, checks [names] (by tapping [tap] of their rows) and returns its result to [caller]. */
    private fun pick(caller: Activity, intent: Intent, vararg names: String, tap: (ContactRowBinding2) -> android.view.View = { it.rowLayout }) {
        // Fails unless the caller started the generic picker. getValue below fails for any name
        // that is not listed.
        assertEquals(DefaultContactSelectActivity::class.java.name, intent.component!!.className)
        val picker = launch(DefaultContactSelectActivity::class.java, intent)
        val rows = checkRows(picker.binding.recyclerView)
        // Each name is checked by tapping the view that [tap] picks out of its row, which is the
        // whole row unless a test passes another view.
        names.forEach { tap(rows.getValue(it)).performClick() }
        shadowOf(picker).clickMenuItem(R.id.action_done)
        // The picker's result is delivered against the same intent the caller started, as the
        // framework would.
        shadowOf(caller).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
    }

    private fun settings(): SettingsFragment {
        val home = home()
        AppUtils.putPreference(app, AppConstants.activityIdKey, 1)
        // Page 1 of the home pager holds the settings tab.
        home.binding.viewPager.currentItem = 1
        idle()
        return home.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    }

    @Test
    fun thePickerReturnsTheContactOrGroupTappedOnEitherTab() {
        signedIn()
        val picker = picker()
        contactRows(contactList(picker).getAllContactFragment().binding.recyclerView).getValue("Depot Managers").binding.rootLayout.performClick()
        waitFor { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(30, shadowOf(picker).resultIntent.getIntExtra(AppConstants.intentContactId, 0))
        assertTrue(shadowOf(picker).resultIntent.getBooleanExtra(AppConstants.intentIsFromGroup, false))

        val again = picker()
        val list = contactList(again)
        // Page 1 of the list's own pager is the recent-contacts tab.
        list.binding.pager.currentItem = 1
        idle()
        contactRows(list.mRecentContactFragment.binding.recyclerView).getValue("Bob Builder").binding.rootLayout.performClick()
        waitFor { again.isFinishing }
        assertEquals(8, shadowOf(again).resultIntent.getIntExtra(AppConstants.intentContactId, 0))
    }

    @Test
    fun thePickerStillPicksAfterTheDeviceIsRotated() {
        signedIn()
        val intent = Intent(app, ContactListNewActivity::class.java)
            .putExtra(AppConstants.intentPelreLinEditContact, true)
            .putExtra(AppConstants.intentEstablishId, "201")
        val screen = Robolectric.buildActivity(ContactListNewActivity::class.java, intent).setup()
        contactRows(contactList(screen.get()).getAllContactFragment().binding.recyclerView)
        screen.recreate()
        idle()
        // screen.get() now gives the new activity instance, and the last ContactListFragment it
        // lists is used.
        val list = screen.get().supportFragmentManager.fragments.filterIsInstance<ContactListFragment>().last()
        contactRows(list.getAllContactFragment().binding.recyclerView).getValue("Depot Managers").binding.rootLayout.performClick()
        waitFor { screen.get().isFinishing }
        assertEquals(30, shadowOf(screen.get()).resultIntent.getIntExtra(AppConstants.intentContactId, 0))
    }

    @Test
    fun aRowsEditIconOpensItsEditorOnceConfirmedAndAddingNeedsTheNetwork() {
        signedIn()
        val picker = picker()
        val list = contactList(picker)
        val rows = contactRows(list.getAllContactFragment().binding.recyclerView)
        rows.getValue("Depot Managers").binding.avatarImage.performClick()
        assertEquals(picker.getString(R.string.contactlist_editconfirmation), message())
        confirm()
        val group = next(picker)
        assertEquals(AddGroupActivity::class.java.name, group.component!!.className)
        assertEquals(30, group.getIntExtra(AppConstants.intentContactId, 0))
        rows.getValue("Bob Builder").binding.avatarImage.performClick()
        confirm()
        val contact = next(picker)
        val edit = launch(AddContactActivity::class.java, contact)
        waitFor { edit.binding.recyclerView.adapter != null }
        idle()
        // Row 0 of the edit form holds the contact's name.
        val name = (edit.binding.recyclerView.findViewHolderForAdapterPosition(0) as QuestionAdapter.LongTextHolder).binding.answerInput
        assertEquals("Bob Builder", name.text.toString())
        name.setText("Bob Mason")
        edit.binding.submitButton.performClick()
        assertEquals(edit.getString(R.string.msg_contactuploUpdatedatasucess), message())
        confirm()
        // The backend stores the name as answer "501" of contact 8.
        assertEquals("Bob Mason", record("contacts", "ContactMasterId", 8).getAsJsonObject("Answers").get("501").asString)
        shadowOf(picker).receiveResult(contact, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        // The editor's result, once handed back, finishes the picker.
        assertTrue(picker.isFinishing)

        // Offline, the add button shows a message instead of opening the form.
        goOffline()
        val offline = picker()
        contactList(offline).binding.addButton.performClick()
        assertEquals(offline.getString(R.string.msg_valid_crate_contact), message())
    }

    @Test
    fun aNewContactOpensTheFormAndAnEmailAlreadyKnownUpdatesThatContact() {
        signedIn()
        val add = launch(AddContactActivity::class.java, Intent(app, AddContactActivity::class.java).putExtra(AppConstants.intentEstablishId, "201"))
        answer(add.binding.recyclerView, 0, "Carol Day")
        answer(add.binding.recyclerView, 1, "carol-at-example")
        add.binding.submitButton.performClick()
        assertEquals("Please enter valid Email.", message())
        confirm()
        answer(add.binding.recyclerView, 1, "carol@example.com")
        add.binding.submitButton.performClick()
        assertEquals(add.getString(R.string.msg_contactuploaddatasucess), message())
        confirm()
        val form = next(add)
        assertEquals(PelreLinActivity::class.java.name, form.component!!.className)
        // The new contact's id is read from the form's intent and looked up on the backend.
        assertEquals("Carol Day", record("contacts", "ContactMasterId", form.getIntExtra(AppConstants.intentContactId, 0)).getAsJsonObject("Answers").get("501").asString)

        val contacts = server.data.getAsJsonArray("contacts").size()
        val again = launch(AddContactActivity::class.java)
        answer(again.binding.recyclerView, 0, "Robert Builder")
        // This address differs from the stored one only in letter case, yet it is matched to the
        // existing contact.
        answer(again.binding.recyclerView, 1, "BOB@example.com")
        again.binding.submitButton.performClick()
        assertEquals("Bob Builder already has this e-mail address. Update Bob Builder instead?", message())
        confirm()
        assertEquals(again.getString(R.string.msg_contactuploUpdatedatasucess), message())
        confirm()
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        // The existing contact 8 takes the new name rather than a new contact being created.
        assertEquals("Robert Builder", record("contacts", "ContactMasterId", 8).getAsJsonObject("Answers").get("501").asString)
        assertEquals(contacts, server.data.getAsJsonArray("contacts").size())
    }

    @Test
    fun offlineANewContactIsStoredOnTheDevice() {
        val home = home()
        idle()
        // Opening an activity stores its capture and contact questions for offline use.
        val list = home.activityfragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        (list.findViewHolderForAdapterPosition(0) as ActivityListAdapter.ActivityViewHolder).rowActivitylistbinding.maincontainer.performClick()
        next(home)
        // Waits until questions of form type choiceOne are stored.
        waitFor { column("select count(*) from FormQuestion where FormTypeId=${AppConstants.choiceOne}") > 0 }
        goOffline()
        val add = launch(AddContactActivity::class.java)
        answer(add.binding.recyclerView, 0, "Dan Field")
        add.binding.submitButton.performClick()
        assertEquals(add.getString(R.string.msg_contactuploaddatasucess), message())
        assertEquals(1, column("select count(*) from OfflineContact"))
        assertEquals(1, column("select count(*) from OfflineContactDetail where Answer='Dan Field'"))
        assertEquals(1, column("select count(*) from ContactDetails where IsOffline=1 and Detail='Dan Field'"))
        // The picker lists the contact stored on the device once.
        val picker = launch(DefaultContactSelectActivity::class.java)
        assertEquals(listOf("Dan Field"), picker.adapterContactList.contacts.map { it.name })
    }

    @Test
    fun aNewGroupTakesItsMembersFromThePickerAndAnEditedOneLosesTheRemovedMember() {
        signedIn()
        val list = contactList(picker())
        list.binding.scanButton.performClick()
        // The list's scanButton opens the group editor; the intent it started is launched here.
        val add = launch(AddGroupActivity::class.java, next(list.requireActivity()))
        answer(add.binding.selectedList, 0, "Night Shift")
        shadowOf(add).clickMenuItem(R.id.action_contact)
        // Two names are checked in the generic picker, and both land in usersList.
        pick(add, next(add), "Alex Smith", "Bob Builder")
        assertEquals(2, add.binding.usersList.adapter!!.itemCount)
        add.binding.doneButton.performClick()
        assertEquals(add.getString(R.string.msg_groupuploaddatasucess), message())
        confirm()
        val form = next(add)
        assertEquals(PelreLinActivity::class.java.name, form.component!!.className)
        assertTrue(form.getBooleanExtra(AppConstants.intentIsFromGroup, false))
        val group = record("contactGroups", "ContactGroupId", form.getIntExtra(AppConstants.intentContactId, 0))
        assertEquals("Night Shift", group.get("Name").asString)
        // The members are stored in the order 7, 8.
        assertEquals(listOf(7, 8), group.getAsJsonArray("Members").map { it.asInt })
        val found = contactList(picker()).getAllContactFragment().binding.recyclerView
        waitFor { found.adapter != null }
        // mFilterList holds the adapter's current rows; the new group is found there by name and
        // group flag.
        assertTrue((found.adapter as ContactListAdapter).mFilterList.any { it.name == "Night Shift" && it.isGroup })

        val edit = launch(AddGroupActivity::class.java, Intent(app, AddGroupActivity::class.java).putExtra(AppConstants.intentContactId, 30))
        waitFor { edit.binding.usersList.adapter?.itemCount == 2 }
        idle()
        edit.binding.usersList.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        val bob = (edit.binding.usersList.findViewHolderForAdapterPosition(1) as groups.ContactListAdapter.ContactViewHolder)
        // The second listed member's checkbox is tapped to drop it from the group.
        bob.itemView.findViewById<android.widget.CheckBox>(R.id.row_multi_chkbox)!!.performClick()
        edit.binding.doneButton.performClick()
        assertEquals(edit.getString(R.string.msg_groupuploUpdatedatasucess), message())
        confirm()
        assertEquals(listOf(7), record("contactGroups", "ContactGroupId", 30).getAsJsonArray("Members").map { it.asInt })
    }

    @Test
    fun downloadedContactsArePickedOffline() {
        val settings = settings()
        settings.mBinding.panelFive.performClick()
        val fragments = settings.requireActivity().supportFragmentManager
        fragments.executePendingTransactions()
        val dialog = fragments.findFragmentByTag("DownloadContactDialog") as DownloadContactDialog
        // The dialog is found by its tag right after the transaction, then polled until it is no
        // longer added.
        waitFor { !dialog.isAdded }
        val total = server.data.getAsJsonArray("contacts").size() + server.data.getAsJsonArray("contactGroups").size()
        // The stored total is the backend's contacts plus its groups.
        assertEquals(total, AppUtils.getPreference<Int>(app, AppConstants.totalContactKey, 0))
        assertTrue(AppUtils.getPreference(app, AppConstants.lastServerDateKey, "").toString().isNotEmpty())
        // One distinct (ContactMasterId, IsGroup) pair per downloaded contact or group, leaving
        // out id 0 and rows with QuestionId -1.
        assertEquals(total, column("select count(*) from (select distinct ContactMasterId, IsGroup from ContactDetails where ContactMasterId != 0 and QuestionId != -1)"))
        assertEquals(2, column("select count(*) from GroupsContact where GroupMasterId=30"))

        goOffline()
        val picker = picker()
        contactRows(contactList(picker).getAllContactFragment().binding.recyclerView).getValue("Bob Builder").binding.rootLayout.performClick()
        assertEquals(8, shadowOf(picker).resultIntent.getIntExtra(AppConstants.intentContactId, 0))
    }

    @Test
    fun theGroupsDefaultContactIsSetFromThePickerAndRemoved() {
        val settings = settings()
        settings.mBinding.rowThree.performClick()
        val main = launch(DefaultContactMainActivity::class.java, next(settings.requireActivity()))
        main.binding.btnGroup.performClick()
        val group = launch(DefaultContactSelectGroupActivity::class.java, next(main))
        assertEquals("Field Team", group.binding.tvGroupName.text.toString())
        group.binding.tvContactName.performClick()
        // The tap lambda picks the checkbox rather than the whole row.
        pick(group, next(group), "Bob Builder") { it.checkBox }
        assertEquals("Bob Builder", group.binding.tvContactName.text.toString())
        group.binding.btnSave.performClick()
        waitFor { group.isFinishing }
        assertEquals(8, record("users", "UserId", 101).get("DefaultContactId").asInt)
        assertEquals(8, column("select ContactId from UserInfo where UserId=101"))

        // Launched without extras, the screen still shows the saved default contact.
        val again = launch(DefaultContactSelectGroupActivity::class.java)
        assertEquals("Bob Builder", again.binding.tvContactName.text.toString())
        again.binding.removeContact.performClick()
        confirm()
        waitFor { again.isFinishing }
        assertEquals(0, record("users", "UserId", 101).get("DefaultContactId").asInt)
    }

    @Test
    fun activitiesAndEstablishmentsTakeTheirOwnDefaultContacts() {
        signedIn()
        val activities = launch(DefaultContactSelectActivitiesActivity::class.java)
        // Waits for the adapter, then idles so row 0 has a holder and a binding.
        val row = activities.binding.recyclerView.let { waitFor { it.adapter != null }; idle(); DataBindingUtil.getBinding<ImageTextBinding2>(it.findViewHolderForAdapterPosition(0)!!.itemView)!! }
        assertEquals("Site Inspection", row.activityNameText.text.toString())
        row.contactLayout.performClick()
        pick(activities, next(activities), "Depot Managers")
        assertEquals("Depot Managers", row.defaultContactNameText.text.toString())
        activities.binding.button.performClick()
        waitFor { activities.isFinishing }
        assertEquals(30, record("activities", "ActivityId", 1).get("DefaultContactId").asInt)
        assertTrue(record("activities", "ActivityId", 1).get("IsGroup").asBoolean)
        assertEquals(30, column("select ContactId from Activity where ActivityId=1"))

        val establishments = launch(DefaultContactSelectEstablishmentActivity::class.java)
        // The title tap opens the activity selection, whose result decides which establishments
        // are listed.
        establishments.binding.titleText.performClick()
        val choose = next(establishments)
        val selection = launch(ActivityActivitiesSelection::class.java, choose)
        idle()
        // The first activity is checked and the selection confirmed.
        selection.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        selection.mBinding.button.performClick()
        shadowOf(establishments).receiveResult(choose, shadowOf(selection).resultCode, shadowOf(selection).resultIntent)
        waitFor { establishments.establishmentAdapter != null }
        idle()
        val north = DataBindingUtil.getBinding<ImageTextBinding2>(establishments.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals("North Depot", north.activityNameText.text.toString())
        north.contactLayout.performClick()
        pick(establishments, next(establishments), "Alex Smith")
        establishments.binding.button.performClick()
        waitFor { establishments.isFinishing }
        assertEquals(7, activityEstablishment(201).get("DefaultContactId").asInt)
        assertEquals(7, column("select ContactId from Establishment where EstablishmentId=201"))
    }

    /**
     * The establishment [id] inside activity 1's Establishments array on the backend. It throws
     * unless exactly one matches.
     */
    private fun activityEstablishment(id: Int): JsonObject =
        record("activities", "ActivityId", 1).getAsJsonArray("Establishments").map { it.asJsonObject }.single { it.get("EstablishmentId").asInt == id }

    @Test
    fun theGenericPickerGoesOnToAddMoreWithTheOpenedContactChecked() {
        signedIn()
        val intent = Intent(app, DefaultContactSelectActivity::class.java)
            .putExtra(AppConstants.isAddMoreKey, true).putExtra(AppConstants.intentContactId, 7)
        val picker = launch(DefaultContactSelectActivity::class.java, intent)
        checkRows(picker.binding.recyclerView).getValue("Bob Builder").rowLayout.performClick()
        shadowOf(picker).clickMenuItem(R.id.action_done)
        val addMore = next(picker)
        assertEquals(TransparentAddGroupActivity::class.java.name, addMore.component!!.className)
        assertEquals("7,8", addMore.getStringExtra(AppConstants.selectedSingleContactId))
    }

    @Test
    fun anAssignQuestionTakesTheCheckedContactsName() {
        signedIn()
        val question = QuestionModel().apply { questionId = 900; questionTypeId = 21 }
        val assign = launch(AssignToContactSelectActivity::class.java,
            Intent(app, AssignToContactSelectActivity::class.java).putExtra(AppConstants.intentQuestionModel, Gson().toJson(question)))
        // The name text is tapped rather than the whole row.
        checkRows(assign.binding.recyclerView).getValue("Bob Builder").nameText.performClick()
        shadowOf(assign).clickMenuItem(R.id.action_done)
        val answer = Gson().fromJson(shadowOf(assign).resultIntent.getStringExtra(AppConstants.intentQuestionModel), QuestionModel::class.java)
        assertEquals("Bob Builder", answer.answer)
        assertEquals(8, answer.selectedContactModel!!.id)
    }

    @Test
    fun aTransferOffersTheEstablishmentsOtherUsersAndTheFilterItsStoredOnes() {
        signedIn()
        val transfer = launch(EstablishmentUserActivity::class.java, Intent(app, EstablishmentUserActivity::class.java)
            .putExtra(AppConstants.intentModuleName, AppConstants.transferKey)
            .putExtra(AppConstants.intentSelectedEstablishmentId, "201")
            .putExtra(AppConstants.intentReportIdModel, Gson().toJson(OutDataModel())))
        waitFor { transfer.isFinishing }
        assertEquals("102", shadowOf(transfer).resultIntent.getStringExtra(AppConstants.intentSelectedUserId))

        // deepCopy lets the extra user be added without changing the backend's own array.
        val stored = server.data.getAsJsonArray("activities")[0].asJsonObject.getAsJsonArray("EstablishmentUsers").deepCopy()
        stored.add(Gson().toJsonTree(ActivityEstablishmentUser(establishmentId = 201, userId = 12, userName = "kim", name = "Kim Lee")))
        // Saved through OfflineStore, so the screen reads three users for establishment 201.
        OfflineStore.saveEstablishmentUsers(Gson().fromJson(stored, object : TypeToken<ArrayList<ActivityEstablishmentUser>>() {}.type))
        // The filter's chosen user 1021 is none of these; its id holds 102 as a part, not as an id.
        val filter = Model_AdvanceFilter().apply { establishmentID = "201"; establishmentUserID = "1021" }
        val users = launch(EstablishmentUserActivity::class.java, Intent(app, EstablishmentUserActivity::class.java)
            .putExtra(AppConstants.intentModuleName, AppConstants.advancedFilterPageKey)
            .putExtra(AppConstants.advancedFilterModelDataKey, Gson().toJson(filter)))
        idle()
        assertEquals(3, users.adapterEstablishmentList!!.itemCount)
        users.mBinding.button.performClick()
        assertEquals("0", shadowOf(users).resultIntent.getStringExtra(AppConstants.intentSelectedUserId))
    }

    @Test
    fun theStatusFilterSelectsEveryStatusOfTheEstablishment() {
        signedIn()
        // What the app stores from the activity's establishment list (GetEstablishmentByActivity_V2).
        val activity = record("activities", "ActivityId", 1)
        // The backend JSON arrays are converted with Gson type tokens into the model lists that
        // are stored.
        h_2.K(1, Gson().fromJson(activity.getAsJsonArray("Establishments"), object : TypeToken<ArrayList<ActivityEstablishment>>() {}.type))
        ContactDbHelper.insertStatusLists(1, Gson().fromJson(activity.getAsJsonArray("StatusIcons"), object : TypeToken<ArrayList<StatusListModel>>() {}.type))
        val filter = launch(EstablishmentStatusFilterActivity::class.java, Intent(app, EstablishmentStatusFilterActivity::class.java)
            .putExtra(AppConstants.intentModuleName, AppConstants.advancedFilterPageKey)
            .putExtra(AppConstants.intentEstablishId, "201")
            .putExtra(AppConstants.advancedFilterModelDataKey, Gson().toJson(Model_AdvanceFilter())))
        filter.binding.selectAllCheck.performClick()
        filter.binding.doneButton.performClick()
        assertEquals("1,2", shadowOf(filter).resultIntent.getStringExtra(AppConstants.intentSelectedStatusUserId))
    }

    @Test
    fun theOfflineFormListShowsTheActivitysStoredFormsAndSearchesThem() {
        signedIn()
        for ((activity, text) in listOf(1 to "North Depot visit", 1 to "South Depot visit", 2 to "Head Office survey")) {
            val row = ContentValues()
            for (name in listOf("AnswerStatus", "CaptureDate", "ContactDetails", "ContactGropName", "CreatedOn", "FormType", "Latitude",
                    "Longitude", "MobiLink", "ReportId", "SmileType", "UserName", "UpdatedOn")) row.put(name, "")
            row.put("ActivityId", activity)
            row.put("DisplayText", text)
            // The establishment name is the text before " visit", for example "North Depot".
            row.put("EstablishmentName", text.substringBefore(" visit"))
            // Nothing in the app writes this table's rows (they come with the mobi forms), so the test stores them.
            TalvaTecApp.database!!.insert("Mobilist", null, row)
        }
        val list = launch(MobieListActivity::class.java)
        assertEquals(2, list.adapter!!.itemCount)
        // A Filter publishes its results through the main looper, so idle() runs before the count
        // is read.
        list.adapter!!.filter.filter("south")
        idle()
        assertEquals(1, list.adapter!!.itemCount)
    }
}
