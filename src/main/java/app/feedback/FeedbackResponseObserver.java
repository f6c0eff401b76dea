/*
 * One observer class serves three reply handlers, selected by kind. Kinds 0 and 1 handle
 * FeedbackFragment server replies. Both dismiss the shared progress dialog and toast the error
 * text when handleServerMessage returns true. Otherwise kind 0 flips one row's disabled flag, and
 * kind 1 clears the row's recursion flag. Any other kind handles a DraftFragment file-upload
 * reply: it records the uploaded file name in the draft's attachment JSON and upload status, then
 * starts the upload at the next position.
 */
package app.feedback;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.talvatec.data.DataWrapper;
import com.talvatec.data.MainModel;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.ResponseModel;
import com.talvatec.data.UploadFileResponseModel;
import com.talvatec.data.UploadFileResultModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.constants.AppUtils;
import app.constants.BaseBindingFragment;
import app.constants.ProgressDialogManager;
import app.draft.DraftFragment;

public final class FeedbackResponseObserver implements Observer {
    /**
     * 0 toggles disable, 1 clears recursion, and anything else processes a draft upload. The
     * four-argument constructor takes kind directly; the three-argument one fixes it to 0.
     */
    public final int kind;

    /**
     * A FeedbackFragment for kinds 0 and 1 and a DraftFragment otherwise, cast in onChanged
     * without a check.
     */
    public final BaseBindingFragment owner;

    /**
     * The adapter position for kinds 0 and 1; for draft uploads, the zero-based index of the media
     * just uploaded.
     */
    public final int position;
    /**
     * An OutDataModel row for kinds 0 and 1; otherwise a hyphen-separated media key String.
     */
    public final Object payload;

    public FeedbackResponseObserver(BaseBindingFragment owner, Object payload, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            int kind = this.kind;
            switch (kind) {
                case 0: {
                    FeedbackFragment feedbackFragment = (FeedbackFragment) this.owner;
                    int position = this.position;
                    OutDataModel modelRowInOut = (OutDataModel) payload;
                    ResponseModel response = (MainModel) obj;
                    int defaultSort = FeedbackFragment.defaultSort;
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = new ProgressDialogManager();
                    }
                    ProgressDialogManager progressDialogState = ProgressDialogManager.instance;
                    if (progressDialogState != null) {
                        FragmentActivity requireActivity = feedbackFragment.requireActivity();
                        progressDialogState.dismissProgress(requireActivity);
                    }
                    if (response != null && response.getErrorCode() == 0) {
                        AppUtils instance = AppUtils.INSTANCE;
                        FragmentActivity requireActivity = feedbackFragment.requireActivity();
                        if (AppUtils.handleServerMessage(requireActivity, response.getStatus(), response.getErrorCode(),
                                String.valueOf(response.getErrorText()))) {
                            FragmentActivity toastActivity = feedbackFragment.requireActivity();
                            String errorText = response.getErrorText();
                            Intrinsics.checkNotNull(errorText);
                            AppUtils.showShortToast(toastActivity, errorText);
                        } else {
                            FeedbackAdapter feedbackAdapter = feedbackFragment.feedbackAdapter;
                            Intrinsics.checkNotNull(feedbackAdapter);
                            // The adapter item at position takes the negation of the payload row's
                            // flag, so a payload marked disabled makes the item enabled.
                            // checkNotNull throws if the adapter is null.
                            feedbackAdapter.items.get(position).setIsDisable(!modelRowInOut.getIsDisable());
                            FeedbackAdapter changedAdapter = feedbackFragment.feedbackAdapter;
                            Intrinsics.checkNotNull(changedAdapter);
                            changedAdapter.notifyItemChanged(position);
                        }
                    }
                    return;
                }
                case 1: {
                    FeedbackFragment feedbackFragment = (FeedbackFragment) this.owner;
                    OutDataModel modelRowInOut = (OutDataModel) payload;
                    int position = this.position;
                    ResponseModel response = (MainModel) obj;
                    int defaultSort = FeedbackFragment.defaultSort;
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = new ProgressDialogManager();
                    }
                    ProgressDialogManager progressDialogState = ProgressDialogManager.instance;
                    if (progressDialogState != null) {
                        FragmentActivity requireActivity = feedbackFragment.requireActivity();
                        progressDialogState.dismissProgress(requireActivity);
                    }
                    if (response != null && response.getErrorCode() == 0) {
                        AppUtils instance = AppUtils.INSTANCE;
                        FragmentActivity requireActivity = feedbackFragment.requireActivity();
                        if (AppUtils.handleServerMessage(requireActivity, response.getStatus(), response.getErrorCode(),
                                String.valueOf(response.getErrorText()))) {
                            FragmentActivity toastActivity = feedbackFragment.requireActivity();
                            String errorText = response.getErrorText();
                            Intrinsics.checkNotNull(errorText);
                            AppUtils.showShortToast(toastActivity, errorText);
                        } else {
                            // The recursion flag is cleared on the payload object itself, then the
                            // row at position is rebound.
                            modelRowInOut.setIsRecursion(false);
                            FeedbackAdapter feedbackAdapter = feedbackFragment.feedbackAdapter;
                            Intrinsics.checkNotNull(feedbackAdapter);
                            feedbackAdapter.notifyItemChanged(position);
                        }
                    }
                    return;
                }
                default: {
                    DraftFragment draftFragment = (DraftFragment) this.owner;
                    String key = (String) payload;
                    int position = this.position;
                    DataWrapper dataWrapper = (DataWrapper) obj;
                    int defaultFlag = DraftFragment.DEFAULT_FLAG;
                    // Non-null data is read as an UploadFileResponseModel and its status compared
                    // as text. "Fail" marks the key with an empty file name, and "Success" stores
                    // the returned name. For either of these or any other status, the next upload
                    // then starts.
                    if (dataWrapper.getData() != null) {
                        Object data = dataWrapper.getData();
                        Intrinsics.checkNotNull(data);
                        if (Intrinsics.areEqual(String.valueOf(((UploadFileResponseModel) data).getStatus()), "Fail")) {
                            draftFragment.updateMediaUploadStatus(key, "", position, false);
                        }
                        Object data2 = dataWrapper.getData();
                        Intrinsics.checkNotNull(data2);
                        if (Intrinsics.areEqual(String.valueOf(((UploadFileResponseModel) data2).getStatus()), "Success")) {
                            // The key is split on hyphens and part index 2 is used, so it needs at
                            // least three parts or get(2) throws.
                            ArrayList keyParts = new ArrayList<>(java.util.Arrays.asList(key.split("-")));
                            JSONObject jSONObject = draftFragment.attachmentJsonObject;
                            // The attachment key is that part plus "_0_0_" plus the one-based
                            // position; for example, part "Q7" at position 0 gives "Q7_0_0_1".
                            String str = (String) keyParts.get(2) + "_0_0_" + (position + 1);
                            Object data3 = dataWrapper.getData();
                            Intrinsics.checkNotNull(data3);
                            // Only the first result's file name is stored, so getResult() must
                            // have at least one element.
                            jSONObject.put(str,
                                    ((UploadFileResultModel) ((UploadFileResponseModel) data3).getResult().get(0))
                                    .getFileName());
                            AppUtils instance = AppUtils.INSTANCE;
                            Object data4 = dataWrapper.getData();
                            Intrinsics.checkNotNull(data4);
                            AppUtils.logDebug("PelreLin Json", ((UploadFileResponseModel) data4).getResult().toString());
                            Object data5 = dataWrapper.getData();
                            Intrinsics.checkNotNull(data5);
                            draftFragment.updateMediaUploadStatus(key,
                                    ((UploadFileResultModel) ((UploadFileResponseModel) data5).getResult().get(0))
                                    .getFileName(), position, true);
                        }
                    } else if (dataWrapper.getData() == null) {
                        draftFragment.showUnsupportedFileMessage();
                        return;
                    }
                    // Moves on to the media at position + 1 under the same key.
                    draftFragment.uploadMediaCompressed(position + 1, key);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown in the body leaves onChanged as the original throwable, neither
            // wrapped nor swallowed.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shortcut constructor that fixes kind to 0 for a FeedbackFragment row.
     */
    public FeedbackResponseObserver(int position, FeedbackFragment owner, OutDataModel payload) {
        kind = 0;
        this.owner = owner;
        this.position = position;
        this.payload = payload;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown as is; the
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
