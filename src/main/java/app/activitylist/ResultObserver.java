/*
 * One LiveData observer type whose kind selects among four server-response handlers, each given a
 * target and extra data at construction and the emitted response in onChanged. Kind 0 applies new
 * activity sequence numbers to the adapter list and the local SQLite table, kind 1 reconciles
 * offline feedback statuses, kind 2 finishes a login by navigating home, and any other kind
 * reports a password-change result. Kinds 1, 2 and the default always hide the shared progress
 * dialog; kind 0 hides it only after a handled server message or on success. The target's type is
 * implemented by fragments, activities and dialogs alike, and each branch casts it to the class it
 * needs.
 */
package app.activitylist;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.data.OfflineCaptureStore;
import app.databinding.ContactsListBinding;

import com.app.magnitudegoldkotlin.TalvaTecApp;
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity;
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.app.magnitudegoldkotlin.ui.login.LoginActivity;
import com.app.magnitudegoldkotlin.ui.setting.changepassword.ChangePasswordActivity;
import com.google.gson.JsonArray;
import com.talvatec.R;
import com.talvatec.data.ActivityModel;
import com.talvatec.data.MainModel;
import com.talvatec.data.ModelReqStatus;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.ResponseModel;
import com.talvatec.data.ResponseModelData;
import com.talvatec.data.UserInfoModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class ResultObserver implements Observer {
    /**
     * 0, 1 and 2 have their own branches in onChanged and every other value uses the
     * password-change branch.
     */
    public final int kind;
    public final View.OnCreateContextMenuListener target;
    /**
     * Holds the JsonArray of sequence updates for kind 0, the list of ModelReqStatus for kind 1,
     * the login MainModel for kind 2, and the ChangePasswordActivity otherwise.
     */
    public final Object data;

    public ResultObserver(View.OnCreateContextMenuListener target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }


    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                final ActivityListFragment activityListFragment = (ActivityListFragment) target;
                final JsonArray jsonArray = (JsonArray) data;
                final MainModel mainModel = (MainModel) value;

                HomeScreenActivity homeScreenActivity = activityListFragment.mActivity;
                Objects.requireNonNull(homeScreenActivity, "mActivity");
                Activity activity = homeScreenActivity;

                // When handleServerMessage returns true the progress dialog is closed, but
                // processing goes on to the status check below either way.
                if (AppUtils.handleServerMessage(activity, mainModel.getStatus(), mainModel.getErrorCode(), String.valueOf(mainModel.getErrorText()))) {
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = new ProgressDialogManager();
                    }
                    ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                    if (progressDialogManager != null) {
                        progressDialogManager.dismissProgress(activity);
                    }
                }

                //handle success code
                Boolean isSuccess = "Success".equals(mainModel.getStatus());

                // Only the exact status "Success" applies the updates; any other status, including
                // null, leaves the list and database untouched.
                if (isSuccess) {
                    String str = "update ";

                    // Each array element must carry numeric SequenceId and ActivityId; SequenceId
                    // of element i is written into adapter row i, so the array order must follow
                    // the list order and the list needs at least as many rows, or get throws.
                    int size = jsonArray.size();
                    for (int i = 0; i < size; i++) {
                        int asInt = jsonArray.get(i).getAsJsonObject().get("SequenceId").getAsInt();
                        ActivityListAdapter activityListAdapter = activityListFragment.adapter;

                        ArrayList<ActivityModel> items;
                        if (activityListAdapter != null && (items = activityListAdapter.mList) != null) {
                            // A null entry in the adapter list is skipped, but the database rows
                            // are still updated below.
                            final ActivityModel activityModel = items.get(i);

                            if (activityModel != null) {
                                activityModel.setSequence(asInt);
                            }
                        }

                        // For each array entry the inner loop builds one UPDATE on the Activity
                        // table; for example SequenceId 3 with ActivityId 42 yields "update
                        // Activity set Sequence=3 where ActivityId=42".
                        SQLiteDatabase mSQLiteDatabase = TalvaTecApp.database;
                        int size1 = jsonArray.size();
                        for (int i2 = 0; i2 < size1; i2++) {

                            String sb = str +
                                    "Activity" +
                                    " set " +
                                    "Sequence" +
                                    '=' +
                                    jsonArray.get(i2).getAsJsonObject().get("SequenceId").getAsInt() +
                                    " where " +
                                    "ActivityId" +
                                    '=' +
                                    jsonArray.get(i2).getAsJsonObject().get("ActivityId").getAsInt();

                            // The application-wide database must be open by now, or requireNonNull
                            // throws before any SQL runs.
                            Objects.requireNonNull(mSQLiteDatabase);
                            mSQLiteDatabase.execSQL(sb);
                        }
                    }
                    ActivityListAdapter activityListAdapter2 = activityListFragment.adapter;

                    if (activityListAdapter2 != null) {
                        // One full refresh after the rows are renumbered redraws the list in its
                        // new order.
                        activityListAdapter2.notifyDataSetChanged();
                    }

                    String string = activityListFragment.getString(R.string.activity_sequence_updated);
                    AppUtils.showShortToast(activity, string);

                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = new ProgressDialogManager();
                    }
                    ProgressDialogManager progressDialogManager2 = ProgressDialogManager.instance;
                    if (progressDialogManager2 != null) {
                        progressDialogManager2.dismissProgress(activity);
                    }
                }
                return;
            case 1:
                final FeedbackFragment feedbackFragment = (FeedbackFragment) target;
                final ArrayList modelOfflineStatus = (ArrayList) data;
                final ResponseModel responseModel = (MainModel) value;
                // The progress dialog is closed first, whatever the response holds.
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressDialogManager3 = ProgressDialogManager.instance;
                if (progressDialogManager3 != null) {
                    FragmentActivity requireActivity = feedbackFragment.requireActivity();
                    progressDialogManager3.dismissProgress(requireActivity);
                }
                // A null response or any non-zero error code ends this branch with nothing else
                // shown.
                boolean hasNoError = responseModel != null && responseModel.getErrorCode() == 0;
                if (hasNoError) {
                    FragmentActivity requireActivity2 = feedbackFragment.requireActivity();
                    // When the server message is handled, only its error text is toasted, and that
                    // text must be non-null or requireNonNull throws.
                    if (AppUtils.handleServerMessage(requireActivity2, responseModel.getStatus(), responseModel.getErrorCode(), String.valueOf(responseModel.getErrorText()))) {
                        FragmentActivity requireActivity3 = feedbackFragment.requireActivity();
                        String errorText2 = responseModel.getErrorText();
                        Objects.requireNonNull(errorText2);
                        AppUtils.showShortToast(requireActivity3, errorText2);
                    } else {
                        // The first status in the data list supplies the report id and id passed
                        // with the fragment's activity id, so that list must not be empty or
                        // get(0) throws.
                        com.microsoft.identity.common.java.util.h_2.q(feedbackFragment.activityId,
                                ((ModelReqStatus) modelOfflineStatus.get(0)).getReportId(),
                                ((ModelReqStatus) modelOfflineStatus.get(0)).getId());
                        // Queried once here to test for remaining statuses and again below for the
                        // list that is filtered.
                        Collection collection = com.microsoft.identity.common.java.util.h_2.d0(feedbackFragment.activityId, 0);
                        if (!(collection == null || collection.isEmpty())) {

                            // fetch latest offline statuses
                            ArrayList modelOfflineStatusLatest = com.microsoft.identity.common.java.util.h_2.d0(feedbackFragment.activityId, 0);
                            Objects.requireNonNull(modelOfflineStatusLatest);

                            //check statuses in capture summary
                            ArrayList captureSummaries = OfflineCaptureStore.getCaptureSummaries();
                            ArrayList matchedOfflineStatuses = new ArrayList();
                            // Statuses whose report id equals some capture summary's
                            // PelreLinAnswerMasterId are removed. For example, statuses for
                            // reports 5, 7 and 9 against summaries 7 and 9 leave only the status
                            // for 5.
                            if (!modelOfflineStatusLatest.isEmpty()) {
                                if (!captureSummaries.isEmpty()) {
                                    Iterator iterator = modelOfflineStatusLatest.iterator();
                                    while (iterator.hasNext()) {
                                        Object next = iterator.next();

                                        final ModelReqStatus modelReqStatus = (ModelReqStatus) next;

                                        Iterator it = captureSummaries.iterator();
                                        while (it.hasNext()) {
                                            Object next2 = it.next();
                                            OutDataModel outDataModel = (OutDataModel) next2;
                                            int reportId = modelReqStatus.getReportId();
                                            int pelreLinAnswerMasterId = outDataModel.getPelreLinAnswerMasterId();
                                            if (reportId == pelreLinAnswerMasterId) {

                                                // The contains check keeps matchedOfflineStatuses
                                                // free of duplicates when several summaries share
                                                // one report id.
                                                boolean isContains = matchedOfflineStatuses.contains(modelReqStatus);
                                                if (!isContains) {
                                                    matchedOfflineStatuses.add(modelReqStatus);
                                                }
                                            }
                                        }
                                    }
                                    if (!modelOfflineStatusLatest.isEmpty() && !matchedOfflineStatuses.isEmpty()) {
                                        // Matched entries are taken from this same list, so
                                        // removeAll finds each of them in it.
                                        modelOfflineStatusLatest.removeAll(matchedOfflineStatuses);
                                    }
                                }

                            }

                            // Statuses left after filtering are synced and the screen refreshed;
                            // if all were matched, nothing more happens.
                            if (!modelOfflineStatusLatest.isEmpty()) {
                                feedbackFragment.syncStatusUpdates(modelOfflineStatusLatest);
                                feedbackFragment.refreshData();
                            }

                        } else {
                            ((ContactsListBinding) feedbackFragment.getBinding()).emptyText.setVisibility(8);
                            // After the empty-state text is hidden (8 is View.GONE), stale offline
                            // updates are deleted and the data refreshed.
                            feedbackFragment.deleteStaleOfflineUpdates();
                            feedbackFragment.refreshData();
                        }
                    }
                }
                return;
            case 2:
                final LoginActivity loginActivity = (LoginActivity) target;
                final MainModel mainModel2 = (MainModel) data;
                final ResponseModelData responseModelData = (ResponseModelData) value;

                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressDialogManager4 = ProgressDialogManager.instance;
                if (progressDialogManager4 != null) {
                    progressDialogManager4.dismissProgress(loginActivity);
                }
                // Home navigation needs the model, its user info and a contact master id all
                // non-null; if any is missing the screen stays on login with only the progress
                // dialog closed.
                if (mainModel2 != null) {
                    UserInfoModel userInfo = mainModel2.getUserInfo();
                    if (userInfo != null) {
                        String contactMasterId = userInfo.getContactMasterId();
                        if (contactMasterId != null) {
                            loginActivity.navigateToHome(contactMasterId);
                        }
                    }

                }
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressDialogManager6 = ProgressDialogManager.instance;
                if (progressDialogManager6 != null) {
                    progressDialogManager6.dismissProgress(loginActivity.getActivity());
                }

                return;
            default:
                final Dialog dialog = (Dialog) target;
                final ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) data;
                final MainModel mainResponse = (MainModel) value;

                // The dialog passed as target is dismissed before the response is inspected.
                dialog.dismiss();

                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressDialogManager5 = ProgressDialogManager.instance;
                Activity activity2 = changePasswordActivity;
                if (progressDialogManager5 != null) {
                    progressDialogManager5.dismissProgress(activity2);
                }
                // A null response turns into the status string "null" through String.valueOf, but
                // the error code then fails requireNonNull, so a null response throws here.
                final String status = String.valueOf(mainResponse != null ? mainResponse.getStatus() : null);
                final Integer valueOf = mainResponse != null ? mainResponse.getErrorCode() : null;
                Objects.requireNonNull(valueOf);
                String errorText2 = mainResponse.getErrorText();
                Objects.requireNonNull(errorText2);
                // Extract the plain text of the server's HTML message
                String lastMsg = org.jsoup.Jsoup.parse(errorText2).text().trim();

                Objects.requireNonNull(lastMsg);
                // When handleServerMessage returns false this activity shows the outcome itself: a
                // success dialog for status "Success", otherwise an alert with the server text
                // stripped of HTML by jsoup.
                if (!AppUtils.handleServerMessage(activity2, status, valueOf, lastMsg)) {
                    Boolean isSuccessful = "Success".equals(mainResponse.getStatus());
                    if (isSuccessful) {
                        Resources resources = changePasswordActivity.getResources();
                        int resourceId = R.string.forgot_successMsg;

                        String stringId = resources.getString(resourceId);
                        changePasswordActivity.showMessageDialog(changePasswordActivity, stringId, false);
                    } else {
                        String string2 = changePasswordActivity.getResources().getString(R.string.app_name);

                        String lastMsg2 = org.jsoup.Jsoup.parse(String.valueOf(mainResponse.getErrorText())).text().trim();

                        Objects.requireNonNull(lastMsg2);
                        AppUtils.showAlert(AppConstants.digitThree, activity2, null, string2, lastMsg2, false);
                    }
                }
                return;
        }
    }


}
