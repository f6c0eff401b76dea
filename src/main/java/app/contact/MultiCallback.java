/*
 * Routes each activity result to one handler chosen by kind, casting target to the screen type
 * that handler expects, so a kind paired with a different target fails with ClassCastException.
 * Kinds 1 and 3 decode a SelectedContactModel from the contact-id extra with Gson and write it
 * into the screen's adapter list or selected contact. Kinds 4 and 5 act only on RESULT_OK,
 * switching the capture tab or reloading the host activity; 6 decodes a QuestionModel, and every
 * other kind rechecks GPS. onMessage ignores kind and needs a WelcomeActivity target.
 */
package app.contact;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity;
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectActivitiesActivity;
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectGroupActivity;
import com.app.magnitudegoldkotlin.ui.feedback.AdvanceSearchFormFilterActivity;
import com.app.magnitudegoldkotlin.ui.welcome.WelcomeActivity;
import com.google.gson.Gson;
import com.talvatec.data.ActivityModel;
import com.talvatec.data.QuestionModel;
import com.talvatec.data.SelectedContactModel;

import java.util.Objects;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.databinding.ToolbarActionBinding;
import app.draft.DraftFragment;
import app.establishment.EstablishmentFragment;
import feedbackdetail.adapter.FeedbackDetailFragment;

// Shared callback whose behaviour depends on kind and target.
public final class MultiCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;

    public final Object target;

    /**
     * Neither argument is checked, so a kind that does not match the target's type only surfaces
     * when a result arrives.
     */
    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onMessage(String str) {
        // Concatenating a null String yields the text "null", so the logged line is always the
        // message followed by " null".
        AppUtils.logDebug(((WelcomeActivity) this.target).loggerTag, str + " " + (String) null);
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        // Kinds not listed here, such as 0 or 2, fall to the feedback-detail handler rather than
        // being ignored.
        switch (kind) {
        case 1:
            onDefaultContactSelected((DefaultContactSelectActivitiesActivity) target, (ActivityResult) obj);
            return;
        case 3:
            onGroupContactSelected((DefaultContactSelectGroupActivity) target, (ActivityResult) obj);
            return;
        case 4:
            onDraftResult((DraftFragment) target, (ActivityResult) obj);
            return;
        case 5:
            onEstablishmentResult((EstablishmentFragment) target, (ActivityResult) obj);
            return;
        case 6:
            onQuestionResult((AdvanceSearchFormFilterActivity) target, (ActivityResult) obj);
            return;
        default:
            onFeedbackDetailResult((FeedbackDetailFragment) target, (ActivityResult) obj);
            return;
        }
    }

    private static void onDefaultContactSelected(DefaultContactSelectActivitiesActivity activity, ActivityResult activityResult) {
        Intent data = activityResult.getData();
        // -1 is Activity.RESULT_OK; a cancelled result, or one without an Intent, leaves the list
        // untouched.
        if (activityResult.getResultCode() == -1 && data != null) {
            SelectedContactModel resultModel = new Gson()
                    .fromJson(data.getStringExtra(AppConstants.INTENT_CONTACT_ID), SelectedContactModel.class);
            // Every list item whose activity id matches is updated, so duplicates of one activity
            // all receive the same contact.
            for (ActivityModel item : activity.mAdapter.activityList) {
                if (item.getActivityId() == resultModel.getActivityId()) {
                    item.setDefaultContactId(resultModel.getId());
                    item.setContactDetail(resultModel.getName());
                    String name = resultModel.getName();
                    // A null name throws NullPointerException here, after the id and contact
                    // detail of this item have already been set.
                    Objects.requireNonNull(name);
                    item.setDefaultContactName(name);
                    item.setIsGroup(resultModel.getIsGroup());
                }
            }
            // A full refresh is used because any number of rows may have changed.
            activity.mAdapter.notifyDataSetChanged();
        }
    }

    private static void onGroupContactSelected(DefaultContactSelectGroupActivity activity, ActivityResult activityResult) {
        Intent data = activityResult.getData();
        if (activityResult.getResultCode() == -1 && data != null) {
            SelectedContactModel resultModel = new Gson()
                    .fromJson(data.getStringExtra(AppConstants.INTENT_CONTACT_ID), SelectedContactModel.class);
            // When the extra is missing, Gson returns null and this throws before selectedContact
            // is touched.
            Objects.requireNonNull(resultModel);
            // The selected contact is changed in place, then its name is shown in the toolbar and
            // the hint view is hidden.
            activity.selectedContact.setName(resultModel.getName());
            activity.selectedContact.setId(resultModel.getId());
            activity.selectedContact.setIsGroup(resultModel.getIsGroup());
            ((ToolbarActionBinding) activity.getBinding()).tvContactName.setText(resultModel.getName());
            ((ToolbarActionBinding) activity.getBinding()).hintView.setVisibility(View.GONE);
        }
    }

    private static void onDraftResult(DraftFragment fragment, ActivityResult activityResult) {
        // Results other than RESULT_OK leave the capture screen on its current tab.
        if (activityResult.getResultCode() == -1) {
            CaptureMainActivity mainActivity = fragment.captureActivity;
            // Requires the fragment's captureActivity to be set by this point.
            Objects.requireNonNull(mainActivity);
            mainActivity.selectTabByAction(1, true);
        }
    }

    private static void onEstablishmentResult(EstablishmentFragment fragment, ActivityResult activityResult) {
        if (activityResult.getResultCode() == -1) {
            FragmentActivity activity = fragment.getActivity();
            // getActivity returns null once the fragment is detached, and then no reload happens.
            if (activity != null) {
                AppUtils.reloadActivity(activity);
            }
        }
    }

    private static void onQuestionResult(AdvanceSearchFormFilterActivity activity, ActivityResult activityResult) {
        Intent data = activityResult.getData();
        // The result code is not checked, so a cancelled result that carries data is still
        // handled. A missing extra passes null to updateQuestionAnswer.
        if (data != null) {
            QuestionModel returnModel = new Gson().fromJson(data.getStringExtra(AppConstants.KEY_QUESTION), QuestionModel.class);
            activity.updateQuestionAnswer(returnModel);
        }
    }

    /**
     * Back from the location settings: GPS is checked again for every result, whatever its code
     * or data.
     */
    private static void onFeedbackDetailResult(FeedbackDetailFragment fragment, ActivityResult activityResult) {
        fragment.checkGpsEnabled();
    }
}
