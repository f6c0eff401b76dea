/*
 * Reacts to a server response delivered through LiveData in one of three ways, chosen by the type
 * fixed at construction. Type 0 closes the progress dialog and stores the auto-save setting. When
 * the server message handler reports a failure, it rolls back both the switch and the stored
 * value. Type 1 and every other type follow the same route for a contact picker screen: close the
 * progress dialog if asked, stop on a null or failed response, copy the returned contact list into
 * local storage, then fill or extend a paged list and re-check the chosen contact. The observer
 * reads and writes paging fields on the owning screen, such as pageNumber and an end-of-list flag,
 * so those fields carry state from one response to the next.
 */
package app.activitylist;

import android.app.Activity;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magnitudegoldkotlin.ui.defaultcontact.AssignToContactSelectActivity;
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectActivity;
import com.talvatec.R;
import com.talvatec.data.ContactModel;
import com.talvatec.data.MainModel;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.contact2.ContactListAdapter;
import app.contact2.DefaultContactAdapter;
import app.data.OfflineStore;
import app.databinding.ButtonRecyclerBinding2;
import app.db.ContactDbHelper;
import app.observers.BaseActivity;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class ContactResponseObserver implements Observer {
    // 0: auto-save toggle result, 1: assign-to contact page, 2: default contact page
    public final int type;
    /**
     * Cast in onChanged to SettingsFragment, AssignToContactSelectActivity or
     * DefaultContactSelectActivity according to type; a type and owner that do not match throw
     * ClassCastException on the first response, not at construction.
     */
    public final Object owner;
    /**
     * For type 0 this is the switch state the user chose; for the other types it decides whether
     * the progress dialog is dismissed when a response arrives.
     */
    public final boolean flag;

    /**
     * Builds the auto-save observer; type is fixed at 0, so checked is the value stored and, on
     * failure, inverted.
     */
    public ContactResponseObserver(SettingsFragment settingsFragment, boolean checked) {
        this.type = 0;
        this.owner = settingsFragment;
        this.flag = checked;
    }

    /**
     * Builds a contact page observer: type 1 selects the assign-to screen and any other value the
     * default contact screen.
     */
    public ContactResponseObserver(boolean flag, BaseActivity baseActivity, int type) {
        this.type = type;
        this.flag = flag;
        this.owner = baseActivity;
    }

    /**
     * Runs on each LiveData emission; obj is cast to MainModel in every branch, and every branch
     * returns instead of falling through to the next case.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                boolean checked = this.flag;
                MainModel mainModel = (MainModel) obj;
                int defaultPosition = SettingsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Creates the shared ProgressDialogManager on first use so the dismiss call below
                // always has an instance to work with.
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                Intrinsics.checkNotNull(progressDialogManager);
                progressDialogManager.dismissProgress(settingsFragment.getThisActivity());
                // The chosen value is stored before the response is checked, and a failure then
                // overwrites it with the opposite. After a rejected change with checked true, the
                // switch and the preference both end up false.
                AppUtils.putPreference(settingsFragment.getThisActivity(), AppConstants.autoSaveKey, checked);
                Activity thisActivity = settingsFragment.getThisActivity();
                String status = mainModel.getStatus();
                int errorCode = mainModel.getErrorCode();
                String errorText = mainModel.getErrorText();
                Intrinsics.checkNotNull(errorText);
                // Intrinsics.checkNotNull just above throws on a null error text, so this branch
                // needs that field set even on a successful response; a true result here means the
                // handler has dealt with an error status.
                if (AppUtils.handleServerMessage(thisActivity, status, errorCode, errorText)) {
                    // Revert the toggle when the server rejects the change
                    settingsFragment.getMBinding().rowEight.setChecked(!checked);
                    AppUtils.putPreference(settingsFragment.getThisActivity(), AppConstants.autoSaveKey, !checked);
                    return;
                }
                return;
            }
            case 1: {
                boolean hideProgress = this.flag;
                AssignToContactSelectActivity assignToContactSelectActivity = (AssignToContactSelectActivity) this.owner;
                MainModel mainModel = (MainModel) obj;
                int defaultFlag = AssignToContactSelectActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(assignToContactSelectActivity, "this$0");
                // Only observers built with flag true close the dialog; with false the dialog is
                // left as it is.
                if (hideProgress) {
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = new ProgressDialogManager();
                    }
                    ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                    Intrinsics.checkNotNull(progressDialogManager);
                    progressDialogManager.dismissProgress(assignToContactSelectActivity);
                }
                // A null response stops here; a failed one is reported by handleServerMessage and
                // stops too. Otherwise processing continues to the list update below.
                if (mainModel == null) {
                    return;
                }
                // String.valueOf turns a null error text into the string "null" instead of
                // throwing, unlike the auto-save branch.
                if (AppUtils.handleServerMessage(assignToContactSelectActivity, mainModel.getStatus(), mainModel.getErrorCode(), String.valueOf(mainModel.getErrorText()))) {
                    return;
                }
                // Reaching this line means the server answered with a handled status, so the
                // screen leaves offline mode.
                assignToContactSelectActivity.isOffline = false;
                Collection contactList = mainModel.getContactList();
                // ContactList feeds local storage, while Contact below feeds the visible page; the
                // two lists are handled separately and either can be empty on its own.
                if (contactList != null && !contactList.isEmpty()) {
                    int size = mainModel.getContactList().size();
                    for (int index = 0; index < size; index++) {
                        Object item = mainModel.getContactList().get(index);
                        Intrinsics.checkNotNullExpressionValue(item, "response.ContactList[i]");
                        ContactModel contactModel = (ContactModel) item;
                        // Single contacts update their stored details. Groups are saved with their
                        // group info, the deleted flag and the default status code, and their
                        // member details go to OfflineStore keyed by the group ID.
                        if (!contactModel.getIsGroup()) {
                            ContactDbHelper.saveContactDetailsUpdate(contactModel.getContactInfo(), contactModel.getID(), contactModel.getLastUsedOn(), contactModel.getName());
                        } else {
                            ContactDbHelper.saveContactDetails(contactModel.getContactGroupInfo(), contactModel.getIsDeleted(), AppConstants.defaultStatusCode, contactModel.getID(), contactModel.getLastUsedOn(), contactModel.getName());
                            OfflineStore.saveGroupContactDetails(contactModel.getID(), contactModel.getGroupContactDetails());
                        }
                    }
                    // Runs once after the whole list is saved, and only when the list had entries.
                    AppUtils.updateDefaultContacts();
                }
                // An empty page marks the end of the data; this flag then steers which of the
                // branches below is taken.
                if (mainModel.getContact().size() <= 0) {
                    assignToContactSelectActivity.reachedEnd = true;
                }
                ArrayList<ContactModel> contact = mainModel.getContact();
                String searchQuery = assignToContactSelectActivity.searchQuery;
                // A first page with no contacts hides the list and shows the empty text instead,
                // with a message that depends on whether a search query is set. Visibility 8 is
                // View.GONE and 0 is View.VISIBLE.
                if (assignToContactSelectActivity.pageNumber == 1 && (contact == null || contact.isEmpty())) {
                    ((ButtonRecyclerBinding2) assignToContactSelectActivity.getBinding()).recyclerView.setVisibility(8);
                    ((ButtonRecyclerBinding2) assignToContactSelectActivity.getBinding()).emptyText.setVisibility(0);
                    if (searchQuery.length() > 0) {
                        ((ButtonRecyclerBinding2) assignToContactSelectActivity.getBinding()).emptyText.setText(assignToContactSelectActivity.getResources().getString(R.string.msg_Search_record_not_found));
                        return;
                    } else {
                        ((ButtonRecyclerBinding2) assignToContactSelectActivity.getBinding()).emptyText.setText(assignToContactSelectActivity.getResources().getString(R.string.No_contact_found));
                        return;
                    }
                } else {
                    int currentPage = assignToContactSelectActivity.pageNumber;
                    // Later pages are merged into the existing adapter. With 20 contacts plus one
                    // trailing item the list holds 21, and removing index 20 leaves size 20. So
                    // notifyItemRemoved(20) names the slot just removed before the new page is
                    // added.
                    if (currentPage > 1 && !assignToContactSelectActivity.reachedEnd) {
                        // Drop the trailing item before appending the next page
                        ContactListAdapter contactListAdapter = assignToContactSelectActivity.adapterContactList;
                        if (contactListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        ArrayList<ContactModel> filteredList = contactListAdapter.filteredList;
                        // The list must hold at least one item here; on an empty list this remove
                        // call throws IndexOutOfBoundsException.
                        filteredList.remove(filteredList.size() - 1);
                        contactListAdapter = assignToContactSelectActivity.adapterContactList;
                        if (contactListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        contactListAdapter.notifyItemRemoved(contactListAdapter.filteredList.size());
                        contactListAdapter = assignToContactSelectActivity.adapterContactList;
                        if (contactListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        contactListAdapter.filteredList.addAll(contact);
                        RecyclerView.Adapter adapter = assignToContactSelectActivity.adapterContactList;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        adapter.notifyDataSetChanged();
                        // The page counter advances only while more data is expected.
                        assignToContactSelectActivity.pageNumber++;
                    } else if (currentPage > 1 && assignToContactSelectActivity.reachedEnd) {
                        ContactListAdapter contactListAdapter = assignToContactSelectActivity.adapterContactList;
                        if (contactListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        ArrayList<ContactModel> filteredList = contactListAdapter.filteredList;
                        filteredList.remove(filteredList.size() - 1);
                        contactListAdapter = assignToContactSelectActivity.adapterContactList;
                        if (contactListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        contactListAdapter.notifyItemRemoved(contactListAdapter.filteredList.size());
                        contactListAdapter = assignToContactSelectActivity.adapterContactList;
                        if (contactListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        contactListAdapter.filteredList.addAll(contact);
                        RecyclerView.Adapter adapter = assignToContactSelectActivity.adapterContactList;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        adapter.notifyDataSetChanged();
                    } else if (currentPage <= 1 && !assignToContactSelectActivity.reachedEnd) {
                        ((ButtonRecyclerBinding2) assignToContactSelectActivity.getBinding()).recyclerView.setVisibility(0);
                        ((ButtonRecyclerBinding2) assignToContactSelectActivity.getBinding()).emptyText.setVisibility(8);
                        // The first page is handed to showContacts and the page counter moves from
                        // 1 to 2. A first page arriving with the end flag already set matches none
                        // of the three branches and leaves the list unchanged.
                        assignToContactSelectActivity.showContacts(contact);
                        assignToContactSelectActivity.pageNumber++;
                    }
                    // Cleared after the list has been updated, for every response that did not
                    // stop at the empty first page.
                    assignToContactSelectActivity.isSearchOpen = false;
                    assignToContactSelectActivity.getSelectedContactModel();
                    // An id of 0 means nothing is preselected, so the search below is skipped.
                    if (assignToContactSelectActivity.getSelectedContactModel().getId() != 0) {
                        ContactListAdapter contactListAdapter = assignToContactSelectActivity.adapterContactList;
                        if (contactListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        // Scans the list, marks the first item whose id matches and returns at
                        // once, so any later item with the same id stays unchecked.
                        int size = contactListAdapter.filteredList.size();
                        for (int index = 0; index < size; index++) {
                            contactListAdapter = assignToContactSelectActivity.adapterContactList;
                            if (contactListAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                                throw null;
                            }
                            if (contactListAdapter.filteredList.get(index).getId() == assignToContactSelectActivity.getSelectedContactModel().getId()) {
                                contactListAdapter = assignToContactSelectActivity.adapterContactList;
                                if (contactListAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                                    throw null;
                                }
                                // After marking the item, the item animator is set to null so the
                                // notifyItemChanged below redraws that row without a change
                                // animation.
                                contactListAdapter.filteredList.get(index).setChecked(true);
                                ((ButtonRecyclerBinding2) assignToContactSelectActivity.getBinding()).recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
                                RecyclerView.Adapter adapter = assignToContactSelectActivity.adapterContactList;
                                if (adapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                                    throw null;
                                }
                                adapter.notifyItemChanged(index);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
            }
            default: {
                // Default contact screen: same steps as type 1, but the end flag is isLoading, the
                // total page count is recorded, and the first page builds a fresh adapter.
                boolean hideProgress = this.flag;
                DefaultContactSelectActivity defaultContactSelectActivity = (DefaultContactSelectActivity) this.owner;
                MainModel mainModel = (MainModel) obj;
                int defaultFlag = DefaultContactSelectActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(defaultContactSelectActivity, "this$0");
                if (hideProgress) {
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = new ProgressDialogManager();
                    }
                    ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                    Intrinsics.checkNotNull(progressDialogManager);
                    progressDialogManager.dismissProgress(defaultContactSelectActivity);
                }
                if (mainModel == null) {
                    return;
                }
                if (AppUtils.handleServerMessage(defaultContactSelectActivity, mainModel.getStatus(), mainModel.getErrorCode(), String.valueOf(mainModel.getErrorText()))) {
                    return;
                }
                defaultContactSelectActivity.isOffline = false;
                Collection contactList = mainModel.getContactList();
                if (contactList != null && !contactList.isEmpty()) {
                    int size = mainModel.getContactList().size();
                    for (int index = 0; index < size; index++) {
                        Object item = mainModel.getContactList().get(index);
                        Intrinsics.checkNotNullExpressionValue(item, "response.ContactList[i]");
                        ContactModel contactModel = (ContactModel) item;
                        if (!contactModel.getIsGroup()) {
                            ContactDbHelper.saveContactDetailsUpdate(contactModel.getContactInfo(), contactModel.getID(), contactModel.getLastUsedOn(), contactModel.getName());
                        } else {
                            ContactDbHelper.saveContactDetails(contactModel.getContactGroupInfo(), contactModel.getIsDeleted(), AppConstants.defaultStatusCode, contactModel.getID(), contactModel.getLastUsedOn(), contactModel.getName());
                            OfflineStore.saveGroupContactDetails(contactModel.getID(), contactModel.getGroupContactDetails());
                        }
                    }
                    AppUtils.updateDefaultContacts();
                }
                // An empty page sets isLoading, which plays the role of the end-of-list flag in
                // the branches below.
                if (mainModel.getContact().size() <= 0) {
                    defaultContactSelectActivity.isLoading = true;
                }
                // contactCount is overwritten with the server's total page count on every response
                // that gets this far.
                defaultContactSelectActivity.contactCount = mainModel.getTotalPages();
                ArrayList<ContactModel> contact = mainModel.getContact();
                String searchQuery = defaultContactSelectActivity.searchQuery;
                if (defaultContactSelectActivity.pageNumber == 1 && (contact == null || contact.isEmpty())) {
                    ((ButtonRecyclerBinding2) defaultContactSelectActivity.getBinding()).recyclerView.setVisibility(8);
                    ((ButtonRecyclerBinding2) defaultContactSelectActivity.getBinding()).emptyText.setVisibility(0);
                    if (searchQuery.length() > 0) {
                        ((ButtonRecyclerBinding2) defaultContactSelectActivity.getBinding()).emptyText.setText(defaultContactSelectActivity.getResources().getString(R.string.msg_Search_record_not_found));
                        return;
                    } else {
                        ((ButtonRecyclerBinding2) defaultContactSelectActivity.getBinding()).emptyText.setText(defaultContactSelectActivity.getResources().getString(R.string.No_contact_found));
                        return;
                    }
                } else {
                    int currentPage = defaultContactSelectActivity.pageNumber;
                    if (currentPage > 1 && !defaultContactSelectActivity.isLoading) {
                        // Drop the trailing item before appending the next page
                        DefaultContactAdapter defaultContactAdapter = defaultContactSelectActivity.adapterContactList;
                        if (defaultContactAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        ArrayList<ContactModel> contacts = defaultContactAdapter.contacts;
                        contacts.remove(contacts.size() - 1);
                        defaultContactAdapter = defaultContactSelectActivity.adapterContactList;
                        if (defaultContactAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        // The argument is read after the removal, so it equals the index the
                        // removed item held.
                        defaultContactAdapter.notifyItemRemoved(defaultContactAdapter.contacts.size());
                        defaultContactAdapter = defaultContactSelectActivity.adapterContactList;
                        if (defaultContactAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        defaultContactAdapter.contacts.addAll(contact);
                        RecyclerView.Adapter adapter = defaultContactSelectActivity.adapterContactList;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        adapter.notifyDataSetChanged();
                        defaultContactSelectActivity.pageNumber++;
                    } else if (currentPage > 1 && defaultContactSelectActivity.isLoading) {
                        DefaultContactAdapter defaultContactAdapter = defaultContactSelectActivity.adapterContactList;
                        if (defaultContactAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        ArrayList<ContactModel> contacts = defaultContactAdapter.contacts;
                        contacts.remove(contacts.size() - 1);
                        defaultContactAdapter = defaultContactSelectActivity.adapterContactList;
                        if (defaultContactAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        defaultContactAdapter.notifyItemRemoved(defaultContactAdapter.contacts.size());
                        defaultContactAdapter = defaultContactSelectActivity.adapterContactList;
                        if (defaultContactAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        defaultContactAdapter.contacts.addAll(contact);
                        RecyclerView.Adapter adapter = defaultContactSelectActivity.adapterContactList;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        adapter.notifyDataSetChanged();
                    } else if (currentPage <= 1 && !defaultContactSelectActivity.isLoading) {
                        ((ButtonRecyclerBinding2) defaultContactSelectActivity.getBinding()).recyclerView.setVisibility(0);
                        ((ButtonRecyclerBinding2) defaultContactSelectActivity.getBinding()).emptyText.setVisibility(8);
                        // Each first page replaces the adapter, so items held by an earlier
                        // adapter are dropped and the RecyclerView is pointed at the new one.
                        defaultContactSelectActivity.adapterContactList = new DefaultContactAdapter(defaultContactSelectActivity, contact);
                        RecyclerView recyclerView = ((ButtonRecyclerBinding2) defaultContactSelectActivity.getBinding()).recyclerView;
                        DefaultContactAdapter defaultContactAdapter = defaultContactSelectActivity.adapterContactList;
                        if (defaultContactAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        recyclerView.setAdapter(defaultContactAdapter);
                        defaultContactSelectActivity.pageNumber++;
                    }
                    defaultContactSelectActivity.isSearchOpen = false;
                    // The adapter must exist by now; if no branch above ever created it, this
                    // access throws UninitializedPropertyAccessException even when nothing is
                    // selected.
                    DefaultContactAdapter defaultContactAdapter = defaultContactSelectActivity.adapterContactList;
                    if (defaultContactAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                        throw null;
                    }
                    // As on the assign-to screen, 0 means no single selection. Here the loop stops
                    // at the first match with break instead of return, so the selected-list pass
                    // below still runs.
                    if (defaultContactSelectActivity.selectedContactId != 0) {
                        int size = defaultContactAdapter.contacts.size();
                        for (int index = 0; index < size; index++) {
                            defaultContactAdapter = defaultContactSelectActivity.adapterContactList;
                            if (defaultContactAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                                throw null;
                            }
                            if (defaultContactAdapter.contacts.get(index).getId() == defaultContactSelectActivity.selectedContactId) {
                                defaultContactAdapter = defaultContactSelectActivity.adapterContactList;
                                if (defaultContactAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                                    throw null;
                                }
                                defaultContactAdapter.contacts.get(index).setChecked(true);
                                RecyclerView.Adapter adapter = defaultContactSelectActivity.adapterContactList;
                                if (adapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                                    throw null;
                                }
                                adapter.notifyItemChanged(index);
                                break;
                            }
                        }
                    }
                    Collection selectedContacts = defaultContactSelectActivity.contactList;
                    // A null or empty list means nothing to restore. Otherwise each listed item
                    // whose id equals a selected one is checked: selected ids 3 and 7 against a
                    // page holding ids 1 to 10 check two rows. One full refresh follows.
                    if (!(selectedContacts == null || selectedContacts.isEmpty())) {
                        // Re-check the contacts that were already selected
                        for (ContactModel selectedContact : defaultContactSelectActivity.contactList) {
                            defaultContactAdapter = defaultContactSelectActivity.adapterContactList;
                            if (defaultContactAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                                throw null;
                            }
                            for (ContactModel listedContact : defaultContactAdapter.contacts) {
                                if (selectedContact.getId() == listedContact.getId()) {
                                    listedContact.setChecked(true);
                                }
                            }
                        }
                        RecyclerView.Adapter adapter = defaultContactSelectActivity.adapterContactList;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterContactList");
                            throw null;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
        }
    }
}
