/*
 * Handles activity results for AddContactActivity in one of two ways fixed by the constructor's
 * type. Type 0 takes a signature path and a question id from the result intent and records them
 * through onFileAttached. Any other type decodes a QuestionModel from a JSON extra and passes it
 * to updateQuestionAnswer. Both act only on result code -1 (Activity.RESULT_OK) with a non-null
 * intent.
 */
package app.addcontact.result;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.magnitudegoldkotlin.ui.addcontact.AddContactActivity;
import com.google.gson.Gson;
import com.talvatec.data.QuestionModel;

import app.constants.AppConstants;
import kotlin.jvm.internal.Intrinsics;

public final class ContactSelectResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * 0 selects the signature-path branch; every other value selects the question-model branch.
     */
    public final int type;
    public final AddContactActivity activity;

    public ContactSelectResultCallback(AddContactActivity addContactActivity, int i) {
        this.type = i;
        this.activity = addContactActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        switch (this.type) {
            case 0:
                AddContactActivity addContactActivity = this.activity;
                int i = AddContactActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(addContactActivity, "this$0");
                Intent intent = ((ActivityResult) obj).getData();
                if (((ActivityResult) obj).getResultCode() == -1 && intent != null) {
                    // A missing path extra is stored as the text "null", because String.valueOf
                    // turns null into that string.
                    addContactActivity.pendingText = String.valueOf(intent.getStringExtra(AppConstants.signaturePathKey));
                    // Without a question id extra the attachment goes to id 0.
                    addContactActivity.onFileAttached(intent.getIntExtra(AppConstants.questionIdKey, 0), addContactActivity.pendingText);
                    return;
                }
                return;
            default:
                AddContactActivity addContactActivity2 = this.activity;
                int i2 = AddContactActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(addContactActivity2, "this$0");
                Intent intent2 = ((ActivityResult) obj).getData();
                if (((ActivityResult) obj).getResultCode() == -1 && intent2 != null) {
                    String stringExtra = intent2.getStringExtra(AppConstants.questionModelKey);
                    Gson gson = new Gson();
                    // A missing extra makes fromJson return null, and the check below then throws.
                    QuestionModel returnModel = (QuestionModel) gson.fromJson(stringExtra, QuestionModel.class);
                    Intrinsics.checkNotNullExpressionValue(returnModel, "returnModel");
                    addContactActivity2.updateQuestionAnswer(returnModel);
                    return;
                }
                return;
        }
    }
}
