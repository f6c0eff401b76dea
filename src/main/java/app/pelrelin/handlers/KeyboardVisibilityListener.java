/*
 * Hides the filter panel's grout view while the soft keyboard is open and shows it again on close,
 * comparing the visible window frame with the root height on each layout pass.
 */
package app.pelrelin.handlers;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment;

import app.constants.BaseBindingFragment;
import app.databinding.FilterPanelBinding;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final PelreLinFragment fragment;

    public KeyboardVisibilityListener(PelreLinFragment pelreLinFragment) {
        this.fragment = pelreLinFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // The fragment's binding must be a FilterPanelBinding, or each cast throws.
        BaseBindingFragment base = this.fragment;
        Rect rect = new Rect();
        ((FilterPanelBinding) base.getBinding()).container.getWindowVisibleDisplayFrame(rect);
        // With a root height of 2000 and a visible bottom of 1400, 600 is covered, above the limit
        // of 300, so grout becomes GONE (8); a bottom of 1950 leaves it VISIBLE (0).
        int height = ((FilterPanelBinding) base.getBinding()).container.getRootView().getHeight();
        // The keyboard counts as open when it covers more than 15% of the root view
        if (height - rect.bottom > height * 0.15) {
            ((FilterPanelBinding) base.getBinding()).grout.setVisibility(8);
        } else {
            ((FilterPanelBinding) base.getBinding()).grout.setVisibility(0);
        }
    }
}
