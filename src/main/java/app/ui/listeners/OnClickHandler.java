/*
 * Dispatches row clicks from several list adapters and a question model to their handlers, with
 * kind choosing the handler and position fixed per row. A feedback row opens
 * FeedbackDetailActivity only when the row is not syncing and the network is up, after copying the
 * rows into the static AppConstants.outDataModels. Attachment and activity rows hand the position
 * to callbacks on their adapter, and a question row goes to the static
 * BinaryUtils.secondaryHandler. A sync row asks for removal confirmation, with wording that
 * depends on related out entries.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.activitylist.ActivityListAdapter;
import app.constants.AppConstants;
import app.constants.AppUtils;
import app.feedback.FeedbackListAdapter;
import app.question.callbacks.FlowLayoutListener;
import app.storage.auth.BinaryUtils;
import app.sync.result.SyncAdapter;

import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity;
import com.google.gson.Gson;
import com.talvatec.R;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.QuestionModel;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * host must be of the type that kind's branch casts it to, or onClick throws ClassCastException.
 * Kinds 0 to 3 cover four host types, and any other kind expects a SyncAdapter.
 */
public final class OnClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final int position;

    public OnClickHandler(int position, int kind, Object host) {
        this.kind = kind;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which list row this listener serves
        switch (kind) {
            // A feedback row is blocked while it is syncing and while offline. Both checks run
            // before any shared state or the row itself is changed.
            case 2 -> {
                final FeedbackListAdapter adapter = (FeedbackListAdapter) host;
                final int position = this.position;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                if (adapter.feedbackList.get(position).isInSync()) {
                    AppUtils.showSyncMessage(adapter.activity);
                    return;
                }
                if (!AppUtils.isNetworkAvailable(adapter.activity)) {
                    FragmentActivity activity = adapter.activity;
                    Intrinsics.checkNotNull(activity);
                    String title = adapter.activity.getResources().getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(title, "activity!!.resources\n   \u2026String(R.string.app_name)");
                    String message = adapter.activity.getResources().getString(R.string.msg_internet_unavailable_msg);
                    Intrinsics.checkNotNullExpressionValue(message, "activity!!.resources.get\u2026internet_unavailable_msg)");

                    AppUtils.showAlert(AppConstants.digitThree, activity, null, title, message, false);
                    return;
                }
                // The static list is cleared before it is refilled, so it holds only this
                // adapter's current rows and no copies left from an earlier click.
                AppConstants.outDataModels.clear();
                for (OutDataModel outData : adapter.feedbackList) {
                    AppConstants.outDataModels.add(outData);
                }
                Intent intent = new Intent(adapter.activity, FeedbackDetailActivity.class);
                // The full list comes from the fragment while the selected row comes from the
                // adapter, so the two extras can differ if the adapter holds a filtered subset.
                intent.putExtra(AppConstants.feedbackListKey, new Gson().toJson(adapter.feedbackFragment.feedbackList));
                intent.putExtra(AppConstants.selectedFormKey, new Gson().toJson(adapter.feedbackList.get(position)));
                intent.putExtra(AppConstants.intentPosition, position);
                intent.putExtra(AppConstants.listTypeKey, adapter.kind);
                // The outstanding flag is cleared before the launch, and notifyDataSetChanged
                // redraws every row so the marker disappears.
                if (adapter.feedbackList.get(position).getIsOutStanding()) {
                    adapter.feedbackList.get(position).setIsOutStanding(false);
                    adapter.notifyDataSetChanged();
                }
                // The detail screen's result comes back through the fragment's
                // refreshResultLauncher.
                adapter.feedbackFragment.refreshResultLauncher.launch(intent);
            }
            case 0 -> {
                final AttachmentAdapter adapter = (AttachmentAdapter) host;
                final int position = this.position;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The attachment at this position is removed through the adapter's cancel
                // callback.
                adapter.getCancelClick().onRemove(position);
            }
            case 1 -> {
                final ActivityListAdapter adapter = (ActivityListAdapter) host;
                final int position = this.position;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.activity.onItemClick(position);
            }
            // Here host is the question model itself, not an adapter. When
            // BinaryUtils.secondaryHandler is null, the click does nothing.
            case 3 -> {
                final QuestionModel queModel = (QuestionModel) host;
                final int position = this.position;
                Intrinsics.checkNotNullParameter(queModel, "$queModel");
                FlowLayoutListener flowlayoutListener = BinaryUtils.secondaryHandler;
                if (flowlayoutListener != null) {
                    queModel.getQuestionId();
                    flowlayoutListener.onItemClick(position, queModel);
                }
            }
            // Sync-list branch: the removal is confirmed first and carried out only through
            // RemoveCallback.
            default -> {
                final SyncAdapter adapter = (SyncAdapter) host;
                final int position = this.position;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                String msg = adapter.context.getResources().getString(R.string.msg_confirm_remove_syncform);
                Intrinsics.checkNotNullExpressionValue(msg, "mContext.resources.getSt\u2026_confirm_remove_syncform)");
                // The related-rows warning is chosen when the clicked row is an out entry and
                // another row shares its PelreLinAnswerMasterId. The first such row ends the
                // scan. With no match, msg keeps the plain confirmation.
                Iterator it = adapter.items.iterator();
                while (true) {
                    if (it.hasNext()) {
                        OutDataModel outData = (OutDataModel) it.next();
                        if (!Intrinsics.areEqual(outData, adapter.items.get(position)) && adapter.items.get(position).getIsOut() && outData.getPelreLinAnswerMasterId() == adapter.items.get(position).getPelreLinAnswerMasterId()) {
                            msg = adapter.context.getResources().getString(R.string.msg_confirm_remove_syncform_with_related_mobi);
                            Intrinsics.checkNotNullExpressionValue(msg, "mContext.resources.getSt\u2026ncform_with_related_mobi)");
                            break;
                        }
                        msg = adapter.context.getResources().getString(R.string.msg_confirm_remove_syncform);
                        Intrinsics.checkNotNullExpressionValue(msg, "mContext.resources.getSt\u2026_confirm_remove_syncform)");
                    } else {
                        break;
                    }
                }
                // digitTwo is passed as the alert type with an empty title. RemoveCallback gets
                // the same position, so the confirmed removal acts on the clicked row.
                AppUtils.showAlert(AppConstants.digitTwo, adapter.context, new SyncAdapter.RemoveCallback(adapter, position), "", msg, false);
            }
        }
    }
}
