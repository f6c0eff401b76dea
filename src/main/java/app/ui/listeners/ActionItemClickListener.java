/*
 * Turns a click into one of several screen actions. `kind`, fixed at construction, picks the
 * branch, and that branch casts `first` and `second` to the types it needs. The branches cover
 * these cases: opening a stored form after offline, release and expiry checks; closing a picker
 * dialog and starting `CameraActivity`; confirming a contact edit; opening a feedback row's chat
 * list; toggling a user filter; and forwarding a question click to `QuestionRenderer`'s static
 * listener. Callers must pass payloads of the types the chosen branch casts to, or the click
 * throws `ClassCastException`.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.contact.ContactListAdapter;
import app.contact.ContactItemClickListener;
import app.databinding.ContactItemBinding;
import app.feedback.FeedbackAdapter;
import app.history.UserFilterAdapter;
import app.question.callbacks.FlowLayoutListener;
import app.pelrelin.handlers.QuestionRenderer;

import com.app.magnitudegoldkotlin.TalvaTecApp;
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;
import com.app.magnitudegoldkotlin.ui.addcontact.AddContactActivity;
import com.app.magnitudegoldkotlin.ui.addgroup.AddGroupActivity;
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity;
import com.app.magnitudegoldkotlin.utils.CameraActivity;
import com.google.gson.Gson;
import com.talvatec.R;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.QuestionModel;
import com.talvatec.data.UserResult;

import java.util.ArrayList;

/**
 * Every field is final, so an instance repeats the same action with the same payloads on every
 * click.
 */
public final class ActionItemClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 each have their own branch; any other value runs the default question branch.
     */
    public final int kind;
    /**
     * Kinds 0 to 4 cast this to an adapter or activity, and kind 5 casts it to a `UserResult`; the
     * default branch never reads it.
     */
    public final Object first;
    /**
     * Depending on the kind, this is a row model, dialog, item binding, view holder, adapter or
     * `QuestionModel`.
     */
    public final Object second;
    /**
     * Used as the row index by list branches; kinds 1 and 2 send it to `CameraActivity` as the
     * camera type.
     */
    public final int position;

    public ActionItemClickListener(int position, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in its own return, so exactly one action runs per click.
        switch (kind) {
            case 0:
                {
                    OutFormAdapter adapter = (OutFormAdapter) first;
                    int position = this.position;
                    OutDataModel modelDetails = (OutDataModel) second;
                    // When this call returns true the click ends here and nothing is opened.
                    if (!AppUtils.showOfflineLimitAlert(adapter.getActivity())) {
                        // The offline path never checks the release flag; only the online path
                        // below does.
                        if (!AppUtils.isNetworkAvailable(adapter.getActivity())) {
                            // Offline: the form can only be opened when its mobile questions are stored locally
                            String query = "select * from FormQuestion where ActivityID= "
                                    + adapter.getList().get(position).getActivityId() + " AND  IsMobi = 1";
                            // If the shared database is null the cursor stays null, the count
                            // comes out 0 and the not-available alert is shown.
                            Cursor cursor = null;
                            SQLiteDatabase database = TalvaTecApp.database;
                            if (database != null) {
                                cursor = database.rawQuery(query, null);
                            }
                            int questionCount;
                            // The finally block closes the cursor whether counting succeeds or
                            // throws.
                            try {
                                questionCount = cursor != null ? cursor.getCount() : 0;
                            } catch (SQLiteException e) {
                                e.printStackTrace();
                                questionCount = 0;
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            // Zero locally stored mobile questions for this activity id means the
                            // form cannot be filled offline.
                            if (questionCount == 0) {
                                ActionChatListActivity activity = adapter.getActivity();
                                String title = activity.getString(R.string.app_name);
                                String string = adapter.getActivity().getString(R.string.msg_notopenhomescreen2);
                                AppUtils.showAlert(AppConstants.digitThree, activity, null, title, string, false);
                            } else if (adapter.getList().get(position).getIsMobiExpired()) {
                                String mobiExpiredValidationMessage = adapter.getList().get(position).getMobiExpiredValidationMessage();
                                // A null or empty server message falls back to the `mobi_expired`
                                // resource; for example, "" shows that resource and "Closed" shows
                                // "Closed".
                                String message = mobiExpiredValidationMessage == null
                                        || mobiExpiredValidationMessage.length() == 0
                                        ? adapter.getActivity().getString(R.string.mobi_expired)
                                        : adapter.getList().get(position).getMobiExpiredValidationMessage();
                                ActionChatListActivity activity = adapter.getActivity();
                                String title = activity.getString(R.string.app_name);
                                AppUtils.showAlert(AppConstants.digitThree, activity, null, title, message, false);
                            } else {
                                ActionChatListActivity activity = adapter.getActivity();
                                // The report id, child id and establishment id travel as extras,
                                // the establishment id converted to a String.
                                Intent intent = new Intent(activity, PelreLinActivity.class);
                                intent.putExtra(AppConstants.isMobiFormKey, true);
                                intent.putExtra(AppConstants.lgPelreLinAnswerMasterIdKey, modelDetails.getReportId());
                                intent.putExtra(AppConstants.lgPelreLinAnswerChildIdKey, modelDetails.getChildId());
                                intent.putExtra(AppConstants.intentEstablishId, String.valueOf(modelDetails.getEstablishmentId()));
                                // The form is started through the activity's own result launcher,
                                // so its result is delivered to that activity's registered
                                // callback.
                                adapter.getActivity().getFormLauncher().launch(intent);
                            }
                        } else if (!adapter.getList().get(position).getIsReleased()) {
                            String releaseDateValidationMessage = adapter.getList().get(position).getReleaseDateValidationMessage();
                            String message = releaseDateValidationMessage == null
                                    || releaseDateValidationMessage.length() == 0
                                    ? adapter.getActivity().getString(R.string.release_date)
                                    : adapter.getList().get(position).getReleaseDateValidationMessage();
                            ActionChatListActivity activity = adapter.getActivity();
                            String title = activity.getString(R.string.app_name);
                            AppUtils.showAlert(AppConstants.digitThree, activity, null, title, message, false);
                        } else if (adapter.getList().get(position).getIsMobiExpired()) {
                            String mobiExpiredValidationMessage = adapter.getList().get(position).getMobiExpiredValidationMessage();
                            String message = mobiExpiredValidationMessage == null
                                    || mobiExpiredValidationMessage.length() == 0
                                    ? adapter.getActivity().getString(R.string.mobi_expired)
                                    : adapter.getList().get(position).getMobiExpiredValidationMessage();
                            ActionChatListActivity activity = adapter.getActivity();
                            String title = activity.getString(R.string.app_name);
                            AppUtils.showAlert(AppConstants.digitThree, activity, null, title, message, false);
                        } else {
                            ActionChatListActivity activity = adapter.getActivity();
                            Intent intent = new Intent(activity, PelreLinActivity.class);
                            intent.putExtra(AppConstants.isMobiFormKey, true);
                            intent.putExtra(AppConstants.lgPelreLinAnswerMasterIdKey, modelDetails.getReportId());
                            intent.putExtra(AppConstants.lgPelreLinAnswerChildIdKey, modelDetails.getChildId());
                            intent.putExtra(AppConstants.intentEstablishId, String.valueOf(modelDetails.getEstablishmentId()));
                            adapter.getActivity().getFormLauncher().launch(intent);
                        }
                    }
                    return;
                }
            case 1:
                {
                    AddContactActivity addContactActivity = (AddContactActivity) first;
                    Dialog dialog = (Dialog) second;
                    int cameraType = position;
                    // The flag is set before the dialog closes and the camera starts, so it is
                    // already true when the picker activity takes over.
                    addContactActivity.isPickingFile = true;
                    dialog.dismiss();
                    AddContactActivity activity = addContactActivity.mActivity;
                    Intent intent = new Intent(activity, CameraActivity.class);
                    intent.putExtra(AppConstants.intentCameraType, cameraType);
                    // The camera type chosen in the dialog reaches `CameraActivity` as an extra,
                    // and the captured result returns through `imagePickerLauncher`.
                    addContactActivity.imagePickerLauncher.launch(intent);
                    return;
                }
            case 2:
                {
                    AddGroupActivity addGroupActivity = (AddGroupActivity) first;
                    Dialog dialog = (Dialog) second;
                    int cameraType = position;
                    // This is the same sequence as kind 1, but for the group screen: it sets
                    // `isPickerOpen`, then returns the result through `mediaPickLauncher`.
                    addGroupActivity.isPickerOpen = true;
                    dialog.dismiss();
                    AddGroupActivity activity = addGroupActivity.mActivity;
                    Intent intent = new Intent(activity, CameraActivity.class);
                    intent.putExtra(AppConstants.intentCameraType, cameraType);
                    addGroupActivity.mediaPickLauncher.launch(intent);
                    return;
                }
            case 3:
                {
                    ContactListAdapter adapter = (ContactListAdapter) first;
                    int position = this.position;
                    ContactItemBinding binding = (ContactItemBinding) second;
                    // Editing requires a network. Online, a confirm dialog carries a
                    // `ContactItemClickListener` that holds the adapter, position and binding.
                    // Offline, only an alert is shown.
                    if (AppUtils.isNetworkAvailable(adapter.activity)) {
                        FragmentActivity activity = adapter.activity;
                        String string = activity.getResources().getString(R.string.app_name);
                        String string1 = adapter.activity.getResources().getString(R.string.contactlist_editconfirmation);
                        AppUtils.showConfirmDialog(AppConstants.digitTwo, activity,
                                new ContactItemClickListener(adapter, position, binding), string, string1);
                    } else {
                        FragmentActivity activity = adapter.activity;
                        String string = activity.getResources().getString(R.string.app_name);
                        String string1 = adapter.activity.getResources()
                                .getString(R.string.msg_internet_unavailable_not_edit_contact);
                        AppUtils.showAlert(AppConstants.digitThree, activity, null, string, string1, false);
                    }
                    return;
                }
            case 4:
                {
                    FeedbackAdapter adapter = (FeedbackAdapter) first;
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) second;
                    int position = this.position;
                    ArrayList<OutDataModel> outList = adapter.items;
                    FeedbackAdapter.ItemViewHolder viewHolder = (FeedbackAdapter.ItemViewHolder) holder;
                    // The sync check and the intent extras read the row at the holder's current
                    // layout position, while the unread reset uses the position fixed when the
                    // listener was built.
                    if (outList.get(viewHolder.getLayoutPosition()).isInSync()) {
                        AppUtils.showSyncMessage(adapter.activity);
                    } else {
                        // Because the count is set to 0 first, the else branch runs and the badge
                        // is hidden; `INVISIBLE` still reserves its space in the row.
                        adapter.items.get(position).setUnreadAction(0);
                        if (adapter.items.get(position).getUnreadAction() > 0) {
                            viewHolder.binding.textNine.setText(String.valueOf(adapter.items.get(position).getUnreadAction()));
                            viewHolder.binding.textNine.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.binding.textNine.setVisibility(View.INVISIBLE);
                        }
                        FragmentActivity activity = adapter.activity;
                        Intent intent = new Intent(activity, ActionChatListActivity.class);
                        // The whole row model is serialised to JSON with Gson, so the receiving
                        // screen must parse it back into an `OutDataModel`.
                        intent.putExtra(AppConstants.intentOutDataModel, new Gson().toJson(adapter.items.get(viewHolder.getLayoutPosition())));
                        intent.putExtra(AppConstants.intentPosition, viewHolder.getLayoutPosition());
                        intent.putExtra(AppConstants.intentIsOut, adapter.items.get(viewHolder.getLayoutPosition()).getIsOut());
                        intent.putExtra(AppConstants.intentScreenKey, AppConstants.fromOutList);
                        // The fragment's launcher receives the chat screen's result, not the
                        // adapter.
                        adapter.fragment.formResultLauncher.launch(intent);
                    }
                    return;
                }
            case 5:
                {
                    UserResult historyModel = (UserResult) first;
                    UserFilterAdapter adapter = (UserFilterAdapter) second;
                    int position = this.position;
                    // The flag is toggled on the same object, which is then stored back at
                    // `position`. `notifyDataSetChanged` rebinds every row.
                    historyModel.setIsChecked(!historyModel.getIsChecked());
                    adapter.userList.set(position, historyModel);
                    adapter.notifyDataSetChanged();
                    UserFilterAdapter.OnUserCheckedListener onUserClick = adapter.onUserClick;
                    // The callback receives the model after the toggle, so it sees the new checked
                    // state; a null `onUserClick` throws here.
                    onUserClick.onUserSelected(historyModel);
                    return;
                }
            default:
                {
                    QuestionModel queModel = (QuestionModel) second;
                    int position = this.position;
                    FlowLayoutListener listener = QuestionRenderer.flowLayoutListener;
                    // With no listener registered on `QuestionRenderer`, the click is silently
                    // ignored.
                    if (listener != null) {
                        queModel.getQuestionId();
                        listener.onItemClick(position, queModel);
                    }
                    return;
                }
        }
    }

    public ActionItemClickListener(RecyclerView.Adapter adapter, int position, Object second, int kind) {
        this.kind = kind;
        this.first = adapter;
        this.position = position;
        this.second = second;
    }
}
