/*
 * Handles a button click in one of two dialogs, chosen by kind when the listener is built. Kind 0
 * checks a forgot-password form on the login screen. If the email, the optional username and the
 * network check all pass, it shows a progress dialog, rebuilds the network client and observes the
 * view model's forgot-password result through RowRefreshAction, which also receives the dialog.
 * Kind 1 reads a date and the checked radio option from a filter dialog, passes both to the
 * fragment's client filter and dismisses the dialog. The loosely typed fields hold either set of
 * views, and onClick casts them back according to kind.
 */
package app.login;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.network.RetrofitProvider;
import listeners.RowRefreshAction;

import com.app.magnitudegoldkotlin.ui.login.LoginActivity;
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Holds the email field for kind 0 or the PelreLinFragment for kind 1, so it is typed Object.
     */
    public final Object target;
    /**
     * Holds the LoginActivity for kind 0 or the RadioGroup for kind 1; both are KeyEvent.Callback,
     * which is why that type is used.
     */
    public final KeyEvent.Callback owner;
    public final TextView input;
    public final Dialog dialog;
    /**
     * Picks the branch in onClick; each constructor fixes it and the fields are final, so the
     * casts there always match what was stored.
     */
    public final int kind;

    /**
     * Parameter roles differ from the other constructor: here the radio group goes to owner and
     * the date view goes to input.
     */
    public DialogButtonListener(PelreLinFragment target, AppCompatTextView input, RadioGroup owner, Dialog dialog) {
        super();
        this.kind = 1;
        this.target = target;
        this.input = input;
        this.owner = owner;
        this.dialog = dialog;
    }

    public DialogButtonListener(AppCompatEditText target, LoginActivity owner, AppCompatEditText input, Dialog dialog) {
        super();
        this.kind = 0;
        this.target = target;
        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                AppCompatEditText emailInput = (AppCompatEditText) target;
                LoginActivity outer = (LoginActivity) owner;
                final AppCompatEditText usernameInput = (AppCompatEditText) input;
                final Dialog dialog = this.dialog;
                final String string = String.valueOf(emailInput.getText());
                // Email is checked first; each failed check shows an alert and returns without
                // dismissing, so the user can correct the form in the still-open dialog.
                if (!AppUtils.instance.isValidEmail(string)) {
                    LoginActivity activity = outer.getActivity();
                    String title = outer.getResources().getString(com.talvatec.R.string.app_name);
                    String msg = outer.getResources().getString(com.talvatec.R.string.msg_Please_enter) + " " + outer.getResources().getString(com.talvatec.R.string.contactus_pleaseEnterValidEmail);
                    AppUtils.showAlert(AppConstants.digitThree, activity, null, title, msg, false);
                    return;
                } else if (outer.isUsernameVisible && (usernameInput.getText() == null || usernameInput.getText().length() == 0)) {
                    LoginActivity activity = outer.getActivity();
                    String title = outer.getResources().getString(com.talvatec.R.string.app_name);
                    String msg = outer.getResources().getString(com.talvatec.R.string.msg_Please_enter) + " your " +
                            outer.getResources().getString(com.talvatec.R.string.login_username);
                    AppUtils.showAlert(AppConstants.digitThree, activity, null, title, msg, false);
                    return;
                } else {
                    LoginActivity activity = outer.getActivity();
                    AppUtils.logScreenView(activity, "Forgot Password", "Forgot Password Submit Click", "OK");
                    boolean usernameRequired = outer.isUsernameVisible;
                    final String username = String.valueOf(usernameInput.getText());
                    // Without a network, only an alert is shown: no progress dialog and no
                    // request.
                    if (AppUtils.instance.isNetworkAvailable(outer.getActivity())) {
                        // Progress is skipped for a finishing activity, but the request is still
                        // sent; the shared ProgressDialogManager is created lazily on first use.
                        if (!outer.getActivity().isFinishing()) {
                            ProgressDialogManager manager = ProgressDialogManager.instance;
                            if (manager == null) {
                                manager = new ProgressDialogManager();
                                ProgressDialogManager.instance = manager;
                            }
                            if (manager != null) manager.showProgress(outer.getActivity());
                        }
                        // Clears the shared instance before init, so init starts with no cached
                        // client.
                        RetrofitProvider.instance = null;
                        RetrofitProvider.Initializer.init(outer);
                        LoginViewModel vm = outer.viewModel;
                        if (vm != null) {
                            // The dialog is not dismissed here but handed to the observer along
                            // with the activity; without a view model, no request is made.
                            vm.forgotPassword(string, username, usernameRequired).observe(outer, new RowRefreshAction(
                                    dialog,
                                    outer,
                                    5
                            ));
                        }
                    } else {
                        LoginActivity activity2 = outer.getActivity();
                        String title = outer.getResources().getString(com.talvatec.R.string.app_name);
                        String msg = outer.getResources().getString(com.talvatec.R.string.msg_internet_unavailable_msg);

                        AppUtils.showAlert(AppConstants.digitThree, activity2, null, title, msg, false);
                    }
                }
                break;
            case 1:
                PelreLinFragment fragment = (PelreLinFragment) target;
                AppCompatTextView tvSeenDate = (AppCompatTextView) input;
                RadioGroup radioGroup = (RadioGroup) owner;
                Dialog dialog2 = this.dialog;

                // The recurrence dialog hands in its end date: the stored end date is converted from
                // the display format, while the rule (its UNTIL) gets the displayed text unchanged.
                fragment.endDate = AppUtils.instance.convertDateFormat(AppConstants.dateFormatDisplay, AppConstants.dateFormatYy, tvSeenDate.getText().toString());
                // getCheckedRadioButtonId returns -1 when no option is checked; the filter then
                // runs with an empty option and just the date.
                int i = radioGroup.getCheckedRadioButtonId();
                if (i == -1) {
                    fragment.filterSeenClients("", tvSeenDate.getText().toString());
                    dialog2.dismiss();
                    return;
                }

                // The checked button is looked up inside the dialog, so the radio group must
                // belong to the dialog's layout; the button's label becomes the filter option.
                RadioButton radioButton = dialog2.findViewById(radioGroup.getCheckedRadioButtonId());
                String result = radioButton.getText().toString();

                fragment.filterSeenClients(result, tvSeenDate.getText().toString());
                dialog2.dismiss();
                break;
        }
    }
}
