/*
 * Routes an activity result back into a TransparentAddGroupActivity, choosing one of two handlers
 * by the mode fixed at construction. Mode 0 takes a saved file path from a string extra. Every
 * other mode takes the returned content URI as the path, and only while the activity's
 * mAwaitingPicker flag is set. Both store the path in mBufferText and then pass it, with a
 * question id, to applyAttachmentPath.
 */
package app.pelrelin.handlers;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.magnitudegoldkotlin.ui.pelrelin.TransparentAddGroupActivity;

import app.constants.AppConstants;
import kotlin.jvm.internal.Intrinsics;

public final class AddGroupResultCallback implements ActivityResultCallback {
    public final int mode;
    public final TransparentAddGroupActivity activity;

    public AddGroupResultCallback(TransparentAddGroupActivity transparentAddGroupActivity, int i1) {
        this.mode = i1;
        this.activity = transparentAddGroupActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Any mode other than 0 falls to the picker branch.
        switch (this.mode) {
            case 0: 
                // The path comes back as an extra
                TransparentAddGroupActivity transparentAddGroupActivity = this.activity;
                ActivityResult activityResult = (ActivityResult) obj;
                int i1 = TransparentAddGroupActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(transparentAddGroupActivity, "this$0");
                Intent intent = activityResult.getData();
                // -1 is Activity.RESULT_OK; a cancelled result, or one with no intent, leaves the
                // activity untouched.
                if (activityResult.getResultCode() == -1 && intent != null) {
                    String string = intent.getStringExtra(AppConstants.signaturePathKey);
                    // A missing path extra makes this throw a NullPointerException rather than
                    // store null.
                    Intrinsics.checkNotNull(string);
                    transparentAddGroupActivity.mBufferText = string;
                    // mBufferText is assigned first, and its value is what gets applied; an absent
                    // question id extra becomes 0.
                    transparentAddGroupActivity.applyAttachmentPath(intent.getIntExtra(AppConstants.questionIdKey, 0), transparentAddGroupActivity.mBufferText);
                    return;
                }
                return;
            default: 
                // The picked content URI is used as the path
                TransparentAddGroupActivity transparentAddGroupActivity2 = this.activity;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i2 = TransparentAddGroupActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(transparentAddGroupActivity2, "this$0");
                Intent intent2 = activityResult2.getData();
                // Results that arrive while mAwaitingPicker is false are dropped, even when they
                // are OK.
                if (activityResult2.getResultCode() == -1 && intent2 != null && transparentAddGroupActivity2.mAwaitingPicker) {
                    Uri data = intent2.getData();
                    Intrinsics.checkNotNull(data);
                    String uri = data.toString();
                    Intrinsics.checkNotNullExpressionValue(uri, "data.data!!.toString()");
                    transparentAddGroupActivity2.mBufferText = uri;
                    // Without the question id extra, the path is applied to id 0.
                    transparentAddGroupActivity2.applyAttachmentPath(intent2.hasExtra(AppConstants.questionIdKey) ? intent2.getIntExtra(AppConstants.questionIdKey, 0) : 0, transparentAddGroupActivity2.mBufferText);
                    return;
                }
                return;
        }
    }
}
