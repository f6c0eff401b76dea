/*
 * Keeps a form container's height at a fixed fraction of the activity's root layout height,
 * checked just before each draw. It sets a new height and requests layout only when the stored
 * value differs. It always returns true, so the frame is drawn.
 */
package app.ui.listeners;

import android.view.ViewTreeObserver;

import app.databinding.ActionChatListBinding;

import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;

public final class PreDrawHeightListener implements ViewTreeObserver.OnPreDrawListener {

    public final ActionChatListActivity activity;
    public final int divisor;

    public PreDrawHeightListener(ActionChatListActivity activity, int divisor) {
        this.activity = activity;
        this.divisor = divisor;
    }

    @Override
    public final boolean onPreDraw() {

        ActionChatListActivity acl = this.activity;
        int d = this.divisor;

        // The height is read fresh on every pass, so rotation or a window resize is picked up on
        // the next draw.
        int rootHeight = ((ActionChatListBinding) acl.getBinding()).rootLayout.getHeight();

        // Give the view 1/d of the container's height
        if (((ActionChatListBinding) acl.getBinding()).formContainer.getLayoutParams().height != rootHeight / d) {
            ((ActionChatListBinding) acl.getBinding()).formContainer.getLayoutParams().height = rootHeight / d;
            ((ActionChatListBinding) acl.getBinding()).formContainer.requestLayout();
        }

        return true;
    }
}
