/*
 * A Runnable whose run only reads PelreLinActivity.DEFAULT_INT into a local, with no other effect.
 */
package app.pelrelin.handlers;

import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity;

public final class PelreLinActivityTask implements Runnable {
    @Override
    public final void run() {
        int i1 = PelreLinActivity.DEFAULT_INT;
    }
}
