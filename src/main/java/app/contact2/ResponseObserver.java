/*
 * Receives LiveData results for four screens and applies each result to the screen held in
 * mTarget, with type choosing both the screen class and the branch. Type 0 stores default contacts
 * for DefaultContactSelectEstablishmentActivity, 1 pages establishments into
 * EstablishmentFragment, 2 pages users into EstablishmentUserActivity, and any other value shows a
 * dynamic message in FeedbackFragment. Each branch starts by dismissing the shared
 * ProgressDialogManager dialog, though branches 1 and 2 do so only when mobiMode is true. mobiMode
 * has a different meaning in each branch, and mTarget must be of the class the type expects or the
 * cast throws.
 */
package app.contact2;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.data.OfflineStore;
import app.databinding.SearchListBinding;
import app.databinding.SearchListBinding2;
import app.db.ContactDbHelper;
import app.establishment.EstablishmentFragment;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.app.magnitudegoldkotlin.TalvaTecApp;
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectEstablishmentActivity;
import com.app.magnitudegoldkotlin.ui.establishmentuser.EstablishmentUserActivity;
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.talvatec.R;
import com.talvatec.data.ActivityEstablishment;
import com.talvatec.data.ContactModel;
import com.talvatec.data.DataWrapper;
import com.talvatec.data.GetDynamicMessagesResponseModel;
import com.talvatec.data.GetDynamicMessagesResultModel;
import com.talvatec.data.MainModel;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.QuestionModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ResponseObserver implements Observer {
    /**
     * 0, 1 and 2 select their own branches; all other values, negatives included, go to the
     * feedback branch.
     */
    public final int type;
    public final Object mTarget;
    /**
     * Case 0 reads this to choose between clearing links and writing defaults, cases 1 and 2 to
     * decide whether to dismiss progress, and the default case to choose which validation message
     * to show.
     */
    public final boolean mobiMode;

    /**
     * The two constructors differ only in argument order; both fill the same three fields.
     */
    public ResponseObserver(Object obj, boolean z, int i) {
        this.type = i;
        this.mTarget = obj;
        this.mobiMode = z;
    }

    @Override
    public final void onChanged(Object obj) {
        int i;
        String releaseDateValidationMessage;
        int i2 = this.type;
        // Flags for the default branch: mobiMessageMissing starts true and is cleared only when
        // the mobi-expired message is non-empty, while releaseDateMissing starts false and is set
        // only when the release date message is null or empty.
        boolean mobiMessageMissing = true;
        boolean releaseDateMissing = false;
        switch (i2) {
            case 0:
                final DefaultContactSelectEstablishmentActivity defaultContactSelectEstablishmentActivity = (DefaultContactSelectEstablishmentActivity) this.mTarget;
                boolean z = this.mobiMode;
                MainModel mainModel = (MainModel) obj;
                Intrinsics.checkNotNullParameter(defaultContactSelectEstablishmentActivity, "this$0");
                // The shared ProgressDialogManager is created lazily on first use so that
                // dismissProgress has an instance; case 0 dismisses it before the response is
                // checked, whatever mobiMode is.
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                Intrinsics.checkNotNull(progressDialogManager);
                progressDialogManager.dismissProgress(defaultContactSelectEstablishmentActivity);
                // Stops early when the response is missing, its error code is not 0, or
                // handleServerMessage returns true. Every other response goes on to be saved.
                if ((mainModel == null || mainModel.getErrorCode() != 0) || AppUtils.handleServerMessage(defaultContactSelectEstablishmentActivity, mainModel.getStatus(), mainModel.getErrorCode(), String.valueOf(mainModel.getErrorText()))) {
                    return;
                }
                // Stores each contact's question details: a single contact with status 0, and a
                // group with AppConstants.DEFAULT_STATUS_CODE, with the group's member contacts
                // also saved to OfflineStore.
                ArrayList<ContactModel> contactList = mainModel.getContactList();
                for (ContactModel contactModel : contactList) {
                    if (!contactModel.getIsGroup()) {
                        ArrayList<QuestionModel> contactInfo = contactModel.getContactInfo();
                        ArrayList<OutDataModel> arrayList = AppConstants.outDataModels;
                        ContactDbHelper.insertQuestionDetails(contactInfo, 0, contactModel.getID());
                    } else {
                        ContactDbHelper.insertQuestionDetails(contactModel.getContactGroupInfo(), AppConstants.DEFAULT_STATUS_CODE, contactModel.getID());
                        OfflineStore.saveGroupContacts(contactModel.getID(), contactModel.getGroupContactDetails());
                    }
                }
                // The activity's adapter must be set, since checkNotNull throws otherwise; each
                // establishment it lists gets one Establishment row update.
                DefaultContactEstablishmentAdapter defaultContactEstablishmentAdapter = defaultContactSelectEstablishmentActivity.establishmentAdapter;
                Intrinsics.checkNotNull(defaultContactEstablishmentAdapter);
                ArrayList<ActivityEstablishment> arrayList2 = defaultContactEstablishmentAdapter.establishments;
                for (ActivityEstablishment activityEstablishment : arrayList2) {
                    // In mobiMode the link is cleared. Example: establishment 42 gets ContactId=0,
                    // IsGroup=0 and DefaultContactName='' where EstablishmentId=42.
                    if (z) {
                        int establishmentId = activityEstablishment.getEstablishmentId();
                        ArrayList<OutDataModel> outDataModelList = AppConstants.outDataModels;
                        TalvaTecApp.database.execSQL("update Establishment set ContactId=" + 0 + " , IsGroup=" + 0 + ", DefaultContactName='" + "" + "'  where EstablishmentId=" + establishmentId);
                    } else {
                        // Otherwise the establishment's chosen default contact is written through
                        // bound parameters; IsGroup becomes AppConstants.defaultStatusCode for a
                        // group and 0 for a single contact.
                        int establishmentId2 = activityEstablishment.getEstablishmentId();
                        int defaultContactId = activityEstablishment.getDefaultContactId();
                        String defaultContactName = activityEstablishment.getDefaultContactName();
                        if (activityEstablishment.getIsGroup()) {
                            i = AppConstants.defaultStatusCode;
                        } else {
                            ArrayList<OutDataModel> outDataModelList2 = AppConstants.outDataModels;
                            i = 0;
                        }
                        Intrinsics.checkNotNullParameter(defaultContactName, "defaultContactName");
                        TalvaTecApp.database.execSQL("update Establishment set ContactId=? , IsGroup=?, DefaultContactName=?  where EstablishmentId=?", new Object[]{defaultContactId, i, defaultContactName, establishmentId2});
                    }
                }
                // The activity is finished only after every row is written, and the default
                // contacts are then refreshed through AppUtils.updateDefaultContacts.
                AppUtils.finishWithTransition(defaultContactSelectEstablishmentActivity);
                AppUtils.updateDefaultContacts();
                return;
            case 1:
                final boolean z2 = this.mobiMode;
                final EstablishmentFragment establishmentFragment = (EstablishmentFragment) this.mTarget;
                MainModel mainModel2 = (MainModel) obj;
                int i4 = EstablishmentFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(establishmentFragment, "this$0");
                // Progress is dismissed here only in mobiMode; otherwise this branch leaves the
                // dialog as it is.
                if (z2) {
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = new ProgressDialogManager();
                    }
                    ProgressDialogManager progressDialogManager2 = ProgressDialogManager.instance;
                    if (progressDialogManager2 != null) {
                        FragmentActivity requireActivity = establishmentFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        progressDialogManager2.dismissProgress(requireActivity);
                    }
                }
                // Same early-return test as case 0. When it is taken for a response that arrived,
                // the server's error text is also shown as a long toast.
                if ((mainModel2 == null || mainModel2.getErrorCode() != 0) || AppUtils.handleServerMessage(establishmentFragment.requireActivity(), mainModel2.getStatus(), mainModel2.getErrorCode(), String.valueOf(mainModel2.getErrorText()))) {
                    if (mainModel2 != null) {
                        Toast.makeText(establishmentFragment.getActivity(), mainModel2.getErrorText(), 1).show();
                    }
                    return;
                }
                ((SearchListBinding2) establishmentFragment.getBinding()).draftList.setVisibility(0);
                ((SearchListBinding2) establishmentFragment.getBinding()).deleteAllText.setVisibility(8);
                // totalCount stores the server's total page count after the list is shown and the
                // delete-all text hidden.
                establishmentFragment.totalCount = mainModel2.getTotalPages();
                if (String.valueOf(establishmentFragment.selectedEstablishment.getEstablishmentId()).length() != 0) {
                    int size = mainModel2.getActivityEstablishment().size();
                    // Scans the returned page for the selected establishment; when a match is
                    // found, its id as a string is copied into establishmentId, and when there is
                    // none, establishmentId keeps its previous value.
                    for (int i5 = 0; i5 < size; i5++) {
                        if (String.valueOf(mainModel2.getActivityEstablishment().get(i5).getEstablishmentId()).equals(String.valueOf(establishmentFragment.selectedEstablishment.getEstablishmentId()))) {
                            establishmentFragment.establishmentId = String.valueOf(establishmentFragment.selectedEstablishment.getEstablishmentId());
                        }
                    }
                }
                establishmentFragment.showEstablishments(mainModel2.getActivityEstablishment());
                // page advances only after a successful response, so an error return leaves it
                // unchanged.
                establishmentFragment.page++;
                return;
            case 2:
                boolean z3 = this.mobiMode;
                EstablishmentUserActivity establishmentUserActivity = (EstablishmentUserActivity) this.mTarget;
                MainModel mainModel3 = (MainModel) obj;
                int i6 = EstablishmentUserActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(establishmentUserActivity, "this$0");
                // thisActivity is a late-initialized property, so reading it before assignment
                // throws UninitializedPropertyAccessException; every access in this branch checks
                // for that.
                if (z3) {
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = new ProgressDialogManager();
                    }
                    ProgressDialogManager progressDialogManager3 = ProgressDialogManager.instance;
                    if (progressDialogManager3 != null) {
                        EstablishmentUserActivity establishmentUserActivity2 = establishmentUserActivity.thisActivity;
                        if (establishmentUserActivity2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("thisActivity");
                            throw null;
                        }
                        progressDialogManager3.dismissProgress(establishmentUserActivity2);
                    }
                }
                // A missing response or a non-zero error code ends this branch silently, without
                // the toast that case 1 shows.
                if (mainModel3 == null || mainModel3.getErrorCode() != 0) {
                    return;
                }
                if (mainModel3 != null && mainModel3.getErrorCode() == 0) {
                    EstablishmentUserActivity establishmentUserActivity4 = establishmentUserActivity.thisActivity;
                    if (establishmentUserActivity4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("thisActivity");
                        throw null;
                    }
                    // When handleServerMessage returns true, the error text is shown as a long
                    // toast and the branch ends before the list is touched.
                    if (AppUtils.handleServerMessage(establishmentUserActivity4, mainModel3.getStatus(), mainModel3.getErrorCode(), String.valueOf(mainModel3.getErrorText()))) {
                        EstablishmentUserActivity establishmentUserActivity3 = establishmentUserActivity.thisActivity;
                        if (establishmentUserActivity3 != null) {
                            Toast.makeText(establishmentUserActivity3, mainModel3.getErrorText(), 1).show();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("thisActivity");
                            throw null;
                        }
                    }
                }
                // mBinding must be initialized; the list is made visible and the empty view gone
                // before the page is added.
                SearchListBinding searchListBinding = establishmentUserActivity.mBinding;
                if (searchListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                searchListBinding.recyclerView.setVisibility(0);
                SearchListBinding searchListBinding2 = establishmentUserActivity.mBinding;
                if (searchListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                searchListBinding2.emptyView.setVisibility(8);
                // pageCount stores the total pages, and currentPage advances only after showUsers
                // has taken the new page, as in case 1.
                establishmentUserActivity.pageCount = mainModel3.getTotalPages();
                establishmentUserActivity.showUsers(mainModel3.getActivityEstablishmentUser());
                establishmentUserActivity.currentPage++;
                return;
            default:
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.mTarget;
                boolean z4 = this.mobiMode;
                // obj is expected to be a non-null DataWrapper whose data is a
                // GetDynamicMessagesResponseModel.
                DataWrapper dataWrapper = (DataWrapper) obj;
                int i7 = FeedbackFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressDialogManager4 = ProgressDialogManager.instance;
                if (progressDialogManager4 != null) {
                    FragmentActivity requireActivity2 = feedbackFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    progressDialogManager4.dismissProgress(requireActivity2);
                }
                // Stops when there is no data, no result list or an empty result list; after this
                // check only the first result is read.
                if (dataWrapper.getData() == null || ((GetDynamicMessagesResponseModel) dataWrapper.getData()).getResult() == null || ((GetDynamicMessagesResponseModel) dataWrapper.getData()).getResult().isEmpty()) {
                    return;
                }
                ArrayList<GetDynamicMessagesResultModel> result = ((GetDynamicMessagesResponseModel) dataWrapper.getData()).getResult();
                // Without mobiMode the release date message is used. Example: a first result whose
                // releaseDateValidationMessage is "" sets releaseDateMissing to true, so
                // R.string.release_date is shown instead.
                if (!z4) {
                    String releaseDateValidationMessage2 = result.get(0).getReleaseDateValidationMessage();
                    if (releaseDateValidationMessage2 == null || releaseDateValidationMessage2.length() == 0) {
                        releaseDateMissing = true;
                    }
                    if (!releaseDateMissing) {
                        releaseDateValidationMessage = result.get(0).getReleaseDateValidationMessage();
                    } else {
                        releaseDateValidationMessage = feedbackFragment.requireActivity().getResources().getString(R.string.release_date);
                        Intrinsics.checkNotNullExpressionValue(releaseDateValidationMessage, "{\n                      \u2026                        }");
                    }
                } else {
                    // In mobiMode the mobi-expired message is used; a null or empty one leaves
                    // mobiMessageMissing true, so R.string.mobi_expired is shown instead.
                    String mobiExpiredValidationMessage = result.get(0).getMobiExpiredValidationMessage();
                    if (mobiExpiredValidationMessage != null && mobiExpiredValidationMessage.length() != 0) {
                        mobiMessageMissing = false;
                    }
                    if (!mobiMessageMissing) {
                        releaseDateValidationMessage = result.get(0).getMobiExpiredValidationMessage();
                    } else {
                        releaseDateValidationMessage = feedbackFragment.requireActivity().getResources().getString(R.string.mobi_expired);
                        Intrinsics.checkNotNullExpressionValue(releaseDateValidationMessage, "{\n                      \u2026                        }");
                    }
                }
                FragmentActivity requireActivity3 = feedbackFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                String string = feedbackFragment.requireActivity().getResources().getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string, "requireActivity().resour\u2026String(R.string.app_name)");
                // The chosen message is shown in an alert whose title is R.string.app_name.
                AppUtils.showAlert(AppConstants.digitThree, requireActivity3, null, string, releaseDateValidationMessage, false);
                return;
        }
    }

    public ResponseObserver(boolean z, Object obj, int i) {
        this.type = i;
        this.mobiMode = z;
        this.mTarget = obj;
    }
}
