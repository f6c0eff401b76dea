/*
 * Observes server replies for the feedback fragment. Mode 0 answers a sort-options request: it
 * closes the progress dialog and, when AppUtils.handleServerMessage returns false, shows a bottom
 * sheet listing a recent entry followed by the server's sort questions. Any other mode answers a
 * contact sync: it closes the progress dialog and shows an alert with the outcome. On success it
 * also clears the stored offline contact data and reloads the list.
 */
package app.feedback;

import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.app.magnitudegoldkotlin.TalvaTecApp;
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvatec.R;
import com.talvatec.data.MainModel;
import com.talvatec.data.SortByQuestions;

import java.util.ArrayList;
import java.util.Objects;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.databinding.ListLayoutBinding;
import app.ui.listeners.DialogDismissListener;

public final class SortByObserver implements Observer<MainModel> {
    public final int mode;
    public final FeedbackFragment fragment;

    public SortByObserver(FeedbackFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(MainModel model) {
        switch (mode) {
            case 0: {
                // The shared progress manager is created on first use, so dismissProgress has an
                // instance to call.
                if (ProgressDialogManager.instance == null) ProgressDialogManager.instance =
                        new ProgressDialogManager();
                ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                if (progressDialogManager != null) {
                    progressDialogManager.dismissProgress(fragment.requireActivity());
                }

                // The sheet is built only when this call returns false for the reply's status,
                // error code and error text.
                if (!AppUtils.handleServerMessage(
                        fragment.getMActivity(),
                        model.getStatus(),
                        model.getErrorCode(),
                        String.valueOf(model.getErrorText())
                )) {
                    ArrayList<SortByQuestions> sortByQuest = new ArrayList<>();
                    // The recent entry with id 0 always comes first, ahead of any sort questions
                    // the server returned; a null or empty server list leaves it as the only
                    // entry.
                    sortByQuest.add(new SortByQuestions(0, AppConstants.recentLabel));

                    ArrayList<SortByQuestions> sortByQuestions = model.getSortByQuestions();
                    if (sortByQuestions != null && !sortByQuestions.isEmpty())
                        sortByQuest.addAll(model.getSortByQuestions());

                    BottomSheetDialog dialog =
                            new BottomSheetDialog(fragment.requireActivity());
                    ListLayoutBinding listBinding =
                            DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                                    R.layout.dialog_sort_by_feedback_list, null, false);
                    dialog.setContentView(listBinding.getRoot());
                    // The close image dismisses the sheet through DialogDismissListener in its
                    // mode 1.
                    listBinding.imageView.setOnClickListener(
                            new DialogDismissListener(
                                    dialog, 1
                            )
                    );
                    if (!sortByQuest.isEmpty()) {
                        // The adapter receives the fragment's current sortByName, the sheet and
                        // the fragment itself alongside the entries.
                        SortByAdapter sortByAdapter = new SortByAdapter(
                                sortByQuest, fragment.sortByName, dialog,
                                fragment.getMActivity(), fragment
                        );
                        listBinding.recyclerView.setAdapter(sortByAdapter);
                    }
                    dialog.show();
                }
                return;
            }
            default: {
                if (ProgressDialogManager.instance == null) ProgressDialogManager.instance =
                        new ProgressDialogManager();
                ProgressDialogManager progressDialogManager = ProgressDialogManager.instance;
                if (progressDialogManager != null) {
                    progressDialogManager.dismissProgress(fragment.getMActivity());
                }

                // Only an exact "Fail" status counts as a failure; any other status, null
                // included, takes the success path below.
                if (Objects.equals(model.getStatus(), "Fail")) {
                    AppUtils.showAlert(
                            AppConstants.digitThree, fragment.getMActivity(), null,
                            fragment.getResources().getString(R.string.app_name),
                            String.valueOf(model.getErrorText()), false
                    );
                } else {
                    FragmentActivity activity = fragment.requireActivity();
                    AppUtils.showAlert(
                            AppConstants.digitThree, activity, null,
                            fragment.getResources()
                                    .getString(R.string.app_name),
                            fragment.getString(R.string.msg_contact_synced), false
                    );
                    // Each table step is skipped when TalvaTecApp.database is null.
                    SQLiteDatabase database = TalvaTecApp.database;
                    // Passing null as the where clause deletes every row of OfflineContact, and
                    // the next step does the same for OfflineContactDetail.
                    if (database != null) database.delete("OfflineContact", null, null);
                    SQLiteDatabase detailDatabase = TalvaTecApp.database;
                    if (detailDatabase != null) detailDatabase.delete("OfflineContactDetail", null, null);
                    SQLiteDatabase contactDatabase = TalvaTecApp.database;
                    // Only ContactDetails rows whose IsOffline equals
                    // AppConstants.defaultStatusCode and whose IsDefault is 0 are removed; rows
                    // marked as default stay.
                    String sql = "delete from ContactDetails where IsOffline=" + AppConstants.defaultStatusCode
                            + "  and IsDefault=" + 0;
                    if (contactDatabase != null) contactDatabase.execSQL(sql);
                    // The list is reloaded after the deletions, so it is read from the cleared
                    // tables.
                    fragment.refreshData();
                }
                return;
            }
        }
    }
}
