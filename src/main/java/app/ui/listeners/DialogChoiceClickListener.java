/*
 * Routes dialog button clicks back to ActionChatListActivity. The caseIndex fixed at construction
 * decides the action, and the clicked button index is ignored. Indexes 0 and 2 open the system
 * location source settings through the activity's location settings launcher. Index 1 and any
 * other value clear the checked choice in the footer's option group.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import app.databinding.ActionChatListBinding;
import app.observers.BaseActivity;
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogChoiceClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final ActionChatListActivity activity;

    /**
     * Callers pick i: 0 and 2 behave alike, as do 1 and every other value.
     */
    public DialogChoiceClickListener(ActionChatListActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.caseIndex) {
            case 0:
                ActionChatListActivity actionChatListActivity = this.activity;
                Intrinsics.checkNotNullParameter(actionChatListActivity, "this$0");
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                // Launched through the activity's launcher, so the return from the settings screen
                // is delivered to that launcher's callback rather than handled here.
                actionChatListActivity.getLocationSettingsLauncher().launch(intent);
                return;
            case 1:
                // Read as BaseActivity to reach getBinding, whose result is cast to
                // ActionChatListBinding to get at the footer layout.
                BaseActivity baseActivity = this.activity;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                ((ActionChatListBinding) baseActivity.getBinding()).layoutActionFooter.optionGroup.clearCheck();
                return;
            case 2:
                ActionChatListActivity actionChatListActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(actionChatListActivity2, "this$0");
                Intent intent2 = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                actionChatListActivity2.getLocationSettingsLauncher().launch(intent2);
                return;
            default:
                BaseActivity baseActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(baseActivity2, "this$0");
                ((ActionChatListBinding) baseActivity2.getBinding()).layoutActionFooter.optionGroup.clearCheck();
                return;
        }
    }
}
