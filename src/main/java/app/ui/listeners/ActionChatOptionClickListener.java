/*
 * Handles the two choices of the chat attachment dialog for ActionChatListActivity. The
 * constructor overload the caller picks decides which choice runs: Dialog-first gives caseIndex 0,
 * activity-first gives 1. Case 0 closes the dialog and opens CameraActivity through the activity's
 * camera launcher when both camera and microphone access are held; otherwise it asks for them with
 * the rationale text. Any other index closes the dialog and starts a system content picker through
 * the activity's image picker launcher.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.constants.AppConstants;
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;
import com.app.magnitudegoldkotlin.utils.CameraActivity;
import com.talvatec.R;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ActionChatOptionClickListener implements View.OnClickListener {
    /**
     * Set only by the two constructors, so it is 0 or 1; the value 1 is served by the default
     * branch.
     */
    public final int caseIndex;
    public final Dialog dialog;
    public final ActionChatListActivity activity;

    /**
     * Same parameter types as the other constructor in reverse order; the order alone picks the
     * branch.
     */
    public ActionChatOptionClickListener(Dialog dialog, ActionChatListActivity actionChatListActivity) {
        this.caseIndex = 0;
        this.dialog = dialog;
        this.activity = actionChatListActivity;
    }

    public ActionChatOptionClickListener(ActionChatListActivity actionChatListActivity, Dialog dialog) {
        this.caseIndex = 1;
        this.activity = actionChatListActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                // Opens the camera, asking for camera and microphone permissions first if needed
                Dialog dialog = this.dialog;
                ActionChatListActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is closed before either outcome, so it is gone whether the camera
                // opens or the permission prompt appears.
                dialog.dismiss();
                String[] strArr = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
                // Both permissions must be granted, or the request path runs instead.
                // Arrays.copyOf passes a fresh copy of the two names as the varargs.
                if (EasyPermissions.hasPermissions(activity, Arrays.copyOf(strArr, 2))) {
                    Intent intent = new Intent(activity, CameraActivity.class);
                    activity.getCameraLauncher().launch(intent);
                    return;
                } else {
                    String string = activity.getString(R.string.permission_rationale);
                    // AppConstants.typeOne is the request code EasyPermissions hands back with the
                    // result, so the activity can tell this request apart.
                    EasyPermissions.requestPermissions(activity, string, AppConstants.typeOne, Arrays.copyOf(strArr, 2));
                    return;
                }
            default:
                // Lets the user pick one or more files of any type
                ActionChatListActivity actionChatListActivity = this.activity;
                Dialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(actionChatListActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                // The pending flag is reset before the dialog closes and the picker opens.
                actionChatListActivity.setPendingFlag(false);
                dialog2.dismiss();
                Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
                // Allows several files in one pick, so the result can carry more than one item.
                intent2.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent2.setType("*/*");
                actionChatListActivity.getImagePickerLauncher().launch(intent2);
                return;
        }
    }
}
