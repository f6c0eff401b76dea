/*
 * Hands system window insets to the DrawerLayout it is attached to and then consumes them, so
 * views further down receive none.
 */
package app.insets;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        DrawerLayout dl = (DrawerLayout) view;
        int topInset = insets.getSystemWindowInsetTop();
        boolean hasTopInset = topInset > 0;
        dl.setChildInsets(insets, hasTopInset);
        // Drawing is skipped only when there is no top inset and no background to draw.
        dl.setWillNotDraw(!hasTopInset && dl.getBackground() == null);
        dl.requestLayout();
        return insets.consumeSystemWindowInsets();
    }
}
