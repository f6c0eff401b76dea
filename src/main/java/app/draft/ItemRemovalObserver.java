/*
 * Dismisses progress as soon as the reply arrives, whatever its content. On a Success reply it may
 * delete one draft by capture id and drop one row by index from the adapter lists. It then
 * refreshes the empty state, the badge and the rows. The three ints are set by the constructor and
 * are never changed.
 */
package app.draft;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity;
import com.talvatec.R;
import com.talvatec.data.DataWrapper;
import com.talvatec.data.DraftResponseModel;
import com.talvatec.data.OutDataModel;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.data.OfflineStore;
import app.databinding.ListSearchBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the reply for removing one draft. Only a Success reply removes it; the fields decide
 * what is removed.
 */
public final class ItemRemovalObserver implements Observer {
    public final DraftFragment owner;
    /**
     * Zero skips the offline delete and the list removal; any other value enables both.
     */
    public final int itemPos;
    /**
     * Capture id passed to OfflineStore.deleteOfflineCapture.
     */
    public final int requestCode;
    /**
     * Index of the row to remove from filteredDrafts.
     */
    public final int status;

    @Override
    public final void onChanged(Object o) {
        DraftFragment draftFragment = owner;
        int requestCode0 = requestCode;
        int status0 = status;
        int itemPos0 = itemPos;
        DataWrapper temp = (DataWrapper) o;
        int draftFlag = DraftFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(draftFragment, "this$0");
        CaptureMainActivity activity = draftFragment.captureActivity;
        if (activity != null) {
            if (ProgressDialogManager.instance == null)
                ProgressDialogManager.instance = new ProgressDialogManager();
            ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
            if (progressDialogManager != null)
                progressDialogManager.dismissProgress(activity);
        }

        // A failed request (no reply, or one that is not Success) keeps the draft and shows why.
        DraftResponseModel reply = (DraftResponseModel) temp.getData();
        if (reply == null || !"Success".equals(reply.getStatus())) {
            if (activity != null)
                AppUtils.showAlert(AppConstants.digitThree, activity, null, activity.getString(R.string.app_name), reply == null ? String.valueOf(temp.getMessage()) : reply.getMessage(), false);
            return;
        }
        if (itemPos0 != 0) {
            OfflineStore.deleteOfflineCapture(requestCode0);
            Integer draftCount;
            label75:
            {
                DraftAdapter adapter = draftFragment.draftAdapter;
                if (adapter != null) {
                    ArrayList filteredDrafts = adapter.filteredDrafts;
                    if (filteredDrafts != null) {
                        draftCount = filteredDrafts.size();
                        break label75;
                    }
                }

                draftCount = null;
            }

            Intrinsics.checkNotNull(draftCount);
            // Removes by index only when the index is in range. Example: with 3 filtered drafts,
            // status 1 removes the second row and leaves 2. With status 3 nothing is removed,
            // though the offline row is already deleted.
            if (draftCount > status0) {
                DraftAdapter draftAdapter = draftFragment.draftAdapter;
                if (draftAdapter != null) {
                    ArrayList arrayList = draftAdapter.filteredDrafts;
                    if (arrayList != null) {
                        OutDataModel o2 = (OutDataModel) arrayList.remove(status0);
                        // The same object is removed from the full list only when it is a separate
                        // list, so a shared list is changed once.
                        if (arrayList != draftAdapter.getDrafts()) draftAdapter.getDrafts().remove(o2);
                    }
                }
            }
        }

        // Reads the remaining count. checkNotNull throws when the adapter or its filtered list is
        // missing, even when nothing was removed.
        Integer size;
        label62:
        {
            DraftAdapter adapter = draftFragment.draftAdapter;
            if (adapter != null) {
                ArrayList arrayList = adapter.filteredDrafts;
                if (arrayList != null) {
                    size = arrayList.size();
                    break label62;
                }
            }
            size = null;
        }

        Intrinsics.checkNotNull(size);
        // An empty list hides the list and search view and shows the no-data text.
        if (size <= 0) {
            ((ListSearchBinding) draftFragment.getBinding()).rvDraft.setVisibility(8);
            ((ListSearchBinding) draftFragment.getBinding()).tvNoData.setVisibility(0);
            ((ListSearchBinding) draftFragment.getBinding()).searchView.setVisibility(8);
        }
        CaptureMainActivity activityF2 = draftFragment.captureActivity;
        if (activityF2 != null)
            activityF2.refreshDraftBadge();
        RecyclerView.Adapter listAdapter = draftFragment.draftAdapter;
        Intrinsics.checkNotNull(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Arguments map to fields in order: the second goes to itemPos, the third to requestCode, the
     * fourth to status.
     */
    public ItemRemovalObserver(DraftFragment draftFragment, int requestCode, int status, int itemPos) {
        super();
        this.owner = draftFragment;
        this.itemPos = requestCode;
        this.requestCode = status;
        this.status = itemPos;
    }
}
