/*
 * Forwards a click on one list row to the hosting activity of the adapter it was built with, using
 * the row index captured at construction; the mode picks which activity method receives it.
 */
package app.activitylist;

import android.view.View;

public final class AdapterClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityListAdapter owner;
    public final int position;

    public AdapterClickListener(ActivityListAdapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        // Mode 0 opens the capture screen with the adapter's context and full list; any other
        // value, not only 1, reports an item click by index.
        switch (mode) {
            case 0:
                ActivityListAdapter owner = this.owner;
                int position = this.position;
                owner.activity.openCaptureScreen(owner.context, owner.mList, position);
                break;
            default:
                ActivityListAdapter activityAdapter = this.owner;
                int posititon = this.position;
                activityAdapter.activity.onItemClick(posititon);
                break;
        }

    }
}
