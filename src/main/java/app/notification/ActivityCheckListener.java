/*
 * Reacts to a row's check box being switched on in the activity selection list. In single-select
 * mode it unchecks and redraws the adapter's previously selected activity and moves
 * selectedPosition to this row, then marks this row's ActivityModel checked; switching a box off
 * changes nothing here.
 */
package app.notification;

import android.widget.CompoundButton;

import com.talvatec.data.ActivityModel;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int position;
    public final ActivitySelectionAdapter owner;
    public final ActivityModel activityItem;

    public ActivityCheckListener(ActivitySelectionAdapter adapter, int index, ActivityModel item) {
        this.owner = adapter;
        this.position = index;
        this.activityItem = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ActivitySelectionAdapter adapter = this.owner;
        int pos = this.position;
        ActivityModel item = this.activityItem;
        // Both checks throw if the captured adapter or model is null.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$mList");
        // When checked: with singleSelect, clears and redraws the previous
        // selection and records this row; in either mode, then checks its model.
        if (isChecked) {
            if (adapter.singleSelect) {
                int currentSelected = adapter.selectedPosition;
                // A negative selectedPosition means no row was selected, so there is nothing to
                // clear.
                if (currentSelected >= 0) {
                    adapter.activities.get(currentSelected).setChecked(false);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                }
                adapter.selectedPosition = pos;
            }
            item.setChecked(isChecked);
        }
    }
}
