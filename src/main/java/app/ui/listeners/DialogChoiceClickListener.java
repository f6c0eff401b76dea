package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import app.databinding.ActionChatListBinding;
import app.observers.BaseActivity;
import checks.NullChecks;
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;

/**
 * Cases 0 and 2 open the system location settings, while case 1 and any other index clear the
 * radio group. The clicked button index is ignored, so only the index given at construction
 * matters.
 */
public final class DialogChoiceClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final ActionChatListActivity activity;

    public DialogChoiceClickListener(ActionChatListActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.caseIndex) {
            case 0:
                ActionChatListActivity actionChatListActivity = this.activity;
                int i2 = ActionChatListActivity.defaultValue;
                NullChecks.checkNotNullParameter(actionChatListActivity, "this$0");
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                actionChatListActivity.locationSettingsLauncher.launch(intent);
                return;
            case 1:
                BaseActivity baseActivity = this.activity;
                int i3 = ActionChatListActivity.defaultValue;
                NullChecks.checkNotNullParameter(baseActivity, "this$0");
                ((ActionChatListBinding) baseActivity.getBinding()).layoutActionFooter.radio.clearCheck();
                return;
            case 2:
                ActionChatListActivity actionChatListActivity2 = this.activity;
                int i4 = ActionChatListActivity.defaultValue;
                NullChecks.checkNotNullParameter(actionChatListActivity2, "this$0");
                Intent intent2 = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                actionChatListActivity2.locationSettingsLauncher.launch(intent2);
                return;
            default:
                BaseActivity baseActivity2 = this.activity;
                int i5 = ActionChatListActivity.defaultValue;
                NullChecks.checkNotNullParameter(baseActivity2, "this$0");
                ((ActionChatListBinding) baseActivity2.getBinding()).layoutActionFooter.radio.clearCheck();
                return;
        }
    }
}
