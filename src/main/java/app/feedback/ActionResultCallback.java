/*
 * Applies results returned to AdvanceFilterDialogFragment by picker activities, writing the choice
 * into its shared advanceFilter model. The kind given at construction picks the branch: 0 parses a
 * ModelActionTemplate and stores its id and text, and any other value copies a selected status
 * user's id and name. Both branches act only on a RESULT_OK result that carries data. Both finish
 * with updateFilterLabels so the dialog's labels show the new filter.
 */
package app.feedback;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.gson.Gson;
import com.talvatec.data.ModelActionTemplate;
import com.talvatec.data.Model_AdvanceFilter;

import app.constants.AppConstants;
import kotlin.jvm.internal.Intrinsics;

public final class ActionResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Chooses the branch in onActivityResult: 0 for template results, any other value for status
     * user results.
     */
    public final int kind;
    public final AdvanceFilterDialogFragment owner;

    public ActionResultCallback(AdvanceFilterDialogFragment advanceFilterDialogFragment, int kind) {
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

                Intent actionResult = activityResult.getData();
                // -1 is Activity.RESULT_OK; a cancelled result or one without data leaves the
                // filter untouched.
                if (activityResult.getResultCode() == -1 && actionResult != null) {
                    Gson gson = new Gson();
                    // The template arrives as a JSON string extra and is rebuilt with Gson before
                    // its id and text are read.
                    ModelActionTemplate modeltemplate = (ModelActionTemplate) gson.fromJson(actionResult.getStringExtra(AppConstants.intentTemplateModel), ModelActionTemplate.class);
                    // The id is stored in its string form, so for example id 42 becomes "42".
                    advanceFilterDialogFragment.advanceFilter.setActionResolutionTemplateIds(String.valueOf(modeltemplate.getId()));
                    advanceFilterDialogFragment.getBinding().formChatSelection.setText(modeltemplate.getTemplateText());
                    advanceFilterDialogFragment.updateFilterLabels();
                    break;
                }
                break;
            }
            default: {
                AdvanceFilterDialogFragment advanceFilterDialogFragment = this.owner;
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(advanceFilterDialogFragment, "this$0");

                Intent statusUserResult = activityResult.getData();
                if (activityResult.getResultCode() == -1 && statusUserResult != null) {
                    Model_AdvanceFilter model_advancefilter = advanceFilterDialogFragment.advanceFilter;
                    String stringExtra = statusUserResult.getStringExtra(AppConstants.intentSelectedStatusUserId);
                    // checkNotNull throws if the id extra is missing, so the filter is never given
                    // a null status user id.
                    Intrinsics.checkNotNull(stringExtra);
                    model_advancefilter.setEstablishmentUserStatusID(stringExtra);
                    Model_AdvanceFilter model_advancefilter2 = advanceFilterDialogFragment.advanceFilter;
                    String stringExtra2 = statusUserResult.getStringExtra(AppConstants.intentSelectedStatusUserName);
                    Intrinsics.checkNotNull(stringExtra2);
                    model_advancefilter2.setEstablishmentUserStatusName(stringExtra2);
                    advanceFilterDialogFragment.updateFilterLabels();
                    break;
                }
                break;
            }
        }
    }
}
