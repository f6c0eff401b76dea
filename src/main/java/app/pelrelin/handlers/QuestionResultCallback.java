/*
 * Handles activity results for a TransparentAddGroupActivity in one of two ways, picked by the
 * mode fixed at construction. Mode 0 decodes an edited QuestionModel from a JSON extra with Gson
 * and passes it to updateQuestionAnswer. Other modes copy a picked document into the app folder
 * through copyIntoAppFolder. The copy's path is then applied to the question held in
 * mAttachQuestionModel.
 */
package app.pelrelin.handlers;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.magnitudegoldkotlin.ui.pelrelin.TransparentAddGroupActivity;
import com.google.gson.Gson;
import com.talvatec.data.QuestionModel;

import app.constants.AppConstants;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionResultCallback implements ActivityResultCallback {
    public final int mode;
    public final TransparentAddGroupActivity activity;

    public QuestionResultCallback(TransparentAddGroupActivity transparentAddGroupActivity, int i1) {
        this.mode = i1;
        this.activity = transparentAddGroupActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 0: 
                // The edited question comes back as JSON
                TransparentAddGroupActivity transparentAddGroupActivity = this.activity;
                ActivityResult activityResult = (ActivityResult) obj;
                int i1 = TransparentAddGroupActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(transparentAddGroupActivity, "this$0");
                Intent intent = activityResult.getData();
                // -1 is RESULT_OK; any other result, or a result with no intent, is ignored.
                if (activityResult.getResultCode() == -1 && intent != null) {
                    // A missing extra makes Gson return null, and the next check throws rather
                    // than passing null on.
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
                    // The picked document, copied into the app folder: a content URI's own path
                    // names no file the upload could read.
                    String path = transparentAddGroupActivity2.copyIntoAppFolder(data);
                    // When the copy yields no path, nothing is stored and mBufferText keeps its
                    // previous value.
                    if (path == null) {
                        return;
                    }
                    transparentAddGroupActivity2.mBufferText = path;
                    // The question comes from the activity's mAttachQuestionModel, not the result
                    // intent; an unassigned field throws.
                    QuestionModel questionModel = transparentAddGroupActivity2.mAttachQuestionModel;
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
