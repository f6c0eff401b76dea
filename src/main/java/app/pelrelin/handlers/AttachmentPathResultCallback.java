/*
 * Handles two kinds of activity result for a TransparentAddGroupActivity, picked by the mode given
 * at construction. Mode 0 turns a JSON extra back into a QuestionModel with Gson and hands it to
 * updateQuestionAnswer. Other modes look up the file path of a returned content URI through the
 * content resolver's "_data" column. They store that path as text in mBufferText and apply it to
 * the question held in mAttachQuestionModel, which has to be assigned before the result arrives.
 */
package app.pelrelin.handlers;

import android.content.Context;
import android.database.Cursor;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.magnitudegoldkotlin.ui.pelrelin.TransparentAddGroupActivity;
import com.google.gson.Gson;
import com.talvatec.data.QuestionModel;

import app.constants.AppConstants;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentPathResultCallback implements ActivityResultCallback {
    public final int mode;
    public final TransparentAddGroupActivity activity;

    public AttachmentPathResultCallback(TransparentAddGroupActivity transparentAddGroupActivity, int i1) {
        this.mode = i1;
        this.activity = transparentAddGroupActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        String str;
        switch (this.mode) {
            case 0: 
                TransparentAddGroupActivity transparentAddGroupActivity = this.activity;
                ActivityResult activityResult = (ActivityResult) obj;
                int i1 = TransparentAddGroupActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(transparentAddGroupActivity, "this$0");
                Intent intent = activityResult.getData();
                // -1 is RESULT_OK; anything else, or a missing intent, is ignored.
                if (activityResult.getResultCode() == -1 && intent != null) {
                    // Gson.fromJson returns null for a null or empty extra, and the following
                    // check then throws a NullPointerException instead of passing null on.
                    QuestionModel returnModel = (QuestionModel) new Gson().fromJson(intent.getStringExtra(AppConstants.questionModelKey), QuestionModel.class);
                    Intrinsics.checkNotNullExpressionValue(returnModel, "returnModel");
                    transparentAddGroupActivity.updateQuestionAnswer(returnModel);
                    return;
                }
                return;
            default: 
                TransparentAddGroupActivity transparentAddGroupActivity2 = this.activity;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i2 = TransparentAddGroupActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(transparentAddGroupActivity2, "this$0");
                Intent intent2 = activityResult2.getData();
                if (activityResult2.getResultCode() == -1 && intent2 != null) {
                    Uri data = intent2.getData();
                    if (data != null) {
                        // Resolve the file path of the picked content
                        String[] strArr = {"_data"};
                        Context context = transparentAddGroupActivity2.mActivity;
                        if (context != null) {
                            // Asks for that one column only, with no selection, arguments or sort
                            // order; the provider may return null or a cursor without the column.
                            Cursor query = context.getContentResolver().query(data, strArr, (String) null, (String[]) null, (String) null);
                            // The column index is kept only when the cursor exists and reports the
                            // column; getColumnIndex gives -1 when the column is absent.
                            Integer valueOf = query != null && query.getColumnIndex("_data") >= 0 ? Integer.valueOf(query.getColumnIndex("_data")) : null;
                            // An empty cursor also clears the index, so no value is read from a
                            // row that isn't there.
                            if (query != null && !query.moveToFirst()) {
                                valueOf = null;
                            }
                            String str2 = null;
                            if (valueOf != null) {
                                str2 = query.getString(valueOf.intValue());
                            }
                            // The cursor is closed after the value has been read.
                            if (query != null) {
                                query.close();
                            }
                            // String.valueOf turns a null result into the text "null", so str is
                            // never null here once a URI was returned.
                            str = String.valueOf(str2);
                        } else {
                            // Reading mActivity before it has been assigned throws an
                            // uninitialized-property exception.
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                    } else {
                        // With no URI in the result, str stays null and becomes the text "null" on
                        // the next step.
                        str = null;
                    }
                    // Example: a provider row with no "_data" value still yields the
                    // four-character text "null", which is then applied like any other path.
                    transparentAddGroupActivity2.mBufferText = String.valueOf(str);
                    QuestionModel questionModel = transparentAddGroupActivity2.mAttachQuestionModel;
                    // The question id comes from mAttachQuestionModel, not from the result intent,
                    // so that field must be assigned before this result arrives or the next branch
                    // throws.
                    if (questionModel != null) {
                        transparentAddGroupActivity2.applyAttachmentPath(questionModel.getQuestionId(), transparentAddGroupActivity2.mBufferText);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAttachQuestionModel");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
