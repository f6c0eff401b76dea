/*
 * Click handler for rows of several RecyclerView adapters, each bound to one row position at
 * construction; the mode says which adapter type the owner is cast to and what the click does.
 * Mode 0 opens the capture screen, 1 returns the chosen question as a result, 2 opens the feedback
 * detail screen, 3 hands the row's question to the contact listener, and any other value reports
 * the row index as a chosen color.
 */
package app.activitylist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.feedback.FeedbackListAdapter;
import app.feedback.QuestionPicker;
import app.pelrelin.handlers.ColorChooserAdapter;
import app.pelrelin.handlers.ContactInfoAdapter;

import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity;
import com.google.gson.Gson;
import com.talvatec.R;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.QuestionModel;

import java.util.ArrayList;
import java.util.Objects;

public final class RecyclerClickListener implements View.OnClickListener {
     /**
      * The mode must match the concrete adapter class passed as owner, since each branch casts it
      * and a mismatch throws ClassCastException on click.
      */
     public final int mode;
     public final RecyclerView.Adapter owner;
    public final int position;

     public RecyclerClickListener(RecyclerView.Adapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ActivityListAdapter owner = (ActivityListAdapter) this.owner;
                int position = this.position;
                owner.activity.openCaptureScreen(owner.context, owner.mList, position);
                break;
            case 1: {
                // Return the chosen question to the calling activity
                QuestionPicker questionPickerViewModel = (QuestionPicker) this.owner;
                int pos = this.position;
                Activity activity = questionPickerViewModel.activity;
                ArrayList<QuestionModel> questions = questionPickerViewModel.questions;
                Objects.requireNonNull(questions);
                // The stored position indexes the picker's list as it is at click time; an index
                // past its end throws.
                QuestionModel questionModel = questions.get(pos);
                Intent intent = new Intent();
                // The question goes back as Gson JSON with result code -1, which is
                // Activity.RESULT_OK, and the picker then finishes.
                intent.putExtra(AppConstants.selectedQuestionKey, new Gson().toJson(questionModel));
                activity.setResult(-1, intent);
                activity.finish();
                break;
            }

            case 2:
                FeedbackListAdapter feedbackListAdapter = (FeedbackListAdapter) this.owner;
                int position2 = this.position;
                // The helper returns true on each of its paths, so onClick returns here.
                if (updateRecyclerList(feedbackListAdapter, position2)) return;
                break;
            case 3:
                ContactInfoAdapter contactInfoAdapter = (ContactInfoAdapter) this.owner;
                int position3 = this.position;
                ContactInfoAdapter.ContactClickListener mContactClickListener = contactInfoAdapter.listener;
                Objects.requireNonNull(mContactClickListener);
                Object obj2 = contactInfoAdapter.questions.get(position3);
                mContactClickListener.onItemClick((QuestionModel) obj2);
                break;
            default: {
                ColorChooserAdapter colorChooserAdapter = (ColorChooserAdapter) this.owner;
                int pos = this.position;
                ColorChooserAdapter.ColorSelectListener mColorSelectListener = colorChooserAdapter.listener;
                Objects.requireNonNull(mColorSelectListener);
                mColorSelectListener.onColorSelected(pos);
                break;
            }
        }
    }

    /**
     * Opens the detail screen for one feedback entry, except when the entry is already in sync,
     * which shows a sync message, or the network is down, which shows an alert.
     */
    private boolean updateRecyclerList(FeedbackListAdapter feedbackListAdapter, int position) {
        if (feedbackListAdapter.feedbackList.get(position).isInSync()) {
            AppUtils.showSyncMessage(feedbackListAdapter.activity);
            return true;
        } else if (!AppUtils.isNetworkAvailable(feedbackListAdapter.activity)) {
            FragmentActivity activity = feedbackListAdapter.activity;
            Objects.requireNonNull(activity);
            String string = feedbackListAdapter.activity.getResources().getString(R.string.app_name);
            String string2 = feedbackListAdapter.activity.getResources().getString(R.string.msg_internet_unavailable_msg);
            AppUtils.showAlert(AppConstants.digitThree, activity, null, string, string2, false);
            return true;
        } else {
            // The shared static outDataModels list is cleared and refilled with this adapter's
            // entries, so readers of it see only the current list and no copies from earlier
            // clicks.
            AppConstants.outDataModels.clear();
            for (OutDataModel outDataModel : feedbackListAdapter.feedbackList) {
                AppConstants.outDataModels.add(outDataModel);
            }
            Intent intent = new Intent(feedbackListAdapter.activity, FeedbackDetailActivity.class);
            // The extras carry the fragment's full feedback list as JSON, the clicked entry from
            // the adapter's own list, its position, and the adapter's kind.
            intent.putExtra(AppConstants.intentOutDataList, new Gson().toJson(feedbackListAdapter.feedbackFragment.feedbackList));
            intent.putExtra(AppConstants.isMobiFormKey, new Gson().toJson(feedbackListAdapter.feedbackList.get(position)));
            intent.putExtra(AppConstants.intentPosition, position);
            intent.putExtra(AppConstants.outFormPosition, feedbackListAdapter.kind);
            // An outstanding flag is cleared before launch and notifyDataSetChanged redraws every
            // row, so the change shows at once.
            if (feedbackListAdapter.feedbackList.get(position).getIsOutStanding()) {
                feedbackListAdapter.feedbackList.get(position).setIsOutStanding(false);
                feedbackListAdapter.notifyDataSetChanged();
            }
            // Launching through the fragment's result launcher delivers the detail screen's result
            // back to that fragment.
            feedbackListAdapter.feedbackFragment.refreshResultLauncher.launch(intent);
        }
        return true;
    }
}
