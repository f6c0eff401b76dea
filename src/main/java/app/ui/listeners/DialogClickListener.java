/*
 * Dispatches dialog button clicks by the kind fixed at construction, casting the untyped target to
 * the screen that kind expects. Kind 0 clears the chat footer's option group, and kind 1 asks the
 * server to update the notify flag for the current app user, then watches the response from the
 * fragment. Kind 2 cancels the dialog and finishes the notification activity, and any other kind
 * opens the system location settings. The which argument is never read.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.app.magnitudegoldkotlin.data.network.WebServiceAPI;
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationDialogActivity;
import com.app.magnitudegoldkotlin.ui.tellus.TellUsQuestionActivity;

import app.activitylist.ActivityListFragment;
import app.activitylist.MainViewModel;
import app.activitylist.ResponseObserver;
import app.constants.AppUtils;
import app.databinding.ActionChatListBinding;
import app.login.LoginCallback;
import app.network.RetrofitProvider;

import retrofit2.Call;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Must match the kind: ActionChatListActivity for 0, ActivityListFragment for 1,
     * NotificationDialogActivity for 2 and TellUsQuestionActivity otherwise; a mismatch throws
     * ClassCastException at click time.
     */
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                {
                    ActionChatListActivity activity = (ActionChatListActivity) target;
                    ((ActionChatListBinding) activity.getBinding()).layoutActionFooter.optionGroup.clearCheck();
                    return;
                }
            case 1:
                {
                    ActivityListFragment fragment = (ActivityListFragment) target;
                    MainViewModel viewModel = fragment.viewModel;
                    // Without a view model the click does nothing at all.
                    if (viewModel != null) {
                        int appUserId = AppUtils.getAppUserId();
                        // A new LiveData is made per click and filled only by the Retrofit
                        // callback; it is observed even when no request was sent, and then the
                        // observer never fires.
                        MutableLiveData liveData = new MutableLiveData<>();
                        RetrofitProvider provider = RetrofitProvider.instance;
                        WebServiceAPI api;
                        // The provider singleton and its api may each be null; in either case the
                        // request is skipped.
                        if (provider != null) {
                            api = provider.api;
                        } else {
                            api = null;
                        }
                        if (api != null) {
                            Call call = api.updateNotifyFlagByAppUserId(appUserId);
                            if (call != null) {
                                call.enqueue(new LoginCallback(liveData));
                            }
                        }
                        // Observation follows the fragment's lifecycle, and the dialog is passed
                        // to the observer along with kind 0.
                        liveData.observe(fragment, new ResponseObserver(0, dialog));
                    }
                    return;
                }
            case 2:
                {
                    Activity activity = (NotificationDialogActivity) target;
                    dialog.cancel();
                    activity.finish();
                    return;
                }
            default:
                {
                    TellUsQuestionActivity activity = (TellUsQuestionActivity) target;
                    // The standard settings action for device location, started through the
                    // activity's launcher rather than startActivity.
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    activity.getLocationSettingsLauncher().launch(intent);
                    return;
                }
        }
    }
}
