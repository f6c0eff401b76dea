/*
 * Handles list clicks for several screens through one listener, with `kind` choosing the branch
 * and `first` and `second` cast to what that branch needs. One branch opens a feedback-status
 * dialog, or asks the user to turn on location. Another toggles default-contact selection in
 * single or multi mode, keeping the activity's `contactList` in step. A third opens more options
 * for a feedback row once sync, network and loading checks pass. Any other kind forwards a
 * question click to `QuestionRenderer`'s static listener.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.contact2.DefaultContactAdapter;
import app.databinding.RecyclerLayoutBaseBinding;
import app.db.ContactDbHelper;
import app.feedback.FeedbackListAdapter;
import app.question.callbacks.FlowLayoutListener;
import app.pelrelin.handlers.QuestionRenderer;

import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectActivity;
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.talvatec.R;
import com.talvatec.data.ContactModel;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.QuestionModel;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The payloads are fixed at construction, so every click of one instance acts on the same objects
 * and position.
 */
public final class ListItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int position;

    public ListItemClickListener(int position, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    OutDataModel modelDetails = (OutDataModel) first;
                    OutFormAdapter adapter = (OutFormAdapter) second;
                    int position = this.position;
                    com.microsoft.identity.common.java.util.h_2.d0(modelDetails.getActivityId(), modelDetails.getReportId());
                    // The keyboard is hidden before any dialog is shown, whichever branch follows.
                    AppUtils.hideKeyboard(adapter.getActivity());
                    ActionChatListActivity activity = adapter.getActivity();
                    // With location off, only a settings dialog appears, carrying a
                    // `DialogChoiceClickListener` of kind 2, and the status dialog is not built.
                    if (!AppUtils.isLocationEnabled(activity.getThisActivity())) {
                        ActionChatListActivity context = activity.getThisActivity();
                        String string = activity.getString(R.string.msg_turn_on_gps);
                        AppUtils.showSettingsDialog(context, string, new DialogChoiceClickListener(activity, 2));
                    } else {
                        // Any progress dialog held by the shared manager is dismissed first, so it
                        // does not stay above the status dialog.
                        if (ProgressDialogManager.instance != null) {
                            ProgressDialogManager.instance.dismissProgress(activity);
                        }
                        Dialog dialog = new Dialog(activity.getThisActivity());
                        // The title feature must be requested before content is set, which happens
                        // below with `setContentView`.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity.getThisActivity()),
                                R.layout.dialog_feedbackstatus,
                                (ConstraintLayout) dialog.findViewById(R.id.statusDialog), false, null);
                        RecyclerLayoutBaseBinding statusBinding = (RecyclerLayoutBaseBinding) binding;
                        Window window = dialog.getWindow();
                        // Width -1 and height -2 are the framework values for matching the parent
                        // and wrapping content.
                        window.setLayout(-1, -2);
                        Window window1 = dialog.getWindow();
                        window1.setGravity(17);
                        dialog.setContentView(statusBinding.getRoot());
                        dialog.show();
                        // Prefer the locally stored statuses of the establishment, else those of the model
                        ArrayList storedStatuses = ContactDbHelper.getStatusListByEstablishment(modelDetails.getEstablishmentId());
                        // Example: if the database holds 0 statuses for the establishment, the
                        // model's own list is shown; if it holds 3, those 3 are used.
                        ArrayList statuses = storedStatuses.size() <= 0 ? modelDetails.getEstablishmentStatus() : storedStatuses;
                        // The adapter receives the row's model, its position and the dialog.
                        FeedbackStatusAdapter statusAdapter = new FeedbackStatusAdapter(statuses, modelDetails, position, dialog, activity.getThisActivity());
                        statusBinding.statusRv.setAdapter(statusAdapter);
                        // The close button gets a listener of kind 1 bound to the same dialog.
                        statusBinding.closeBtn.setOnClickListener(new DialogDismissClickListener(dialog, 1));
                    }
                    return;
                }
            case 1:
                {
                    DefaultContactAdapter adapter = (DefaultContactAdapter) first;
                    int position = this.position;
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) second;
                    DefaultContactSelectActivity activity = adapter.getActivity();
                    // Single selection applies only when the activity neither returns a list
                    // result nor is in add-group mode; otherwise multi-selection below applies.
                    if (!activity.getReturnListResult() && !activity.isAddGroupMode()) {
                        // Single selection: toggle the clicked contact and clear any other checked one
                        DefaultContactAdapter.ContactViewHolder viewHolder = (DefaultContactAdapter.ContactViewHolder) holder;
                        int layoutPosition = viewHolder.getLayoutPosition();
                        Collection contacts = adapter.contacts;
                        if (contacts != null && !contacts.isEmpty()) {
                            int size = adapter.contacts.size();
                            // Example: rows A (checked), B and C, click C at layout position 2. A
                            // is unchecked and notified, B is left alone, and C is toggled to
                            // checked and notified.
                            for (int i = 0; i < size; i++) {
                                if (i == layoutPosition) {
                                    adapter.contacts.get(i).setChecked(!adapter.contacts.get(i).isChecked());
                                    viewHolder.binding.checkBox.setChecked(adapter.contacts.get(i).isChecked());
                                    adapter.notifyItemChanged(i);
                                } else if (adapter.contacts.get(i).isChecked()) {
                                    adapter.contacts.get(i).setChecked(false);
                                    viewHolder.binding.checkBox.setChecked(false);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    } else {
                        // In multi-select mode the clicked row is toggled at the bound position,
                        // and the activity's `contactList` is then updated to match it by contact
                        // id.
                        adapter.contacts.get(position).setChecked(!adapter.contacts.get(position).isChecked());
                        ((DefaultContactAdapter.ContactViewHolder) holder).binding.checkBox.setChecked(adapter.contacts.get(position).isChecked());
                        if (adapter.contacts.get(position).isChecked()) {
                            Iterable selectedContacts = adapter.getActivity().contactList;
                            ArrayList matches = new ArrayList<>();
                            for (Object contact : selectedContacts) {
                                if (((ContactModel) contact).getId() == adapter.contacts.get(position).getId()) {
                                    matches.add(contact);
                                }
                            }
                            // The id check keeps a contact from being added to `contactList`
                            // twice.
                            if (matches.isEmpty()) {
                                adapter.getActivity().contactList.add(adapter.contacts.get(position));
                            }
                        } else {
                            Iterable selectedContacts = adapter.getActivity().contactList;
                            ArrayList matches = new ArrayList<>();
                            for (Object contact : selectedContacts) {
                                if (((ContactModel) contact).getId() == adapter.contacts.get(position).getId()) {
                                    matches.add(contact);
                                }
                            }
                            // Only the first entry with a matching id is removed.
                            if (!matches.isEmpty()) {
                                adapter.getActivity().contactList.remove(matches.get(0));
                            }
                        }
                        adapter.notifyItemChanged(position);
                    }
                    return;
                }
            case 2:
                {
                    FeedbackListAdapter adapter = (FeedbackListAdapter) first;
                    int position = this.position;
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) second;
                    // Rows that are syncing show the sync message, and nothing else happens.
                    if (adapter.feedbackList.get(position).isInSync()) {
                        AppUtils.showSyncMessage(adapter.activity);
                    } else {
                        if (!AppUtils.isNetworkAvailable(adapter.activity)) {
                            FragmentActivity activity = adapter.activity;
                            String title = adapter.activity.getString(R.string.app_name);
                            String message = adapter.activity.getString(R.string.msg_internet_unavailable_msg);
                            AppUtils.showAlert(AppConstants.digitThree, activity, null, title, message, false);
                        } else {
                            FeedbackFragment feedbackFragment = adapter.feedbackFragment;
                            // While the fragment is loading more items, the click does nothing.
                            if (!feedbackFragment.isLoadingMore()) {
                                OutDataModel outDataModel = adapter.feedbackList.get(position);
                                // The holder's current layout position and the adapter's own
                                // `kind` are passed together with the row model.
                                feedbackFragment.showMoreOptions(outDataModel, ((FeedbackListAdapter.FeedbackViewHolder) holder).getLayoutPosition(), true, adapter.kind);
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    QuestionModel queModel = (QuestionModel) second;
                    int position = this.position;
                    FlowLayoutListener listener = QuestionRenderer.flowLayoutListener;
                    // With no registered listener the question click is dropped.
                    if (listener != null) {
                        queModel.getQuestionId();
                        listener.onItemClick(position, queModel);
                    }
                    return;
                }
        }
    }

    /**
     * `kind` comes last here, while the other constructor takes it second; in both, `first`
     * receives the adapter and `second` the holder.
     */
    public ListItemClickListener(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.first = adapter;
        this.position = position;
        this.second = holder;
    }
}
