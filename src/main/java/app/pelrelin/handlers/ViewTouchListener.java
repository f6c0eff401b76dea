package app.pelrelin.handlers;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.material.search.SearchView;

/**
 * Kind 0 reads the action but never consumes the touch.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    private final View targetView;
    private final int kind;

    public ViewTouchListener(int i, View view) {
        this.kind = i;
        this.targetView = view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                motionEvent.getAction();
                return false;
            default:
                // Here targetView must be a SearchView, or the cast throws. In adjust-nothing input
                // mode a touch on the content hides the keyboard; the touch is never consumed.
                SearchView searchView = (SearchView) this.targetView;
                if (searchView.getSoftInputMode() == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
                    searchView.clearFocusAndHideKeyboard();
                }
                return false;
        }
    }
}
