/*
 * Handles results returned to the feedback fragment's search. Mode 0 reloads the list after an OK
 * result, and any other mode puts scanned QR text into the search view and submits it.
 */
package app.feedback;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;

import app.constants.AppConstants;

public final class SearchResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int mode;
    public final FeedbackFragment fragment;

    public SearchResultHandler(FeedbackFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (mode) {
            case 0: {
                if (result.getResultCode() == Activity.RESULT_OK)
                    fragment.refreshData();
                return;
            }
            default: {
                Intent data = result.getData();
                if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                    String scanData = data.getStringExtra(AppConstants.qrResultKey);
                    fragment.searchText = String.valueOf(scanData);
                    // The search view and its menu item are expanded before the query is set, so
                    // the text lands in an open search field.
                    fragment.searchView.onActionViewExpanded();
                    MenuItem searchMenuItem = fragment.searchMenuItem;
                    if (searchMenuItem != null) {
                        searchMenuItem.expandActionView();
                    }
                    // TYPE_NULL gives the field no text input type, and passing true to setQuery
                    // submits the scanned text as a search right away.
                    fragment.searchView.setInputType(InputType.TYPE_NULL);
                    fragment.searchView.setQuery(scanData, true);
                }
                return;
            }
        }
    }
}
