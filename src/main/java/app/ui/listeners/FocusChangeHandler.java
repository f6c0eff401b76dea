/*
 * Focus listener that takes a mode yet returns at once in each mode, so attaching it adds no
 * effect when a view gains or loses focus.
 */
package app.ui.listeners;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener {

    public final int mode;

    public FocusChangeHandler(int mode) {
        this.mode = mode;
    }

    // Focus changes are ignored in every mode
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0:
                return;

            default:
                return;
        }
    }

}
