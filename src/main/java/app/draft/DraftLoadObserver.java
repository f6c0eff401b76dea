/*
 * Handles the reply that loads drafts from the server for a DraftFragment. A non-empty result
 * deletes the OfflineCapture rows matched by the SQL below, and the fragment's storeDraftList then
 * stores the new list. Otherwise the fragment falls back to drafts saved offline: it reloads
 * draftList from OfflineCaptureStore, clears the adapter's filtered list, and either shows the
 * drafts or shows the empty state. Every path except a non-empty server result refreshes the
 * activity's draft badge.
 */
package app.draft;

import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magnitudegoldkotlin.TalvaTecApp;
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity;
import com.talvatec.data.DataWrapper;
import com.talvatec.data.DraftResponseModel;

import app.constants.AppConstants;
import app.constants.ProgressDialogManager;
import app.data.OfflineCaptureStore;
import app.databinding.ListSearchBinding;


import java.util.ArrayList;
import java.util.Collection;


import kotlin.jvm.internal.Intrinsics;

public final class DraftLoadObserver implements Observer {
    public final DraftFragment owner;
    /**
     * Passed unchanged to storeDraftList; nothing else here reads it.
     */
    public final int status;

    @Override
    public final void onChanged(Object o) {
        DraftFragment draftFragment = this.owner;
        int status0 = this.status;
        DataWrapper wrapper = (DataWrapper) o;
        int draftFlagValue = DraftFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(draftFragment, "this$0");
        // A Fail status only hides progress. The remaining steps still run on whatever data the
        // reply holds.
        if (Intrinsics.areEqual(String.valueOf((wrapper.getStatus())), "Fail")) {
            CaptureMainActivity activity = draftFragment.captureActivity;
            if (activity != null) {
                if (ProgressDialogManager.instance == null)
                    ProgressDialogManager.instance = new ProgressDialogManager();
                ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                if (progressDialogManager != null)
                    progressDialogManager.dismissProgress(activity);
            }
        }
        Object temp = wrapper.getData();
        Collection list;
        // Yields the result list, or null when the reply data or its result is null.
        label62:
        {
            if ((DraftResponseModel) temp != null) {
                list = ((DraftResponseModel) temp).getResult();
                if (list != null) {
                    break label62;
                }
            }
            list = null;
        }
        boolean isEmpty;
        label55:
        {
            // A null result and an empty one are treated alike; both skip to the offline path
            // after this block.
            if (list != null && !list.isEmpty()) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
            if (isEmpty) {
                break label55;
            }
            ArrayList result = ((DraftResponseModel) wrapper.getData()).getResult();
            Intrinsics.checkNotNull(result);
            // These checks repeat the ones above, so any non-empty result reaches the delete and
            // the store. That path then returns without touching the views or the badge.
            if (result.size() > 0) {
                ArrayList result1 = ((DraftResponseModel) wrapper.getData()).getResult();
                list = null;
                if (result1 != null) {
                    list = result1;
                }
                if (list == null || list.isEmpty()) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    SQLiteDatabase sqLiteDatabase = TalvaTecApp.database;
                    // The SQL deletes rows whose isDraft equals AppConstants.defaultStatusCode and
                    // whose IsDraftMode is 0. It runs before storeDraftList. With a null database
                    // the delete is skipped, but the list is still stored.
                    String sql = new StringBuilder("delete from OfflineCapture where isDraft=").append(AppConstants.defaultStatusCode).append(" and ").append("IsDraftMode").append("=0").toString();
                    if (sqLiteDatabase != null) {
                        sqLiteDatabase.execSQL(sql);
                    }
                    draftFragment.storeDraftList(status0, wrapper);
                }
                return;
            }
        }
        // Reached for a null or empty server result. Progress is dismissed here again, including
        // after a Fail reply that already dismissed it.
        CaptureMainActivity activity = draftFragment.captureActivity;
        if (activity != null) {
            if (ProgressDialogManager.instance == null)
                ProgressDialogManager.instance = new ProgressDialogManager();
            ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
            if (progressDialogManager != null)
                progressDialogManager.dismissProgress(activity);
        }
        // Stored drafts are reloaded from the store whether or not some are already listed.
        if (draftFragment.draftList != null) {
            draftFragment.draftList.clear();
            // Search argument "1" selects the first draft type. A non-empty result replaces
            // draftList with the returned list object rather than refilling the cleared one.
            ArrayList arrayList0 = OfflineCaptureStore.searchCaptures(draftFragment.activityId, "1");
            if (arrayList0 == null || arrayList0.isEmpty()) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (!isEmpty)
                draftFragment.draftList = arrayList0;
            if (arrayList0 == null || arrayList0.isEmpty()) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            // Falls back to the second draft type when the first one has none.
            if (isEmpty) {
                draftFragment.draftList = new ArrayList<>();
                ArrayList arrayList1 = OfflineCaptureStore.searchCaptures(draftFragment.activityId, "2");
                if (arrayList1 != null) {
                    draftFragment.draftList.addAll(arrayList1);
                }
            }
            DraftAdapter draftAdapter = draftFragment.draftAdapter;
            if (draftAdapter != null) {
                // Clearing filteredDrafts and notifying removes the old rows before displayDrafts
                // receives the new list.
                draftAdapter.filteredDrafts.clear();

                RecyclerView.Adapter draftAdapterNull = draftFragment.draftAdapter;
                Intrinsics.checkNotNull(draftAdapterNull);
                draftAdapterNull.notifyDataSetChanged();
            }

            // Example: two type-1 drafts found gives size 2, so displayDrafts runs. No drafts of
            // either type gives size 0 and the empty state (8 is View.GONE, 0 is View.VISIBLE).
            if (draftFragment.draftList.size() > 0) {
                draftFragment.displayDrafts(draftFragment.draftList);
                CaptureMainActivity activityF = draftFragment.captureActivity;
                if (activityF != null) {
                    activityF.refreshDraftBadge();
                }
            } else {
                ((ListSearchBinding) draftFragment.getBinding()).rvDraft.setVisibility(8);
                ((ListSearchBinding) draftFragment.getBinding()).tvNoData.setVisibility(0);
                ((ListSearchBinding) draftFragment.getBinding()).searchView.setVisibility(8);
                CaptureMainActivity activityF2 = draftFragment.captureActivity;
                if (activityF2 != null) {
                    activityF2.refreshDraftBadge();
                }
            }
        } else {
            ((ListSearchBinding) draftFragment.getBinding()).rvDraft.setVisibility(8);
            ((ListSearchBinding) draftFragment.getBinding()).tvNoData.setVisibility(0);
            ((ListSearchBinding) draftFragment.getBinding()).searchView.setVisibility(8);
            // A null draftList skips the offline reload and goes straight to the empty state.
            CaptureMainActivity activityFinal2 = draftFragment.captureActivity;
            if (activityFinal2 != null) {
                activityFinal2.refreshDraftBadge();
            }
        }
    }

    /**
     * The int argument is kept as status and later passed to storeDraftList.
     */
    public DraftLoadObserver(DraftFragment fragment, int liveData) {
        super();
        this.owner = fragment;
        this.status = liveData;
    }
}
