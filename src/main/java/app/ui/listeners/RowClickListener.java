/*
 * Handles row clicks for the feedback list, the attachment list and the advanced-filter list, with
 * kind choosing the adapter. A feedback row that is not syncing opens ActionChatListActivity and
 * returns through the fragment's formResultLauncher. Attachment and filter rows only call back
 * into their adapter.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.feedback.AdvanceFilterAdapter;
import app.feedback.FeedbackListAdapter;

import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

/**
 * host must match the adapter type kind's branch casts to. 0 means attachments, 1 means the filter
 * list, and any other value means feedback rows.
 */
public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter host;
    public final int position;

    public RowClickListener(RecyclerView.Adapter host, int position, int kind) {
        this.kind = kind;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which adapter this listener serves
        switch (kind) {
            default -> {
                final FeedbackListAdapter adapter = (FeedbackListAdapter) host;
                final int position = this.position;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Unlike the detail click in OnClickHandler, this path has no network check before
                // launching.
                if (adapter.feedbackList.get(position).isInSync()) {
                    AppUtils.showSyncMessage(adapter.activity);
                    return;
                }
                Intent intent = new Intent(adapter.activity, ActionChatListActivity.class);
                // parentModel is the same for every row. The clicked row is identified only by
                // position and its isOut flag.
                intent.putExtra(AppConstants.reportIdModelKey, new Gson().toJson(adapter.parentModel));
                intent.putExtra(AppConstants.pageNameKey, AppConstants.pageTypeFeedbackList);
                intent.putExtra(AppConstants.intentPosition, position);
                intent.putExtra(AppConstants.isOutKey, adapter.feedbackList.get(position).getIsOut());
                adapter.feedbackFragment.formResultLauncher.launch(intent);
            }
            case 0 -> {
                final AttachmentAdapter adapter = (AttachmentAdapter) host;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The cancel callback takes no position, so the stored position is not used here.
                adapter.getCancelClick().onCancel();
            }
            case 1 -> {
                final AdvanceFilterAdapter adapter = (AdvanceFilterAdapter) host;
                final int position = this.position;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The filter at this position is removed through the adapter's remove callback.
                adapter.getRemoveClick().onItemRemoved(position);
            }
        }
    }
}
