/*
 * A long press on a draft row starts multi-select mode and marks the pressed row as selected, but
 * only while a network connection is available. Without a connection it shows an alert and changes
 * nothing. The long press is consumed in both cases.
 */
package app.draft;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;
import app.constants.AppUtils;

import com.talvatec.R;


import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final DraftAdapter owner;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        DraftAdapter adapter = owner;
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The offline check comes first, so no selection state is set without a connection.
        if (!AppUtils.isNetworkAvailable(adapter.context)) {
            Activity context = adapter.context;
            String appName = context.getString(R.string.app_name);
            String message = adapter.context.getString(R.string.msg_internet_unavailable_msg);
            AppUtils.showAlert(AppConstants.digitThree, context, null, appName, message, false);
        } else {
            DraftFragment draftFragment = adapter.draftFragment;
            if (draftFragment != null) {
                // Sets the fragment's isSearchActive flag and the adapter's selectionMode, then
                // redraws every row so each one reflects selection mode.
                draftFragment.isSearchActive = true;
            }
            adapter.selectionMode = true;
            adapter.notifyDataSetChanged();
            DraftFragment draftFragment1 = adapter.draftFragment;
            if (draftFragment1 != null) {
                draftFragment1.setProgressVisible(true);
            }
            ((DraftAdapter.DraftViewHolder) holder).getBinding().selectCheckBox.setChecked(true);
            // The pressed row's checkbox is checked before the counters and the select-all button
            // update. The holder must be a DraftViewHolder, or the cast throws ClassCastException.
            DraftFragment draftFragment2 = adapter.draftFragment;
            if (draftFragment2 != null) {
                draftFragment2.updateSelectedCount();
            }
            DraftFragment draftFragment3 = adapter.draftFragment;
            if (draftFragment3 != null) {
                draftFragment3.updateSelectAllButton();
            }
            DraftFragment draftFragment4 = adapter.draftFragment;
            if (draftFragment4 != null && draftFragment4.captureActivity != null) {
                draftFragment4.captureActivity.updateDraftVisibility();
            }
            // A second redraw, after the fragment and the activity have updated their state.
            adapter.notifyDataSetChanged();
        }
        // Returning true tells Android the long click was handled.
        return true;
    }

    public ItemLongClickListener(DraftAdapter adapter, RecyclerView.ViewHolder recyclerView) {
        owner = adapter;
        holder = recyclerView;
    }
}
