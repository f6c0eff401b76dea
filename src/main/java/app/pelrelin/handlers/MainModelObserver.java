/*
 * Observes a MainModel result for TransparentAddGroupActivity and reacts according to the mode
 * fixed at construction. Both modes first hide the shared progress dialog, creating the
 * ProgressDialogManager singleton if needed. Mode 0 handles the question list: unless a server
 * message stops it, it filters the returned questions and opens the add-group dialog. Other modes
 * handle a save. A "Fail" status shows an alert or error dialog and finishes; duplicate contact
 * ids ask the user through MasterIdListener; "Success" returns the new group id and field JSON to
 * the caller as an OK result.
 */
package app.pelrelin.handlers;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.app.magnitudegoldkotlin.ui.pelrelin.MasterIdListener;
import com.app.magnitudegoldkotlin.ui.pelrelin.TransparentAddGroupActivity;
import com.talvatec.R;
import com.talvatec.data.MainModel;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import kotlin.jvm.internal.Intrinsics;

public final class MainModelObserver implements Observer {
    public final int mode;
    public final TransparentAddGroupActivity activity;

    public MainModelObserver(TransparentAddGroupActivity transparentAddGroupActivity, int i1) {
        this.mode = i1;
        this.activity = transparentAddGroupActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z;
        // z1 starts true and is reused: in mode 0 it marks an error code of 0, and in other modes
        // it marks a non-empty duplicate-id list.
        boolean z1 = true;
        switch (this.mode) {
            case 0: 
                TransparentAddGroupActivity transparentAddGroupActivity = this.activity;
                MainModel mainModel = (MainModel) obj;
                int i1 = TransparentAddGroupActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(transparentAddGroupActivity, "this$0");
                // Lazily creates the shared instance, which the next line reads back through the
                // static field.
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                if (progressDialogManager != null) {
                    // The dialog is dismissed before the null check, so a null result still hides
                    // the progress indicator.
                    progressDialogManager.dismissProgress(transparentAddGroupActivity);
                }
                if (mainModel == null) {
                    return;
                }
                // z1 ends true only for error code 0.
                if (mainModel == null || mainModel.getErrorCode() != 0) {
                    z1 = false;
                }
                if (z1) {
                    AppUtils instance = AppUtils.instance;
                    // When AppUtils.handleServerMessage returns true, the error text is shown as a
                    // long toast and the questions are neither filtered nor shown.
                    if (AppUtils.handleServerMessage(transparentAddGroupActivity, mainModel.getStatus(), mainModel.getErrorCode(), String.valueOf(mainModel.getErrorText()))) {
                        Toast.makeText(transparentAddGroupActivity, mainModel.getErrorText(), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // Reached for any non-zero error code, and for code 0 when handleServerMessage
                // returns false.
                transparentAddGroupActivity.filterGroupQuestions(mainModel.getQuestions());
                transparentAddGroupActivity.showAddGroupDialog();
                return;
            default: 
                TransparentAddGroupActivity transparentAddGroupActivity2 = this.activity;
                MainModel mainModel2 = (MainModel) obj;
                int i2 = TransparentAddGroupActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(transparentAddGroupActivity2, "this$0");
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = new ProgressDialogManager();
                }
                ProgressDialogManager progressDialogManager2 = ProgressDialogManager.instance;
                if (progressDialogManager2 != null) {
                    // Unlike mode 0, the dialog is dismissed through mActivity, which throws if it
                    // has not yet been assigned.
                    TransparentAddGroupActivity context = transparentAddGroupActivity2.mActivity;
                    if (context != null) {
                        progressDialogManager2.dismissProgress(context);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                }
                // Status is compared as an exact string; a null status does not count as "Fail".
                if ("Fail".equals(mainModel2.getStatus())) {
                    z = false;
                    // z is true only for error code 0 with a non-empty duplicate-contact message.
                    if (mainModel2.getErrorCode() == 0) {
                        String duplicateContactMessages = mainModel2.getDuplicateContactMessages();
                        z = duplicateContactMessages != null && duplicateContactMessages.length() != 0;
                    }
                    // Both error-code-0 cases show the error text in an alert that uses
                    // AppConstants.digitThree and the app name as title.
                    if (z) {
                        TransparentAddGroupActivity context2 = transparentAddGroupActivity2.mActivity;
                        if (context2 != null) {
                            String valueOf = String.valueOf(mainModel2.getErrorText());
                            String string = transparentAddGroupActivity2.getResources().getString(R.string.app_name);
                            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.app_name)");
                            AppUtils.showAlert(AppConstants.digitThree, context2, null, string, valueOf, true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                    } else if (mainModel2.getErrorCode() == 0) {
                        TransparentAddGroupActivity context3 = transparentAddGroupActivity2.mActivity;
                        if (context3 != null) {
                            String valueOf2 = String.valueOf(mainModel2.getErrorText());
                            String string2 = transparentAddGroupActivity2.getResources().getString(R.string.app_name);
                            Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.app_name)");
                            AppUtils.showAlert(AppConstants.digitThree, context3, null, string2, valueOf2, true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                    } else {
                        TransparentAddGroupActivity context4 = transparentAddGroupActivity2.mActivity;
                        if (context4 != null) {
                            String string3 = transparentAddGroupActivity2.getResources().getString(R.string.app_name);
                            Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.app_name)");
                            AppUtils.showErrorDialog(context4, string3, String.valueOf(mainModel2.getErrorText()));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                    }
                    // finish does not return, so return here to skip the duplicate-id check below.
                    transparentAddGroupActivity2.finish();
                    return;
                }
                String duplicateContactIds = mainModel2.getDuplicateContactIds();
                z1 = duplicateContactIds != null && duplicateContactIds.length() != 0;
                // Checked before the "Success" status, so a response with duplicate ids does not
                // finish here; the choice is left to MasterIdListener, which receives this model.
                if (z1) {
                    // Duplicate contacts: let the user decide how to go on
                    TransparentAddGroupActivity context5 = transparentAddGroupActivity2.mActivity;
                    if (context5 != null) {
                        String string4 = transparentAddGroupActivity2.getResources().getString(R.string.app_name);
                        Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.string.app_name)");
                        String duplicateContactMessages = mainModel2.getDuplicateContactMessages();
                        // A duplicate-id response must also carry the messages, or this check
                        // throws.
                        Intrinsics.checkNotNull(duplicateContactMessages);
                        AppUtils.showAlert(AppConstants.digitTwo, context5, new MasterIdListener(transparentAddGroupActivity2, mainModel2), string4, duplicateContactMessages, false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                } else if ("Success".equals(mainModel2.getStatus())) {
                    String contactGroupId = mainModel2.getContactGroupId();
                    // A missing group id gives 0; non-numeric text makes parseInt throw
                    // NumberFormatException.
                    transparentAddGroupActivity2.mSelectedIndex = contactGroupId != null ? Integer.parseInt(contactGroupId) : 0;
                    Intent intent = new Intent();
                    intent.putExtra(AppConstants.intentIsFromGroup, true);
                    intent.putExtra(AppConstants.intentContactId, transparentAddGroupActivity2.mSelectedIndex);
                    // The group fields are serialized by createJson2 and passed as a string extra.
                    intent.putExtra(AppConstants.groupFieldsJsonKey, transparentAddGroupActivity2.createJson2().toString());
                    // -1 is RESULT_OK, so the launching screen receives a successful result with
                    // these extras.
                    transparentAddGroupActivity2.setResult(-1, intent);
                    transparentAddGroupActivity2.finish();
                    return;
                }
                // Any other status leaves the activity open and shows no message.
                return;
        }
    }
}
