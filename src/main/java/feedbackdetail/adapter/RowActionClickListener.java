/*
 * Performs one of two toggle actions from a row's bottom-sheet menu, picked by which constructor
 * built the listener. Action 0 flips whether the report is removed from statistics, and action 1
 * flips the report's flag. Each path checks the network, shows the shared progress dialog, builds
 * a request from the row model and sends it through the API held by RetrofitProvider. A
 * LoginCallback is given a fresh MutableLiveData, which the fragment observes through
 * RowRefreshAction or FlagUpdateObserver to handle the reply. Requests carry the inverse of the
 * row's current value, and the row model itself is not changed here.
 */
package feedbackdetail.adapter;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.network.RetrofitProvider;
import app.login.LoginCallback;

import com.app.magnitudegoldkotlin.data.network.WebServiceAPI;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvatec.R;
import com.talvatec.data.ModelReqFlag;
import com.talvatec.data.ModelReqRemoveFromStatistics;
import com.talvatec.data.ModelRequestFlagSelect;
import com.talvatec.data.OutDataModel;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;

import retrofit2.Call;

public final class RowActionClickListener implements View.OnClickListener {
    // 0: toggle the row's removal from statistics, otherwise toggle its flag
    public final int action;
    /**
     * May be null; every use is null-checked.
     */
    public final BottomSheetDialog dialog;
    public final FeedbackDetailFragment owner;
    public final OutDataModel model;
    /**
     * Row index, passed on unchanged to the reply observer.
     */
    public final int position;
    /**
     * For removal, this picks the direction value sent; for flagging, it is only passed to
     * FlagUpdateObserver, while the request type reads the model's own isOut.
     */
    public final boolean isOut;

    @Override
    public final void onClick(View view) {
        // Stays null when RetrofitProvider has no instance. Then no request is sent, yet the
        // LiveData below is still observed and never receives a value.
        WebServiceAPI webServiceAPI = null;
        switch (action) {
            case 0: {
                FeedbackDetailFragment feedbackDetailFragment = this.owner;
                BottomSheetDialog bottomSheetDialog = this.dialog;
                OutDataModel modelRowInOut = this.model;
                int indexRow = this.position;
                boolean isOutSection = this.isOut;
                Intrinsics.checkParameterIsNotNull(feedbackDetailFragment, "this$0");
                Intrinsics.checkParameterIsNotNull(modelRowInOut, "$modelRowInOut");
                // In this branch the sheet closes before the network check, so an offline tap
                // still closes it; the flag branch below does the reverse.
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                Activity activity = feedbackDetailFragment.activity;
                if (activity != null) {
                    if (!AppUtils.isNetworkAvailable(activity)) {
                        String string = feedbackDetailFragment.getResources().getString(R.string.app_name);
                        Intrinsics.checkNotNullExpressionValue(string, "resources\n              …String(R.string.app_name)");
                        String string2 = feedbackDetailFragment.getResources().getString(R.string.msg_internet_unavailable_msg);
                        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st…internet_unavailable_msg)");
                        AppUtils.showAlert(
                                AppConstants.digitThree,
                                activity,
                                null,
                                string,
                                string2,
                                false
                        );
                        return;
                    }
                    Activity activity2 = feedbackDetailFragment.activity;
                    if (activity2 != null) {
                        if (!AppUtils.isNetworkAvailable(activity2)) {
                            String string3 = feedbackDetailFragment.getResources().getString(R.string.app_name);
                            Intrinsics.checkNotNullExpressionValue(string3, "resources\n              …String(R.string.app_name)");
                            String string4 = feedbackDetailFragment.getResources().getString(R.string.msg_internet_unavailable_msg);
                            Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.st…internet_unavailable_msg)");
                            AppUtils.showAlert(
                                    AppConstants.digitThree,
                                    activity2,
                                    null,
                                    string3,
                                    string4,
                                    false
                            );
                            return;
                        }
                        // The dialog stays up until something calls dismissProgress on this same
                        // static instance.
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = new ProgressDialogManager();
                        }
                        ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                        if (progressDialogManager != null) {
                            progressDialogManager.showProgress(activity2);
                        }
                        // Sends the opposite of the row's current disabled state: a row with
                        // isDisable false is sent as true, and a row with true is sent as false.
                        boolean isDisable = !modelRowInOut.getIsDisable();
                        // Every field of the empty model is set below.
                        ModelReqRemoveFromStatistics modelReqRemoveFromStatistics = new ModelReqRemoveFromStatistics();
                        modelReqRemoveFromStatistics.setReportId(modelRowInOut.getReportId());
                        modelReqRemoveFromStatistics.setAppUserId(modelRowInOut.getAppUserId());
                        if (isOutSection) {
                            modelReqRemoveFromStatistics.setIsOut(AppConstants.inDirection);
                        } else {
                            modelReqRemoveFromStatistics.setIsOut(AppConstants.outDirection);
                        }
                        modelReqRemoveFromStatistics.setIsDisable(isDisable);
                        OutFormViewModel outFormViewModel = feedbackDetailFragment.viewModel;
                        Intrinsics.checkNotNull(outFormViewModel);
                        // A new LiveData for each tap, so a reply can reach only the observer
                        // registered for this tap.
                        MutableLiveData liveData = new MutableLiveData<>();
                        RetrofitProvider retrofitProvider = RetrofitProvider.instance;
                        if (retrofitProvider != null) {
                            webServiceAPI = retrofitProvider.api;
                        }
                        if (webServiceAPI != null) {
                            Call call = webServiceAPI.removeStatistics(modelReqRemoveFromStatistics);
                            if (call != null) {
                                // enqueue returns at once. LoginCallback holds liveData, which is
                                // the only link between the response and the observer below.
                                call.enqueue(new LoginCallback(liveData));
                            }
                        }
                        // The fragment is the lifecycle owner, so the observer runs only while the
                        // fragment is at least started and is removed when the fragment is
                        // destroyed. Registering after enqueue loses nothing, because LiveData
                        // hands a value that was already set to a newly active observer.
                        liveData.observe(feedbackDetailFragment, new RowRefreshAction(activity2, modelRowInOut, feedbackDetailFragment, indexRow, 0));
                    }
                }
                return;
            }
            default: {
                FeedbackDetailFragment feedbackDetailFragment = this.owner;
                BottomSheetDialog bottomSheetDialog = this.dialog;
                OutDataModel modelRowInOut = this.model;
                int indexRow = this.position;
                boolean isOutSection = this.isOut;
                Intrinsics.checkParameterIsNotNull(feedbackDetailFragment, "this$0");
                Intrinsics.checkParameterIsNotNull(modelRowInOut, "$modelRowInOut");
                Activity activity = feedbackDetailFragment.activity;
                if (activity != null) {
                    if (!AppUtils.isNetworkAvailable(activity)) {
                        String string = feedbackDetailFragment.getResources().getString(R.string.app_name);
                        Intrinsics.checkNotNullExpressionValue(string, "resources\n              …String(R.string.app_name)");
                        String string2 = feedbackDetailFragment.getResources().getString(R.string.msg_internet_unavailable_msg);
                        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st…internet_unavailable_msg)");
                        AppUtils.showAlert(
                                AppConstants.digitThree,
                                activity,
                                null,
                                string,
                                string2,
                                false
                        );
                        return;
                    }
                    // Here the sheet stays open when offline; it is dismissed only after the first
                    // network check passes.
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.dismiss();
                    }
                    Activity activity2 = feedbackDetailFragment.activity;
                    if (activity2 != null) {
                        if (!AppUtils.isNetworkAvailable(activity2)) {
                            String string3 = feedbackDetailFragment.getResources().getString(R.string.app_name);
                            Intrinsics.checkNotNullExpressionValue(string3, "resources\n              …String(R.string.app_name)");
                            String string4 = feedbackDetailFragment.getResources().getString(R.string.msg_internet_unavailable_msg);
                            Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.st…internet_unavailable_msg)");
                            AppUtils.showAlert(
                                    AppConstants.digitThree,
                                    activity2,
                                    null,
                                    string3,
                                    string4,
                                    false
                            );
                            return;
                        }
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = new ProgressDialogManager();
                        }
                        ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                        if (progressDialogManager != null) {
                            progressDialogManager.showProgress(activity2);
                        }
                        ModelReqFlag modelReqFlag = new ModelReqFlag();
                        // The report id is sent as text; a null id becomes the string "null"
                        // through String.valueOf.
                        modelReqFlag.setId(String.valueOf(modelRowInOut.getReportId()));
                        modelReqFlag.setNotificationId("0");
                        // The comparison ignores case. For the customer kind, the type is "1" and
                        // the activity type is 1. Otherwise the activity type is 0 and the type is
                        // "2" for an out row or "1" for an in row.
                        if (StringsKt.equals(com.microsoft.identity.common.java.util.h_2.z(feedbackDetailFragment.activityId), AppConstants.Customer_TYPE, true)) {
                            modelReqFlag.setType("1");
                            modelReqFlag.setActivityType(1);
                        } else {
                            modelReqFlag.setActivityType(0);
                            if (modelRowInOut.getIsOut()) {
                                modelReqFlag.setType("2");
                            } else {
                                modelReqFlag.setType("1");
                            }
                        }
                        // The request takes a list, which here always holds this single row.
                        ArrayList<ModelReqFlag> flagList = new ArrayList<>();
                        flagList.add(modelReqFlag);
                        ModelRequestFlagSelect modelRequestFlagSelect = new ModelRequestFlagSelect();
                        modelRequestFlagSelect.setAppUserId(feedbackDetailFragment.userId);
                        // Asks for the opposite of the current flag: a flagged row is sent with
                        // isFlag false.
                        modelRequestFlagSelect.setIsFlag(!modelRowInOut.getIsFlag());
                        modelRequestFlagSelect.setType(flagList);
                        OutFormViewModel outFormViewModel = feedbackDetailFragment.viewModel;
                        Intrinsics.checkNotNull(outFormViewModel);
                        MutableLiveData liveData = new MutableLiveData<>();
                        RetrofitProvider retrofitProvider = RetrofitProvider.instance;
                        if (retrofitProvider != null) {
                            webServiceAPI = retrofitProvider.api;
                        }
                        if (webServiceAPI != null) {
                            Call call = webServiceAPI.selectFlagUnFlag(modelRequestFlagSelect);
                            if (call != null) {
                                call.enqueue(new LoginCallback(liveData));
                            }
                        }
                        // FlagUpdateObserver gets the request object itself, along with
                        // isOutSection and the row index.
                        liveData.observe(feedbackDetailFragment, new FlagUpdateObserver(activity2, isOutSection, modelRequestFlagSelect, feedbackDetailFragment, indexRow));
                    }
                }
                return;
            }
        }
    }

    /**
     * Dialog first selects action 0, the statistics toggle.
     */
    public RowActionClickListener(BottomSheetDialog dialog, FeedbackDetailFragment owner, OutDataModel model, int position, boolean isOut) {
        action = 0;
        this.dialog = dialog;
        this.owner = owner;
        this.model = model;
        this.position = position;
        this.isOut = isOut;
    }

    /**
     * Owner first selects action 1, the flag toggle.
     */
    public RowActionClickListener(FeedbackDetailFragment owner, BottomSheetDialog dialog, OutDataModel model, int position, boolean isOut) {
        action = 1;
        this.owner = owner;
        this.dialog = dialog;
        this.model = model;
        this.position = position;
        this.isOut = isOut;
    }
}
