/*
 * Applies results returned to AdvanceFilterDialogFragment by selection activities, updating its
 * advanceFilter model. Kind 0 copies a selected establishment user's id and name. Any other kind
 * stores a form question selection string and the number of questions chosen. Each branch acts
 * only on a RESULT_OK result with data, and ends with updateFilterLabels so the dialog shows the
 * changed filter.
 */
package app.feedback;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.talvatec.data.Model_AdvanceFilter;

import app.constants.AppConstants;
import kotlin.jvm.internal.Intrinsics;

public final class FilterResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Chooses the branch: 0 for user selection results, any other value for form question results.
     */
    public final int kind;
    public final AdvanceFilterDialogFragment owner;

    public FilterResultCallback(AdvanceFilterDialogFragment advanceFilterDialogFragment, int kind) {
        this.kind = kind;
        this.owner = advanceFilterDialogFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        switch (this.kind) {
            case 0: {
                AdvanceFilterDialogFragment advanceFilterDialogFragment = this.owner;
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(advanceFilterDialogFragment, "this$0");

                Intent userResult = activityResult.getData();
                // -1 is Activity.RESULT_OK; a cancelled result or one without data changes
                // nothing.
                if (activityResult.getResultCode() == -1 && userResult != null) {
                    Model_AdvanceFilter model_advancefilter = advanceFilterDialogFragment.advanceFilter;
                    String stringExtra = userResult.getStringExtra(AppConstants.intentSelectedUserId);
                    // checkNotNull throws if the id extra is missing; the name is checked only
                    // after the id has been stored.
                    Intrinsics.checkNotNull(stringExtra);
                    model_advancefilter.setEstablishmentUserID(stringExtra);
                    Model_AdvanceFilter model_advancefilter2 = advanceFilterDialogFragment.advanceFilter;
                    String stringExtra2 = userResult.getStringExtra(AppConstants.intentSelectedUserName);
                    Intrinsics.checkNotNull(stringExtra2);
                    model_advancefilter2.setEstablishmentUserName(stringExtra2);
                    advanceFilterDialogFragment.updateFilterLabels();
                    break;
                }
                break;
            }
            default: {
                AdvanceFilterDialogFragment advanceFilterDialogFragment = this.owner;
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(advanceFilterDialogFragment, "this$0");

                Intent formQuestionResult = activityResult.getData();
                if (activityResult.getResultCode() == -1 && formQuestionResult != null) {
                    String stringExtra = formQuestionResult.getStringExtra(AppConstants.advancedFilterSelectFormQuestionsKey);
                    // A missing count extra reads as 0, while a missing question string makes the
                    // checkNotNull below throw.
                    int intExtra = formQuestionResult.getIntExtra(AppConstants.advancedFilterSelectNoOfFormQuestionsKey, 0);
                    Model_AdvanceFilter model_advancefilter = advanceFilterDialogFragment.advanceFilter;
                    Intrinsics.checkNotNull(stringExtra);
                    model_advancefilter.setFormQuestions(stringExtra);
                    // The count is stored separately from the string, so a selection of three
                    // questions stores 3.
                    advanceFilterDialogFragment.advanceFilter.setSelectedFormQuestions(intExtra);
                    advanceFilterDialogFragment.updateFilterLabels();
                    break;
                }
                break;
            }
        }
    }
}
