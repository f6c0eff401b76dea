/*
 * Starts a drag of the row's view holder through the adapter's drag listener when the hosting
 * activity is in sequence mode.
 */
package app.activitylist;

import android.view.MotionEvent;
import android.view.View;

public final class ContentTouchListener implements View.OnTouchListener {

    public final ActivityListAdapter owner;
    public final ActivityListAdapter.ActivityViewHolder contentHolder;

    public ContentTouchListener(ActivityListAdapter owner, ActivityListAdapter.ActivityViewHolder contentHolder) {
        this.owner = owner;
        this.contentHolder = contentHolder;
    }


    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ActivityListAdapter owner = this.owner;
        ActivityListAdapter.ActivityViewHolder contentHolder = this.contentHolder;
        // Start dragging on touch down/up while sequence mode is active
        if (owner.activity.sequenceActive && (event.getActionMasked() == 0 || event.getActionMasked() == 1)) {
            // Action masks 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP, so either a press or
            // a release starts the drag.
            owner.dragListener.startDrag(contentHolder);
        }
        // Returning false leaves the event unconsumed, so the view's other touch and click
        // handling still runs.
        return false;
    }
}
