/*
 * Receives the results of screens launched from the feedback list and applies them to the
 * fragment. In mode 0 it reads which kind of change came back and the row position. It then hands
 * a server model to the fragment, copies an offline status into the adapter row, or stores a new
 * answer status and saves the list. Any other mode just reloads the fragment's data.
 */
package app.feedback;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.google.gson.Gson;
import com.talvatec.data.MainModel;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.StatusListModel;

import java.util.Objects;

import app.constants.AppConstants;
import app.db.ContactDbHelper;

public final class FeedbackResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int mode;
    public final FeedbackFragment fragment;

    public FeedbackResultHandler(FeedbackFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (mode) {
            case 0: {
                Intent data = result.getData();
                // A result that is not OK, or one without data, changes nothing.
                if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                    String status = data.getStringExtra(AppConstants.isFromKey);
                    // A missing position extra falls back to 0, so the first row is the one
                    // updated.
                    int position = data.getIntExtra(AppConstants.intentPosition, 0);
                    if (Objects.equals(status, AppConstants.changeStatusKey)) {
                        boolean isOnline = data.getBooleanExtra(AppConstants.isOnlineKey, false);
                        // Online results carry a full MainModel as JSON, and the fragment updates
                        // the row itself. Offline results carry only a StatusListModel, whose
                        // time, image, name and id are copied onto the existing row.
                        if (isOnline) {
                            MainModel mainModel = new Gson().fromJson(data.getStringExtra(AppConstants.mainModelKey), MainModel.class);
                            fragment.updateStatusOfItem(position, mainModel);
                        } else {
                            StatusListModel modelStatus = new Gson().fromJson(data.getStringExtra(AppConstants.statusModelKey), StatusListModel.class);

                            fragment.feedbackAdapter.items.get(position).setStatusTime(modelStatus.getStatusDateTime());
                            fragment.feedbackAdapter.items.get(position).setStatusImage(modelStatus.getStatusImage());
                            fragment.feedbackAdapter.items.get(position).setStatusName(modelStatus.getStatusName());
                            fragment.feedbackAdapter.items.get(position).setStatusId(modelStatus.getStatusId());
                            // Redraws just the changed row rather than the whole list.
                            fragment.feedbackAdapter.notifyItemChanged(position);
                        }
                    } else if (Objects.equals(status, AppConstants.changeResolveStatusKey)) {
                        OutDataModel outDataModel = new Gson().fromJson(data.getStringExtra(AppConstants.outDataModelKey), OutDataModel.class);
                        // The row's answer status is updated before the list is saved.
                        fragment.feedbackAdapter.items.get(position).setAnswerStatus(outDataModel.getAnswerStatus());
                        ContactDbHelper.saveFeedbackListOut(fragment.feedbackList);
                        fragment.feedbackAdapter.notifyItemChanged(position);
                    }
                }
                return;
            }
            default: {
                // Other modes reload regardless of the result code or data.
                fragment.refreshData();
                return;
            }
        }
    }
}
