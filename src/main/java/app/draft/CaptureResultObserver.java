/*
 * Handles two kinds of server reply for drafts, chosen by id when the object is built. With id 0,
 * each MainModel reply belongs to the first capture in a shared list. On Success that capture's
 * contacts are stored, the capture is deleted offline and taken off the list, and the next send
 * starts; once the list is empty, the drafts reload. Any other id handles one DraftResponseModel
 * reply for a batch of selected drafts: they are removed from the adapter lists and the offline
 * store, and the screen is refreshed. A Fail status hides the progress dialog and shows the
 * server's error.
 */
package app.draft;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.data.OfflineStore;
import app.databinding.ListSearchBinding;
import app.db.ContactDbHelper;

import androidx.recyclerview.widget.RecyclerView;

import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity;
import com.talvatec.R;
import com.talvatec.data.ContactModel;
import com.talvatec.data.DraftResponseModel;
import com.talvatec.data.MainModel;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.QuestionModel;
import com.talvatec.data.ResponseModelCapture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParserException;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureResultObserver implements Observer {
    /**
     * Fragment whose adapter, views and activity both branches update.
     */
    public final DraftFragment cont;
    /**
     * In branch 0, this is the ordered list of captures still to send, and the one this reply
     * answers is at index 0. Otherwise it holds the drafts the batch reply covers. It is the
     * caller's own list object, so remove(0) shrinks that list too.
     */
    public final ArrayList selectedObjects;
    /**
     * 0 picks the per-capture MainModel branch; any other value picks the batch DraftResponseModel
     * branch.
     */
    public final int id;

    @Override
    public final void onChanged(Object o) {
        switch (id) {
            case 0:
                DraftFragment draftFragment = cont;
                ArrayList selObjs0 = selectedObjects;
                MainModel captureModeValueData = (MainModel) o;
                int draftFlagValue0 = DraftFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(draftFragment, "this$0");
                Intrinsics.checkNotNullParameter(selObjs0, "$offlineList");
                // String.valueOf turns a null status into "null". A null status therefore matches
                // neither Fail nor Success, and the reply changes nothing.
                if (Intrinsics.areEqual(String.valueOf((captureModeValueData.getStatus())), "Fail")) {
                    CaptureMainActivity activity = draftFragment.captureActivity;
                    if (activity != null) {
                        // Creates the shared dialog manager on first use. Progress is dismissed
                        // only while an activity is attached.
                        if (ProgressDialogManager.instance == null)
                            ProgressDialogManager.instance = new ProgressDialogManager();
                        ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                        if (progressDialogManager != null)
                            progressDialogManager.dismissProgress(activity);
                    }
                    if (activity != null) {
                        String string = draftFragment.getResources().getString(R.string.app_name);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.app_name)");
                        String errorText = String.valueOf(captureModeValueData.getErrorText());
                        // The alert takes the app name as title and the reply's error text as
                        // message; String.valueOf shows "null" when there is no text.
                        AppUtils.showAlert(AppConstants.digitThree, activity, null, string, errorText, false);
                    }
                }
                // This check is separate from the Fail check. A status that is neither value
                // leaves the list and the progress dialog as they were.
                if ("Success".equals(captureModeValueData.getStatus()))
                    try {
                        // Never taken; lets the catch below name these checked exceptions.
                        if (false) {
                            throw (IOException) null;
                        }
                        if (false) {
                            throw (XmlPullParserException) null;
                        }
                        boolean enableForLevel0;
                        // A null or empty contact list has no contacts to store; the capture is
                        // still removed and the rest sent.
                        if (captureModeValueData.getContactList() != null && !captureModeValueData.getContactList().isEmpty()) {
                            enableForLevel0 = false;
                        } else {
                            enableForLevel0 = true;
                        }

                        if (enableForLevel0 == false) {
                            Iterator contacts = captureModeValueData.getContactList().iterator();

                            while (contacts.hasNext()) {
                                ContactModel contactModel0 = (ContactModel) contacts.next();
                                // A single contact stores its own question details with status 0.
                                // A group stores its group info with the default status code and
                                // saves its member details under the same master id.
                                if (!contactModel0.getIsGroup()) {
                                    ArrayList<QuestionModel> questionModels = contactModel0.getContactInfo();
                                    ArrayList outDataModels0 = AppConstants.outDataModels;

                                    ContactDbHelper.insertQuestionDetails(questionModels, 0, contactModel0.getContactMasterId());
                                } else {
                                    ContactDbHelper.insertQuestionDetails(contactModel0.getContactGroupInfo(), AppConstants.DEFAULT_STATUS_CODE, contactModel0.getContactMasterId());
                                    ArrayList groupModels = contactModel0.getGroupContactDetails();
                                    OfflineStore.saveGroupContacts(contactModel0.getContactMasterId(), groupModels);
                                }
                            }
                        }
                        // Runs after any contacts are stored, including when there were none.
                        AppUtils.updateDefaultContacts();
                        // The delete must come before remove(0) because the capture id is read
                        // from index 0. On an empty list, get(0) throws IndexOutOfBoundsException,
                        // so the list must still hold the capture this reply answers.
                        OfflineStore.deleteOfflineCapture(((OutDataModel) (selObjs0.get(0))).getCaptureID());
                        selObjs0.remove(0);
                        // Example: with three captures queued, successive replies shrink the list
                        // 3 to 2 to 1 to 0. The first two replies call sendDraftsToServer with
                        // what remains; the third hides progress and reloads the drafts.
                        if (selObjs0.size() == 0) {
                            CaptureMainActivity activity = draftFragment.captureActivity;
                            if (activity != null) {
                                if (ProgressDialogManager.instance == null)
                                    ProgressDialogManager.instance = new ProgressDialogManager();
                                ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                                if (progressDialogManager != null)
                                    progressDialogManager.dismissProgress(activity);
                            }
                            draftFragment.loadDrafts();
                        } else
                            draftFragment.sendDraftsToServer(selObjs0);
                    } catch (IOException | XmlPullParserException e) {}
                break;
            default:
                DraftFragment cont0 = cont;
                ArrayList selectedObjects0 = selectedObjects;
                ResponseModelCapture temp1 = (DraftResponseModel) o;
                int global1 = DraftFragment.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(cont0, "this$0");
                Intrinsics.checkNotNullParameter(selectedObjects0, "$selectedObjects");

                // In this branch, both the progress dismissal and the alert need an attached
                // activity. The alert text is the reply's message rather than an error text.
                if (Intrinsics.areEqual(String.valueOf((temp1.getStatus())), "Fail")) {
                    CaptureMainActivity activity2 = cont0.captureActivity;
                    if (activity2 != null) {
                        if (ProgressDialogManager.instance == null)
                            ProgressDialogManager.instance = new ProgressDialogManager();
                        ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                        if (progressDialogManager != null)
                            progressDialogManager.dismissProgress(activity2);
                        String string = cont0.getResources().getString(R.string.app_name);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.app_name)");
                        String errorText = temp1.getMessage().toString();
                        AppUtils.showAlert(AppConstants.digitThree, activity2, null, string, errorText, false);
                    }
                }

                if (Intrinsics.areEqual(String.valueOf((temp1.getStatus())), "Success")) {
                    CaptureMainActivity activity2 = cont0.captureActivity;
                    if (activity2 != null) {
                        if (ProgressDialogManager.instance == null)
                            ProgressDialogManager.instance = new ProgressDialogManager();
                        ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                        if (progressDialogManager != null)
                            progressDialogManager.dismissProgress(activity2);
                    }
                    DraftAdapter adapter = cont0.draftAdapter;
                    if (adapter != null) {
                        // filteredDrafts may be the same list object as getDrafts(). The identity
                        // check clears the full list separately only when it is a different
                        // object, so both lists lose the sent drafts.
                        ArrayList<OutDataModel> filteredDrafts = adapter.filteredDrafts;
                        if (filteredDrafts != null)
                            filteredDrafts.removeAll(selectedObjects0);
                        if (filteredDrafts != adapter.getDrafts()) adapter.getDrafts().removeAll(selectedObjects0);
                    }
                    // Each sent draft is also deleted from the offline store by its capture id.
                    Iterable captureId = (Iterable) selectedObjects0;
                    Iterator iterator = captureId.iterator();

                    while (iterator.hasNext()) {
                        Object global2 = iterator.next();
                        OutDataModel element1 = (OutDataModel) global2;
                        int captureId0 = element1.getCaptureID();
                        OfflineStore.deleteOfflineCapture(captureId0);
                    }
                    // Clears isSearchActive and then calls toggleSearchMode. ItemLongClickListener
                    // sets the flag to true on a long press.
                    cont0.isSearchActive = false;
                    cont0.toggleSearchMode();
                    Integer size1;
                    // Yields the remaining filtered count, or null when there is no adapter or
                    // list. checkNotNull then throws a NullPointerException on null, so a Success
                    // reply needs an adapter with a filtered list.
                    label98:
                    {
                        DraftAdapter currentAdapter = cont0.draftAdapter;
                        if (currentAdapter != null) {
                            ArrayList<OutDataModel> filteredDrafts = currentAdapter.filteredDrafts;
                            if (filteredDrafts != null) {
                                size1 = filteredDrafts.size();
                                break label98;
                            }
                        }
                        size1 = null;
                    }

                    Intrinsics.checkNotNull(size1);
                    // When no drafts are left, the list and search view are hidden (8 is
                    // View.GONE) and the no-data text is shown (0 is View.VISIBLE).
                    if (size1 <= 0) {
                        ((ListSearchBinding) cont0.getBinding()).rvDraft.setVisibility(8);
                        ((ListSearchBinding) cont0.getBinding()).tvNoData.setVisibility(0);
                        ((ListSearchBinding) cont0.getBinding()).searchView.setVisibility(8);
                    }
                    CaptureMainActivity activity3 = cont0.captureActivity;
                    if (activity3 != null)
                        activity3.refreshDraftBadge();
                    // Redraws the rows after the removals above; checkNotNull requires the adapter
                    // to exist.
                    RecyclerView.Adapter adapter1 = cont0.draftAdapter;
                    Intrinsics.checkNotNull(adapter1);
                    adapter1.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * kind is stored as id, and offlineList is kept by reference as selectedObjects.
     */
    public CaptureResultObserver(DraftFragment fragment, ArrayList offlineList, int kind) {
        super();
        this.id = kind;
        this.cont = fragment;
        this.selectedObjects = offlineList;
    }
}
