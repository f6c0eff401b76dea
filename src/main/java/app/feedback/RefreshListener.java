/*
 * Swipe-to-refresh handler shared by two screens, selected by kind. For kind 0 the target is a
 * FeedbackFragment: it resets paging to page 1. When online with a live activity, it marks an
 * initial load and asks the fragment to update its sync message; when offline, it shows an offline
 * message and stops the spinner. Any other kind targets a NotificationListActivity, which reloads
 * when online and shows an alert when offline.
 */
package app.feedback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity;
import com.talvatec.R;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.databinding.ContactsListBinding;
import app.databinding.MainListScreenBinding;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    /**
     * A FeedbackFragment for kind 0 and a NotificationListActivity otherwise, cast without a
     * check.
     */
    public final Object target;

    public RefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                FeedbackFragment feedbackFragment = (FeedbackFragment) target;
                int defaultSort = FeedbackFragment.defaultSort;
                // The page is reset before the network check, so it returns to 1 even when
                // offline.
                feedbackFragment.pageNumber = 1;
                if (AppUtils.isNetworkAvailable(feedbackFragment.requireActivity())) {
                    // The refresh is skipped when the fragment has no activity or its activity is
                    // finishing.
                    if (feedbackFragment.getActivity() != null && !feedbackFragment.requireActivity().isFinishing()) {
                        feedbackFragment.isInitialLoad = true;
                        feedbackFragment.updateSyncMessage();
                    }
                } else {
                    ((ContactsListBinding) feedbackFragment.getBinding()).emptyText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.offlineicn, 0, 0, 0);
                    ((ContactsListBinding) feedbackFragment.getBinding()).emptyText.setText(feedbackFragment.getResources().getString(R.string.offline_new_str));
                    ((ContactsListBinding) feedbackFragment.getBinding()).emptyText.setVisibility(0);
                    ((ContactsListBinding) feedbackFragment.getBinding()).swipeLayout.setVisibility(0);
                    ((ContactsListBinding) feedbackFragment.getBinding()).swipeLayout.setRefreshing(false);
                    // Offline, isInitialLoad is cleared after the empty text shows the offline
                    // icon and message and the spinner stops.
                    feedbackFragment.isInitialLoad = false;
                }
                return;
            }
            default: {
                NotificationListActivity notificationListActivity = (NotificationListActivity) target;
                int defaultFlag = NotificationListActivity.initialValue;
                if (AppUtils.isNetworkAvailable(notificationListActivity)) {
                    // Loading is flagged before resetSortAndReload is called.
                    notificationListActivity.setLoading(true);
                    notificationListActivity.resetSortAndReload();
                } else {
                    ((MainListScreenBinding) notificationListActivity.getBinding()).refreshLayout.setRefreshing(false);
                    // Offline, the spinner was stopped just above, and an alert titled with the
                    // app name shows the internet-unavailable message.
                    String string = notificationListActivity.getResources().getString(R.string.app_name);
                    String string2 = notificationListActivity.getResources().getString(R.string.msg_internet_unavailable_msg);
                    AppUtils.showAlert(AppConstants.digitThree, notificationListActivity, null, string, string2, false);
                }
                return;
            }
        }
    }
}
