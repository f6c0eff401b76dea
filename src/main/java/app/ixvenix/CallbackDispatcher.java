/*
 * Routes three callback interfaces through one object: activity results are handled per kind for
 * four different screens, content committed by a keyboard is turned into a ContentInfoCompat and
 * offered to a View, and the end of an animation restarts an Animator. Each call casts target to
 * the type its branch expects, so the kind and target pair fixed at construction decides which
 * path runs. The activity-result branches parse JSON extras with Gson and write into the target's
 * fields, bindings or adapter. Kind 1 also starts a network request whose response reaches the
 * activity through LiveData.
 */
package app.ixvenix;

import android.animation.Animator;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.activitylist.ResponseObserver;
import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.login.LoginCallback;
import app.databinding.ButtonRecyclerBinding2;
import app.databinding.FormBinding;
import app.network.RetrofitProvider;

import com.app.magnitudegoldkotlin.data.network.WebServiceAPI;
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectEstablishmentActivity;
import com.app.magnitudegoldkotlin.ui.feedback.AdvanceSearchFormFilterActivity;
import com.app.magnitudegoldkotlin.ui.notificationlist.BottomSheetDialogFilter;
import com.google.android.material.animation.AnimatableView;
import com.google.gson.Gson;
import com.talvatec.R;
import com.talvatec.data.ActivityModel;
import com.talvatec.data.NotificationListRequestModel;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.QuestionModel;

import feedbackdetail.adapter.FeedbackDetailFragment;
import feedbackdetail.adapter.OutFormAdapter;

import kotlin.text.StringsKt;

import retrofit2.Call;

import java.util.Objects;

// One shared callback object; kind selects which target and action each call dispatches to.
public final class CallbackDispatcher implements InputConnectionCompat.OnCommitContentListener, ActivityResultCallback<ActivityResult>, AnimatableView.Listener {
    /**
     * kind picks the branch in each callback method and must match the runtime type of target, or
     * the cast in that branch throws ClassCastException. In onActivityResult, kinds 1 to 4 are
     * handled.
     */
    public final int kind;
    /**
     * The receiver of every callback; onActivityResult picks its required type by kind, while
     * onCommitContent always casts it to View and onAnimationEnd always casts it to Animator,
     * whatever kind holds.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a mismatch only shows up as a ClassCastException
     * once a callback fires.
     */
    public CallbackDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult resultObject) {
        // A kind outside 1 to 4 matches no case, so the result is ignored.
        switch (this.kind) {
            case 1:
                DefaultContactSelectEstablishmentActivity activity = (DefaultContactSelectEstablishmentActivity) this.target;
                ActivityResult activityResult = (ActivityResult) resultObject;
                Intent intent = activityResult.getData();
                // -1 is Activity.RESULT_OK; a cancelled result or one without data leaves the
                // screen unchanged.
                if (activityResult.getResultCode() == -1 && intent != null) {
                    String stringExtra = intent.getStringExtra(AppConstants.selectedActivityIdKey);
                    // The extra carries an ActivityModel as JSON; its name goes into the title and
                    // its id is stored on the activity, then read back below as the activity id
                    // sent with the request.
                    ActivityModel activityModel = new Gson().fromJson(stringExtra, ActivityModel.class);
                    ((ButtonRecyclerBinding2) activity.getBinding()).titleText.setText(activityModel.getActivityName());
                    activity.setSelectedCount(activityModel.getActivityId());
                    // Without a network the title and selection are still updated, but no progress
                    // dialog appears and no request is made.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // Lazily creates the shared ProgressDialogManager on first use; the static
                        // field is shared state, so later callers reuse this instance.
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = new ProgressDialogManager();
                        }
                        ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                        Objects.requireNonNull(progressDialogManager);
                        progressDialogManager.showProgress(activity);
                        int userId = AppUtils.getUserId();
                        int activityId = activity.getSelectedCount();
                        boolean isPaging = com.microsoft.identity.common.java.util.h_2.F(activityId);
                        String resolution = AppUtils.getScreenDensityName(activity);
                        String actionLastUpdateDate = com.microsoft.identity.common.java.util.h_2.x(activityId);
                        // A null or empty last-update date is replaced by the epoch constant, so
                        // the request always carries a date value.
                        if (actionLastUpdateDate == null || actionLastUpdateDate.length() == 0) {
                            actionLastUpdateDate = AppConstants.epochDateTimeString;
                        }
                        boolean isAreaManager = AppUtils.isAreaManager();
                        // Created before the request so that LoginCallback can post the response
                        // into it.
                        MutableLiveData liveData = new MutableLiveData();
                        RetrofitProvider retrofitProvider = RetrofitProvider.instance;
                        // If no RetrofitProvider exists yet, no call is made, but the observer
                        // below is still registered and simply never receives a value.
                        WebServiceAPI webServiceAPI = retrofitProvider != null ? retrofitProvider.api : null;
                        if (webServiceAPI != null) {
                            Call establishmentByActivity = webServiceAPI.getEstablishmentByActivity(userId, activityId, resolution, actionLastUpdateDate, isPaging, isAreaManager);
                            if (establishmentByActivity != null) {
                                establishmentByActivity.enqueue(new LoginCallback(liveData));
                            }
                        }
                        // Observation is tied to the activity, so the ResponseObserver receives
                        // what LoginCallback posts into liveData.
                        liveData.observe(activity, new ResponseObserver(2, activity));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                AdvanceSearchFormFilterActivity filterActivity = (AdvanceSearchFormFilterActivity) this.target;
                ActivityResult activityResult2 = (ActivityResult) resultObject;
                int searchDefaultValue = AdvanceSearchFormFilterActivity.DEFAULT_VALUE;
                Intent intent2 = activityResult2.getData();
                // Unlike the other branches, the result code is not checked here; any returned
                // Intent is parsed for a JSON QuestionModel, which is handed to the activity.
                if (intent2 != null) {
                    QuestionModel questionModel = new Gson().fromJson(intent2.getStringExtra(AppConstants.questionModelKey), QuestionModel.class);
                    filterActivity.updateQuestionAnswer(questionModel);
                    return;
                }
                return;
            case 3:
                FeedbackDetailFragment fragment = (FeedbackDetailFragment) this.target;
                ActivityResult activityResult3 = (ActivityResult) resultObject;
                int fragmentDefaultValue = FeedbackDetailFragment.DEFAULT_VALUE;
                Intent intent3 = activityResult3.getData();
                // The extras describe a status change for the row at intentPosition; the position
                // and status id default to 0 when absent.
                if (activityResult3.getResultCode() == -1 && intent3 != null) {
                    int intExtra = intent3.getIntExtra(AppConstants.intentPosition, 0);
                    String stringExtra2 = intent3.getStringExtra(AppConstants.statusImageKey);
                    String stringExtra3 = intent3.getStringExtra(AppConstants.statusTimeKey);
                    int intExtra2 = intent3.getIntExtra(AppConstants.statusIdKey, 0);
                    String answerStatus = intent3.getStringExtra(AppConstants.answerStatusKey);
                    String stringExtra4 = intent3.getStringExtra(AppConstants.statusNameKey);
                    // The counter is reset to zero time on every accepted result, while image,
                    // time and name only overwrite the current values when the new ones are
                    // non-empty.
                    fragment.blankOutData.setStatusCounter("000:00:00");
                    if (!(stringExtra2 == null || stringExtra2.length() == 0)) {
                        fragment.blankOutData.setStatusImage(stringExtra2);
                    }
                    if (!(stringExtra3 == null || stringExtra3.length() == 0)) {
                        fragment.blankOutData.setStatusTime(stringExtra3);
                    }
                    fragment.blankOutData.setStatusId(intExtra2);
                    OutDataModel outDataModel = fragment.blankOutData;
                    // The answer status extra is required: if it is absent, requireNonNull throws
                    // a NullPointerException before any later field is set.
                    Objects.requireNonNull(answerStatus);
                    outDataModel.setAnswerStatus(answerStatus);
                    if (!(stringExtra4 == null || stringExtra4.length() == 0)) {
                        fragment.blankOutData.setStatusName(stringExtra4);
                    }
                    // Copies the merged status into reportData, turning a null image, name or time
                    // into an empty string.
                    fragment.reportData.setStatusCounter(fragment.blankOutData.getStatusCounter());
                    fragment.reportData.setStatusImage(fragment.blankOutData.getStatusImage() != null ? fragment.blankOutData.getStatusImage() : "");
                    fragment.reportData.setStatusId(fragment.blankOutData.getStatusId());
                    fragment.reportData.setStatusName(fragment.blankOutData.getStatusName() != null ? fragment.blankOutData.getStatusName() : "");
                    fragment.reportData.setAnswerStatus(fragment.blankOutData.getAnswerStatus());
                    fragment.reportData.setStatusTime(fragment.blankOutData.getStatusTime() != null ? fragment.blankOutData.getStatusTime() : "");
                    OutFormAdapter outFormAdapter = fragment.outFormAdapter;
                    // Replaces the row at the returned position and redraws only that item; the
                    // position must lie within outDataList or set throws.
                    outFormAdapter.outDataList.set(intExtra, fragment.blankOutData);
                    RecyclerView.Adapter adapter = fragment.outFormAdapter;
                    adapter.notifyItemChanged(intExtra);
                    return;
                }
                return;
            case 4:
                BottomSheetDialogFilter dialog = (BottomSheetDialogFilter) this.target;
                ActivityResult activityResult4 = (ActivityResult) resultObject;
                Intent intent4 = activityResult4.getData();
                // Same RESULT_OK and non-null data check as kind 1.
                if (activityResult4.getResultCode() == -1 && intent4 != null) {
                    ActivityModel resultModel = new Gson().fromJson(intent4.getStringExtra(AppConstants.selectedActivityIdKey), ActivityModel.class);
                    // An id list equal to "0", compared ignoring case, means no specific
                    // selection: the count label is cleared and the filter request is reset to
                    // "0".
                    if (!StringsKt.equals(resultModel.getActivityIds(), "0", true)) {
                        // Otherwise the ids are comma-separated, so "3,7,9" splits into three
                        // parts and the label shows a total of 3; the raw string is stored on the
                        // request unchanged.
                        String[] selectedIds = resultModel.getActivityIds().split(",");
                        FormBinding formBinding = dialog.mBinding;
                        formBinding.textView1.setText(dialog.getResources().getString(R.string.total_selected, String.valueOf(selectedIds.length)));
                        NotificationListRequestModel notificationListRequestModel = dialog.notificationReqModel;
                        notificationListRequestModel.setActivityIds(resultModel.getActivityIds());
                        return;
                    }
                    FormBinding formBinding2 = dialog.mBinding;
                    formBinding2.textView1.setText("");
                    NotificationListRequestModel notificationListRequestModel2 = dialog.notificationReqModel;
                    notificationListRequestModel2.setActivityIds("0");
                    return;
                }
                return;
        }
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // On API 25 or newer with flag bit 1 (INPUT_CONTENT_GRANT_READ_URI_PERMISSION) set, read
        // permission on the content URI must be obtained first; if requesting it throws, the
        // content is refused by returning false.
        int i = Build.VERSION.SDK_INT;
        if (i >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The platform InputContentInfo is put into a copy of opts, so the caller's Bundle is
            // never modified and the receiver can reach the original object under this extra key.
            InputContentInfo inputContentInfo2 = (InputContentInfo) inputContentInfo.unwrap();
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        }
        // Wraps the single content URI and its description as a ClipData, the form that
        // ViewCompat's receive-content path takes.
        ClipData clipData = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(inputContentInfo.getLinkUri());
        builder.setExtras(opts);
        // performReceiveContent returns whatever part of the payload was not consumed; null means
        // it was fully handled, which is reported as true.
        return ViewCompat.performReceiveContent((View) this.target, builder.build()) == null;
    }

    /**
     * Restarts the Animator held as target each time the animation reports its end, so the
     * animation repeats.
     */
    @Override // com.google.android.material.animation.AnimatableView.Listener
    public final void onAnimationEnd() {
        ((Animator) this.target).start();
    }
}
