/*
 * Dialog button handler whose action is chosen by kind: 0 ignores the click, and any other value
 * dismisses the dialog that was clicked.
 */
package app.feedback;

import android.content.DialogInterface;

import com.app.magnitudegoldkotlin.ui.login.LoginActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                break;
            }
            default: {
                int initialState = LoginActivity.INITIAL_STATE;
                // The dialog closes whichever of its buttons was pressed.
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
