package app.pelrelin.handlers;

import android.view.MotionEvent;
import android.view.View;


/**
 * Kind 0 never consumes the touch.
 */
public final class NoKeyboardTouchListener implements View.OnTouchListener {
    private final int kind;

    public NoKeyboardTouchListener(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return false;
            default:
                // Other kinds consume the touch, as the search view's root does.
                return true;
        }
    }
}
