/*
 * Handles two kinds of results for the chat-list activity. Kind 0 receives a list of picked items,
 * shows the shared progress dialog, and copies the items in a coroutine on the IO dispatcher. Any
 * other kind refreshes the action list when the result carries an Intent.
 */
package app.ui.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;

import app.constants.ProgressDialogManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

public final class ChatListResultListener implements ActivityResultCallback {
    public final int kind;
    public final ActionChatListActivity activity;

    public ChatListResultListener(ActionChatListActivity actionChatListActivity, int kind) {
        this.kind = kind;
        this.activity = actionChatListActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Kind 0 expects the contract to deliver a List; a null or empty list, as from a cancelled
        // pick, returns before any dialog is shown.
        if (this.kind == 0) {
            ActionChatListActivity actionChatListActivity = this.activity;
            List list = (List) obj;
            if (list == null || list.isEmpty()) {
                return;
            }
            // The progress manager is a static, lazily created singleton, so the first use builds
            // it here.
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = new ProgressDialogManager();
            }
            ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
            if (progressDialogManager != null) {
                progressDialogManager.showProgress(actionChatListActivity);
            }
            // The progress dialog is already showing when copyPickedFiles starts as a suspend call
            // on the IO dispatcher.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> actionChatListActivity.copyPickedFiles(list, continuation));
            return;
        }
        ActionChatListActivity actionChatListActivity2 = this.activity;
        ActivityResult result = (ActivityResult) obj;
        // Only the Intent is checked, not the result code, so any result carrying data refreshes
        // the list with both flags true.
        if (result.getData() != null) {
            actionChatListActivity2.fetchActionList(true, true);
        }
    }
}
