/*
 * Handles activity results for AddContactActivity by the type given at construction. Type 0
 * decodes a QuestionModel from the intent's JSON extra and passes it to updateQuestionAnswer. Any
 * other type resolves the returned URI to an uploadable path, stores it in pendingText and
 * attaches it to the question held in mAttachQuestionModel. Nothing happens unless the result code
 * is -1 (Activity.RESULT_OK) and an intent came back.
 */
package app.addcontact.result;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.magnitudegoldkotlin.ui.addcontact.AddContactActivity;
import com.google.gson.Gson;
import com.talvatec.data.QuestionModel;

import app.constants.AppConstants;
import app.constants.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FileUriResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Branch selector: 0 for a returned question model, any other value for a picked file.
     */
    public final int type;
    public final AddContactActivity activity;

    public FileUriResultCallback(AddContactActivity addContactActivity, int i) {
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
                    String stringExtra = intent.getStringExtra(AppConstants.questionModelKey);
                    Gson gson = new Gson();
                    // fromJson yields null for a missing extra, and the next check throws rather
                    // than passing null on.
                    QuestionModel returnModel = (QuestionModel) gson.fromJson(stringExtra, QuestionModel.class);
                    Intrinsics.checkNotNullExpressionValue(returnModel, "returnModel");
                    addContactActivity.updateQuestionAnswer(returnModel);
                    return;
                }
                return;
            default:
                AddContactActivity addContactActivity2 = this.activity;
                int i2 = AddContactActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(addContactActivity2, "this$0");
                Intent intent2 = ((ActivityResult) obj).getData();
                // Stays null when the intent has no URI.
                String str = null;
                if (((ActivityResult) obj).getResultCode() == -1 && intent2 != null) {
                    Uri data = intent2.getData();
                    if (data != null) {
                        // A file the upload can read: the document itself or a cached copy.
                        str = AppUtils.getUploadFilePath(addContactActivity2, data);
                    }
                    // String.valueOf stores a null path as "null", so a result with no URI still
                    // reaches onFileAttached.
                    addContactActivity2.pendingText = String.valueOf(str);
                    AddContactActivity addContactActivity3 = this.activity;
                    QuestionModel questionModel = addContactActivity3.mAttachQuestionModel;
                    // The file is attached to the question held in mAttachQuestionModel; if that
                    // is unset, Kotlin's uninitialized-property exception is thrown.
                    if (questionModel != null) {
                        addContactActivity3.onFileAttached(questionModel.getQuestionId(), this.activity.pendingText);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAttachQuestionModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
