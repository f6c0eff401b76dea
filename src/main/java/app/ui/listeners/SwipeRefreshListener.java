/*
 * Reloads the action list when the user pulls to refresh. The fetch runs only while the activity's
 * swipe layout reports it is refreshing; otherwise the callback returns without doing anything.
 */
package app.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ActionChatListBinding;

import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ActionChatListActivity activity;

    public SwipeRefreshListener(ActionChatListActivity actionChatListActivity) {
        this.activity = actionChatListActivity;
    }

    @Override
    public final void onRefresh() {
        ActionChatListActivity actionChatListActivity = this.activity;

        if (!((ActionChatListBinding) actionChatListActivity.getBinding()).swipeRefresh.isRefreshing()) {
            return;
        }
        // `fetchActionList` receives the literal arguments true and false on every refresh.
        actionChatListActivity.fetchActionList(true, false);
    }

}
