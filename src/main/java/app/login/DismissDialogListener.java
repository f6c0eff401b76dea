/*
 * Closes the dialog when any of its buttons is pressed, whichever one it is.
 */
package app.login;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
