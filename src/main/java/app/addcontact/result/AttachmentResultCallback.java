/*
 * Handles two kinds of activity result for AddContactActivity, chosen by the type given at
 * construction. Type 0 decodes a QuestionModel from JSON in the result intent and hands it to
 * updateQuestionAnswer. Any other type turns the returned content URI into a file path, stores it
 * in the activity's pendingText and reports it through onFileAttached with a question id. Both
 * branches act only when the result code is -1 (Activity.RESULT_OK) and the intent is non-null, so
 * a cancelled or empty result changes nothing. Unless isPickingFile is true and the intent carries
 * a question id, mAttachQuestionModel must be set before a file result arrives.
 */
package app.addcontact.result;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.magnitudegoldkotlin.ui.addcontact.AddContactActivity;
import com.google.gson.Gson;
import com.talvatec.data.QuestionModel;

import app.constants.AppConstants;
import app.constants.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Selects the branch in onActivityResult: 0 for a returned question model, any other value for
     * a file result.
     */
    public final int type;
    /**
     * The activity whose fields this callback reads and updates directly.
     */
    public final AddContactActivity activity;

    public AttachmentResultCallback(AddContactActivity addContactActivity, int i) {
        this.type = i;
        this.activity = addContactActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        // Stays null unless the intent carries a question id extra, in which case it holds that
        // id.
        Number number = null;
        switch (this.type) {
            case 0:
                AddContactActivity addContactActivity = this.activity;
                int i = AddContactActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(addContactActivity, "this$0");
                Intent intent = ((ActivityResult) obj).getData();
                // -1 is Activity.RESULT_OK; a cancelled result or one without data is ignored.
                if (((ActivityResult) obj).getResultCode() == -1 && intent != null) {
                    String stringExtra = intent.getStringExtra(AppConstants.questionModelKey);
                    Gson gson = new Gson();
                    // Gson maps the JSON string onto a new QuestionModel; a missing extra makes
                    // fromJson return null, and the next check then throws instead of passing null
                    // on.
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
                if (((ActivityResult) obj).getResultCode() == -1 && intent2 != null) {
                    // A camera result: its file is stored and the question id comes from the
                    // result intent when it carries one.
                    if (addContactActivity2.isPickingFile) {
                        // getUploadFilePath resolves the returned URI; String.valueOf stores a
                        // null path as the text "null".
                        addContactActivity2.pendingText = String.valueOf(AppUtils.getUploadFilePath(addContactActivity2, intent2.getData()));
                        String extraKey = AppConstants.questionIdKey;
                        AddContactActivity addContactActivity3 = this.activity;
                        // getIntExtra needs a default, so hasExtra decides between the intent's id
                        // (even when it is 0) and the attach model's id.
                        if (intent2.hasExtra(extraKey)) {
                            number = Integer.valueOf(intent2.getIntExtra(extraKey, 0));
                        }
                        // A picture comes back without a question id; it belongs to the question
                        // being attached to.
                        addContactActivity3.onFileAttached(number != null ? number.intValue() : addContactActivity3.mAttachQuestionModel.getQuestionId(), this.activity.pendingText);
                        return;
                    }
                    // Resolve the file path behind the content URI.
                    Uri data = intent2.getData();
                    String path = null;
                    if (data != null) {
                        // MediaStore's "_data" column holds the file path. getColumnIndex
                        // returns -1 when the provider has no such column.
                        String[] strArr = {"_data"};
                        Context context = addContactActivity2.mActivity;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        // Only the one column is requested; the resolver may return null instead
                        // of a cursor.
                        Cursor query = context.getContentResolver().query(data, strArr, null, null, null);
                        Integer columnIndex = null;
                        if (query != null) {
                            columnIndex = Integer.valueOf(query.getColumnIndex("_data"));
                        }
                        boolean hasRow = false;
                        if (query != null) {
                            // moveToFirst is false on an empty cursor, which leaves columnValue
                            // null and sends the path to the getUploadFilePath fallback.
                            hasRow = query.moveToFirst();
                        }
                        String columnValue = null;
                        if (columnIndex != null && columnIndex.intValue() >= 0 && hasRow) {
                            columnValue = query.getString(columnIndex.intValue());
                        }
                        if (query != null) {
                            // The cursor is closed before its value is used, so it is released on
                            // every branch that opened one.
                            query.close();
                        }
                        // Without a "_data" value the content is copied to the cache. A result with
                        // no URI ends up as "null".
                        path = columnValue != null ? columnValue : AppUtils.getUploadFilePath(context, data);
                    }
                    addContactActivity2.pendingText = String.valueOf(path);
                    AddContactActivity addContactActivity4 = this.activity;
                    QuestionModel questionModel = addContactActivity4.mAttachQuestionModel;
                    // Unlike the isPickingFile branch, the id here always comes from
                    // mAttachQuestionModel; if it is unset, Kotlin's uninitialized-property
                    // exception is thrown.
                    if (questionModel != null) {
                        addContactActivity4.onFileAttached(questionModel.getQuestionId(), this.activity.pendingText);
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
