/*
 * Click listener for a feedback list row. In mode 0 it opens the row's detail screen; in any other
 * mode it offers the row's status dialog. Both modes find the row by the holder's current layout
 * position in the adapter's items list, and both first check whether the row is marked in sync.
 * Mode 0 also needs the network, copies every adapter item into the shared
 * AppConstants.outDataModels list and clears the row's outstanding flag before it launches. The
 * status path looks up statuses saved offline and, when online, blocks the dialog while any are
 * pending.
 */
package app.feedback;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity;
import com.talvatec.R;
import com.talvatec.data.OutDataModel;
import com.microsoft.identity.common.java.util.h_2;

import app.constants.AppConstants;
import app.constants.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

/* Mode 0 opens the feedback detail, any other mode opens the status dialog. */
public final class FeedbackItemClickListener implements View.OnClickListener {

    /**
     * 0 selects the detail path; every other value selects the status path.
     */
    public final int mode;

    public final FeedbackAdapter adapter;

    public final RecyclerView.ViewHolder holder;

    public FeedbackItemClickListener(FeedbackAdapter feedbackAdapter, RecyclerView.ViewHolder viewHolder, int i) {
        this.mode = i;
        this.adapter = feedbackAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            FeedbackAdapter feedbackAdapter = this.adapter;
            RecyclerView.ViewHolder viewHolder = this.holder;
            Intrinsics.checkNotNullParameter(feedbackAdapter, "this$0");
            Intrinsics.checkNotNullParameter(viewHolder, "$holder");
            ArrayList<OutDataModel> arrayList = feedbackAdapter.items;
            // The holder must be a FeedbackAdapter.ItemViewHolder, or this cast throws
            // ClassCastException; its layout position is the index into items.
            FeedbackAdapter.ItemViewHolder feedbackViewHolder = (FeedbackAdapter.ItemViewHolder) viewHolder;
            // A row in sync is blocked only when the network is up; offline, it falls through to
            // the status checks below.
            if (arrayList.get(feedbackViewHolder.getLayoutPosition()).isInSync()) {
                if (AppUtils.isNetworkAvailable(feedbackAdapter.activity)) {
                    FragmentActivity fragmentActivity = feedbackAdapter.activity;
                    Intrinsics.checkNotNull(fragmentActivity);
                    String string = fragmentActivity.getResources().getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(string, "activity!!.resources\n   …String(R.string.app_name)");
                    String string2 = feedbackAdapter.activity.getResources().getString(R.string.msg_form_not_sync_msg_online);
                    Intrinsics.checkNotNullExpressionValue(string2, "activity!!.resources.get…form_not_sync_msg_online)");
                    AppUtils.showAlert(AppConstants.digitThree, fragmentActivity, null, string, string2, false);
                    return;
                }
            }
            // While the fragment's initial load flag is set, the click does nothing at all.
            if (!feedbackAdapter.fragment.isInitialLoad) {
                // The lookup runs before the network test, but its result matters only when
                // online; a null or empty collection means nothing is pending.
                Collection offlineStatuses = h_2.d0(arrayList.get(feedbackViewHolder.getLayoutPosition()).getActivityId(), arrayList.get(feedbackViewHolder.getLayoutPosition()).getReportId());
                FragmentActivity fragmentActivity2 = feedbackAdapter.activity;
                Intrinsics.checkNotNull(fragmentActivity2);
                // Offline, the dialog opens at once, without looking at the pending statuses.
                if (!AppUtils.isNetworkAvailable(fragmentActivity2)) {
                    FeedbackFragment feedbackFragment = feedbackAdapter.fragment;
                    FragmentActivity fragmentActivity3 = feedbackAdapter.activity;
                    OutDataModel outDataModel = arrayList.get(feedbackViewHolder.getLayoutPosition());
                    Intrinsics.checkNotNullExpressionValue(outDataModel, "mListFeedBack[holder.layoutPosition]");
                    feedbackFragment.showStatusDialog(fragmentActivity3, outDataModel, feedbackViewHolder.getLayoutPosition(), String.valueOf(arrayList.get(feedbackViewHolder.getLayoutPosition()).getReportId()));
                } else if (offlineStatuses == null || offlineStatuses.isEmpty()) {
                    FeedbackFragment feedbackFragment2 = feedbackAdapter.fragment;
                    FragmentActivity fragmentActivity5 = feedbackAdapter.activity;
                    Object obj = arrayList.get(feedbackViewHolder.getLayoutPosition());
                    Intrinsics.checkNotNullExpressionValue(obj, "mListFeedBack[holder.layoutPosition]");
                    feedbackFragment2.showStatusDialog(fragmentActivity5, (OutDataModel) obj, feedbackViewHolder.getLayoutPosition(), String.valueOf(arrayList.get(feedbackViewHolder.getLayoutPosition()).getReportId()));
                } else {
                    // Statuses saved offline are still pending, so the status cannot be changed yet
                    FragmentActivity fragmentActivity4 = feedbackAdapter.activity;
                    Intrinsics.checkNotNull(fragmentActivity4);
                    String string3 = fragmentActivity4.getResources().getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(string3, "activity!!.resources\n   …String(R.string.app_name)");
                    String string4 = feedbackAdapter.activity.getResources().getString(R.string.not_able_to_sync_status);
                    Intrinsics.checkNotNullExpressionValue(string4, "activity!!.resources.get….not_able_to_sync_status)");
                    AppUtils.showAlert(AppConstants.digitThree, fragmentActivity4, null, string3, string4, false);
                }
            }
        } else {
            FeedbackAdapter feedbackAdapter2 = this.adapter;
            RecyclerView.ViewHolder viewHolder2 = this.holder;
            Intrinsics.checkNotNullParameter(feedbackAdapter2, "this$0");
            Intrinsics.checkNotNullParameter(viewHolder2, "$holder");
            ArrayList<OutDataModel> arrayList2 = feedbackAdapter2.items;
            FeedbackAdapter.ItemViewHolder feedbackViewHolder2 = (FeedbackAdapter.ItemViewHolder) viewHolder2;
            // A row in sync shows the sync message and never opens the detail screen.
            if (arrayList2.get(feedbackViewHolder2.getLayoutPosition()).isInSync()) {
                AppUtils.showSyncMessage(feedbackAdapter2.activity);
                return;
            }
            if (!AppUtils.isNetworkAvailable(feedbackAdapter2.activity)) {
                FragmentActivity fragmentActivity6 = feedbackAdapter2.activity;
                Intrinsics.checkNotNull(fragmentActivity6);
                String string5 = fragmentActivity6.getResources().getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string5, "activity!!.resources\n   …String(R.string.app_name)");
                String string6 = feedbackAdapter2.activity.getResources().getString(R.string.msg_internet_unavailable_msg);
                Intrinsics.checkNotNullExpressionValue(string6, "activity!!.resources.get…internet_unavailable_msg)");
                AppUtils.showAlert(AppConstants.digitThree, fragmentActivity6, null, string5, string6, false);
                return;
            }
            // The shared static list is cleared first, so it then holds exactly the current items
            // in adapter order, matching the position sent in the intent. For example, clicking
            // the third row of five puts all five models in the list and position 2 in both
            // extras.
            AppConstants.outDataModels.clear();
            for (OutDataModel model : feedbackAdapter2.items) {
                AppConstants.outDataModels.add(model);
            }
            Intent intent = new Intent(feedbackAdapter2.activity, FeedbackDetailActivity.class);
            // The same layout position goes under both intentPosition and outFormPosition.
            intent.putExtra(AppConstants.intentPosition, feedbackViewHolder2.getLayoutPosition());
            intent.putExtra(AppConstants.outFormPosition, feedbackViewHolder2.getLayoutPosition());
            // The outstanding flag is reset and the whole list redrawn before the launch, so the
            // row loses its marker as soon as it is opened.
            if (arrayList2.get(feedbackViewHolder2.getLayoutPosition()).getIsOutStanding()) {
                arrayList2.get(feedbackViewHolder2.getLayoutPosition()).setIsOutStanding(false);
                feedbackAdapter2.notifyDataSetChanged();
            }
            // Launching through the fragment's refreshResultLauncher lets the fragment receive the
            // result when the detail screen returns.
            feedbackAdapter2.fragment.refreshResultLauncher.launch(intent);
        }
    }
}
