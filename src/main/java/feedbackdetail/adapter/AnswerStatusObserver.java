/*
 * Handles the server reply to an answer-status change on one feedback row. It closes the shared
 * progress dialog and lets AppUtils.handleServerMessage deal with a failed reply. Otherwise it
 * writes the new answer status and a matching workflow status into the row's OutDataModel. The
 * workflow status is first picked from the establishment's locally stored status list, then
 * replaced by the first entry of the reply's current-status list when that entry has a non-empty
 * time. The fragment's report data and the adapter's entry at the captured position are then
 * updated, and that one row is redrawn.
 */
package feedbackdetail.adapter;

import android.app.Activity;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;

import com.talvatec.data.MainModel;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.StatusListModel;

import app.db.ContactDbHelper;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds the values captured when the request was sent; onChanged uses them once the LiveData
 * delivers the reply.
 */
public final class AnswerStatusObserver implements Observer {
    public final Activity activity;
    public final OutDataModel model;
    public final String answerStatus;
    public final FeedbackDetailFragment owner;
    /**
     * Index into outFormAdapter.outDataList of the row to update; it must still be in range when
     * the reply arrives, or get throws IndexOutOfBoundsException.
     */
    public final int position;

    @Override
    public final void onChanged(Object obj) {
        Activity activity = this.activity;
        OutDataModel model = this.model;
        String strAnswerStatus = this.answerStatus;
        FeedbackDetailFragment owner = this.owner;
        int position = this.position;
        MainModel mainModel = (MainModel) obj;
        Intrinsics.checkParameterIsNotNull(activity, "$it");
        Intrinsics.checkParameterIsNotNull(model, "$data");
        Intrinsics.checkParameterIsNotNull(strAnswerStatus, "$strAnswerStatus");
        Intrinsics.checkParameterIsNotNull(owner, "this$0");
        Activity activity2 = activity;
        // The shared static instance is created on first use, so dismissProgress acts on the same
        // object that showProgress uses in the click listeners of this package.
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = new ProgressDialogManager();
        }
        ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
        Intrinsics.checkNotNull(progressDialogManager);
        progressDialogManager.dismissProgress(activity2);
        // A failed reply is reported by handleServerMessage and the method stops there. Any other
        // reply (a null one included) gets the local update below.
        if (mainModel != null && AppUtils.handleServerMessage(activity2, mainModel.getStatus(), mainModel.getErrorCode(), String.valueOf(mainModel.getErrorText()))) {
            return;
        }

        // The answer status is stored before any workflow status is chosen, so the row gets it
        // even when the establishment has no stored statuses.
        model.setAnswerStatus(strAnswerStatus);
        Calendar currentCal = Calendar.getInstance();
        Date scurrentTime = currentCal.getTime();
        ArrayList<StatusListModel> statusList = ContactDbHelper.getStatusListByEstablishment(
                model.getEstablishmentId()
        );
        SimpleDateFormat spf = new SimpleDateFormat(AppConstants.dateTimeFormatIsoFull, Locale.US);
        // With an empty status list, the row keeps its previous status time, counter, image, name
        // and id unless the reply supplies new ones below.
        if (!statusList.isEmpty()) {
            // If no entry carries the wanted default flag, the fields of this blank model are what
            // get copied into the row.
            StatusListModel modelEndStatus = new StatusListModel();
            // Both unresolved values select the default start status and every other value selects
            // the default end status. When several entries carry the flag, the last one in list
            // order wins, because the loop keeps overwriting.
            if (Intrinsics.areEqual(strAnswerStatus, AppConstants.UnResolved_Status) || Intrinsics.areEqual(strAnswerStatus, AppConstants.UnresolvedAll)) {
                for (StatusListModel statusData : statusList) {
                    if (statusData.getDefaultStartStatus()) {
                        modelEndStatus = statusData;
                    }
                }
            } else {
                for (StatusListModel statusData : statusList) {
                    if (statusData.getDefaultEndStatus()) {
                        modelEndStatus = statusData;
                    }
                }
            }
            // The time is the device's current time in AppConstants' ISO format; Locale.US keeps
            // the digits ASCII on any device locale. The counter restarts at zero because the
            // status has only just been set.
            String date = spf.format(scurrentTime);
            Intrinsics.checkNotNullExpressionValue(date, "spf.format(scurrentTime)");
            model.setStatusTime(date);
            model.setStatusCounter("000:00:00");
            model.setStatusImage(modelEndStatus.getStatusImage());
            model.setStatusName(modelEndStatus.getStatusName());
            model.setStatusId(modelEndStatus.getStatusId());
        }

        // The server's values win over the local choice, but only when its first entry has a
        // non-null, non-empty time. A null image or name in that entry is stored as the text
        // "null" through String.valueOf.
        if (mainModel != null && mainModel.getGetCurrentStatusList() != null
                && mainModel.getGetCurrentStatusList().size() > 0) {
            String statusTime = mainModel.getGetCurrentStatusList().get(0).getStatusTime();
            if (statusTime != null && statusTime.length() != 0) {
                model.setStatusTime(
                        String.valueOf(
                                mainModel.getGetCurrentStatusList().get(0).getStatusTime())
                );
                model.setStatusCounter(
                        String.valueOf(
                                mainModel.getGetCurrentStatusList().get(0).getStatusCounter())
                );
                model.setStatusImage(
                        String.valueOf(
                                mainModel.getGetCurrentStatusList().get(0).getStatusImage())
                );
                model.setStatusName(
                        String.valueOf(
                                mainModel.getGetCurrentStatusList().get(0).getStatusName())
                );
                model.setStatusId(mainModel.getGetCurrentStatusList().get(0).getStatusId());
            }
        }
        androidx.activity.o.m("AnswerStatus", model.getReportId(), strAnswerStatus);
        // The fragment's report data and the adapter's entry at position are set separately from
        // model, keeping all three in step.
        owner.reportData.setAnswerStatus(strAnswerStatus);
        OutFormAdapter outFormAdapter = owner.outFormAdapter;
        // A null adapter ends in an uninitialized-property exception named adapterOutForm, before
        // any list access.
        if (outFormAdapter == null) {
            Intrinsics.throwUninitializedProperty("adapterOutForm");
            throw null;
        }
        ArrayList<OutDataModel> arrayList = outFormAdapter.outDataList;
        OutDataModel outDataModel = arrayList.get(position);
        outDataModel.setAnswerStatus(strAnswerStatus);
        RecyclerView.Adapter adapter = owner.outFormAdapter;
        if (adapter != null) {
            // Only this row is rebound, not the whole list.
            adapter.notifyItemChanged(position);
        } else {
            Intrinsics.throwUninitializedProperty("adapterOutForm");
            throw null;
        }
    }

    public AnswerStatusObserver(Activity activity, OutDataModel model, String answerStatus, FeedbackDetailFragment owner, int position) {
        this.activity = activity;
        this.model = model;
        this.answerStatus = answerStatus;
        this.owner = owner;
        this.position = position;
    }
}
