/*
 * Dispatches view clicks for many screens from one class: the integer kind picks a case, and the
 * three untyped slots are cast to the types that case needs. The cases download question
 * attachments and open pickers from dialogs. Others remove a user chip from a filter, record
 * option or date answers, and add typed values on a multi-select screen. The rest pick date
 * ranges, save a chosen media URL and start an SMS compose screen. Slot types must agree with the
 * kind, or the casts throw ClassCastException when the view is clicked.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magnitudegoldkotlin.ui.addcontact.AddContactActivity;
import com.app.magnitudegoldkotlin.ui.addgroup.AddGroupActivity;
import com.app.magnitudegoldkotlin.ui.formreadhistory.ActivityTaskFilter;
import com.app.magnitudegoldkotlin.ui.pelrelin.MultiSelectionActivity;
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment;
import com.app.magnitudegoldkotlin.ui.pelrelin.TransparentAddGroupActivity;
import com.app.magnitudegoldkotlin.ui.tellus.TellUsQuestionActivity;
import com.app.magnitudegoldkotlin.utils.FlowLayout;
import com.google.android.material.chip.Chip;
import com.talvatec.R;
import com.talvatec.data.MediaModel;
import com.talvatec.data.QuestionModel;
import com.talvatec.data.QuestionOptionsModel;
import com.talvatec.data.UserResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import app.question.callbacks.QuestionSaveListener;
import app.constants.AppConstants;
import app.constants.AppUtils;
import app.databinding.SearchFabBinding;
import app.databinding.SearchChipsBinding;
import app.databinding.QuestionItemBinding4;
import app.databinding.QuestionTagsBinding;
import feedbackdetail.adapter.FeedbackDetailAdapter4;
import app.pelrelin.handlers.QuestionRenderer;
import kotlin.text.StringsKt;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Values 0 to 12 have their own cases, and every other value falls through to the SMS case.
     */
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * Main constructor, which stores the slots in first, second, third order.
     */
    public ViewClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    String path = (String) this.first;
                    QuestionModel questionModel = (QuestionModel) second;
                    // Slots for this case: the attachment path, the question that owns it, and the
                    // adapter that supplies the activity.
                    ChatQuestionAdapter adapter = (ChatQuestionAdapter) third;
                    try {
                        // The path is trimmed and each space becomes %20 so it can be appended to
                        // the question's base URL; " a b.pdf" gives "a%20b.pdf", while the
                        // unencoded trimmed path is used as the file name.
                        String encodedPath = StringsKt.replace(StringsKt.trim((CharSequence) path).toString(), " ", "%20", false);
                        Log.i("iscancel", encodedPath);
                        // Signature questions get no download dialog, though the encoded path is
                        // still logged.
                        if (!questionModel.getIsSignature()) {
                            AppUtils.downloadFileDialog(adapter.getActivity(), questionModel.getUrl() + encodedPath, StringsKt.trim((CharSequence) path).toString());
                        }
                    } catch (Exception e) {
                        // Any failure while building the URL or showing the dialog is only
                        // printed, so the click then has no visible effect.
                        e.printStackTrace();
                    }
                    return;
                }
            case 1:
                // This case, like 2, 9, 11 and 12, only forwards the three slots to a helper on
                // the owning screen.
                AddContactActivity.openFilePicker((AddContactActivity) this.first, (Dialog) second, (Activity) third);
                return;
            case 2:
                AddGroupActivity.openDocumentPicker((AddGroupActivity) this.first, (Dialog) second, (Activity) third);
                return;
            case 3:
                {
                    String path = (String) this.first;
                    QuestionModel questionModel = (QuestionModel) second;
                    // Here the adapter is FeedbackDetailAdapter4, which supplies its activity
                    // through getMActivity.
                    FeedbackDetailAdapter4 adapter = (FeedbackDetailAdapter4) third;
                    try {
                        // Same steps as kind 0, but the context comes from FeedbackDetailAdapter4.
                        String encodedPath = StringsKt.replace(StringsKt.trim((CharSequence) path).toString(), " ", "%20", false);
                        Log.i("iscancel", encodedPath);
                        if (!questionModel.getIsSignature()) {
                            AppUtils.downloadFileDialog(adapter.getMActivity(), questionModel.getUrl() + encodedPath, StringsKt.trim((CharSequence) path).toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 4:
                {
                    // Slots for this case: the filter screen, the chip being removed, and the user
                    // that chip represents.
                    ActivityTaskFilter activity = (ActivityTaskFilter) this.first;
                    Chip chip = (Chip) second;
                    UserResult user = (UserResult) third;
                    // The chip leaves the view before the list is updated, so the later adapter
                    // refresh and the chip group agree.
                    activity.getBinding().selectedChipGroup.removeView(chip);
                    Iterator<UserResult> iterator = activity.userList.iterator();
                    // index follows the iterator position so set() replaces the matching element;
                    // if the user appears more than once, each equal entry is unchecked.
                    int index = 0;
                    while (iterator.hasNext()) {
                        int nextIndex = index + 1;
                        if (Objects.equals(iterator.next(), user)) {
                            user.setIsChecked(false);
                            activity.userList.set(index, user);
                        }
                        index = nextIndex;
                    }
                    activity.readHistoryAdapter.notifyDataSetChanged();
                    // selectedUserIds is reset to empty instead of having only the removed id
                    // taken out, and select-all is unchecked.
                    activity.selectedUserIds = "";
                    activity.getBinding().selectAllCheckbox.setChecked(false);
                    return;
                }
            case 5:
                {
                    QuestionModel questionModel = (QuestionModel) second;
                    QuestionTagsBinding binding = (QuestionTagsBinding) this.first;
                    QuestionOptionsModel optionModel = (QuestionOptionsModel) third;
                    // Slots for this case: the tags binding, the question and the clicked option.
                    FlowLayout flowLayout = binding.ct2FlowLayout;
                    // The helper gets the flow layout, the clicked view and the option, and its
                    // return value becomes the question's answer.
                    questionModel.setAnswer(AppUtils.selectRadioOption(flowLayout, view, optionModel));
                    return;
                }
            case 6:
                {
                    // Slots for this case: the item binding, the question and the context, as set
                    // by the three-argument constructor.
                    QuestionItemBinding4 binding = (QuestionItemBinding4) this.first;
                    Context context = (Context) third;
                    QuestionModel questionModel = (QuestionModel) second;
                    AppCompatEditText dateField = binding.ct8TxtDate;
                    // The picker writes into the ct8 date field and gets the question; false is
                    // passed as-is.
                    AppUtils.showQuestionDatePicker(context, dateField, questionModel, false);
                    return;
                }
            case 7:
                {
                    MultiSelectionActivity activity = (MultiSelectionActivity) this.first;
                    AppCompatEditText addValueField = (AppCompatEditText) second;
                    Dialog dialog = (Dialog) third;
                    // The keyboard is hidden before validation, so it closes even when the
                    // empty-value toast is shown.
                    AppUtils.hideKeyboard(activity);
                    String value = StringsKt.trim((CharSequence) String.valueOf(addValueField.getText())).toString();
                    // Input that is only whitespace counts as empty: it shows a toast and leaves
                    // the dialog open.
                    if (value.length() > 0) {
                        Log.d("searchText", value);
                        // Single-select replaces any earlier selection with the typed value.
                        if (activity.questionModel.getIsSingleSelect()) {
                            activity.getSelectedOptions().clear();
                            activity.getSelectedOptions().add(StringsKt.trim((CharSequence) value).toString());
                        } else {
                            // Multi-select splits on commas and trims each piece, so "Red, blue
                            // ,red" gives Red, blue and red; "a,,b" also yields an empty string in
                            // the middle.
                            Iterable parts = StringsKt.split(value, new String[]{","}, false, 0);
                            ArrayList list = new ArrayList<>();
                            for (String part : (Iterable<String>) parts) {
                                list.add(StringsKt.trim((CharSequence) part).toString());
                            }
                            if (!list.isEmpty()) {
                                for (String option : (ArrayList<String>) list) {
                                    // Skip options already in the list, ignoring case and surrounding spaces
                                    boolean alreadyAdded = false;
                                    for (String existing : activity.getSelectedOptions()) {
                                        String existingKey = StringsKt.trim((CharSequence) existing).toString().toLowerCase(Locale.ROOT);
                                        String optionKey = StringsKt.trim((CharSequence) option).toString().toLowerCase(Locale.ROOT);
                                        if (Objects.equals(existingKey, optionKey)) {
                                            alreadyAdded = true;
                                            break;
                                        }
                                    }
                                    // Each candidate is compared against the growing selection, so
                                    // in the example "red" matches the earlier "Red" and only Red
                                    // and blue are added.
                                    if (!alreadyAdded) {
                                        activity.getSelectedOptions().add(StringsKt.trim((CharSequence) option).toString());
                                    }
                                }
                            }
                        }
                        // The activity updates its options from the selection before the adapter
                        // is told, so the size read below includes them.
                        activity.addMissingOptions(activity.getSelectedOptions());
                        activity.markCheckedOptions(activity.getOptions());
                        activity.updateEmptyView(activity.getOptions());
                        RecyclerView.Adapter adapter = activity.adapterMultiSelect;
                        if (adapter != null) {
                            // The whole current option list is reported as inserted from position
                            // 0.
                            int size = activity.getOptions().size();
                            adapter.notifyItemRangeInserted(0, size);
                        }
                        RecyclerView.LayoutManager layoutManager = activity.getBinding().recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.scrollToPosition(0);
                        }
                        // The dialog closes only after a non-empty value was applied.
                        dialog.dismiss();
                    } else {
                        String message = activity.getString(R.string.please_enter_value);
                        AppUtils.showShortToast(activity, message);
                    }
                    return;
                }
            case 8:
                {
                    PelreLinFragment fragment = (PelreLinFragment) this.first;
                    AppCompatTextView txtStartDate = (AppCompatTextView) second;
                    AppCompatTextView txtEndDate = (AppCompatTextView) third;
                    // Both date fields and true are passed to the fragment's picker.
                    fragment.showDatePicker(txtStartDate, txtEndDate, true);
                    return;
                }
            case 9:
                // Here the dialog is in the first slot and the fragment in the second, unlike the
                // other forwarding cases, where the screen comes first.
                PelreLinFragment.onActionDialogClick((Dialog) this.first, (PelreLinFragment) second, (Activity) third);
                return;
            case 10:
                {
                    QuestionModel questionModel = (QuestionModel) second;
                    MediaModel media = (MediaModel) third;
                    try {
                        // The media URL becomes the question's image path; if the static save
                        // listener is unset, the path changes but nothing is saved.
                        questionModel.setImagePath(media.getUrl());
                        QuestionSaveListener listener = QuestionRenderer.saveListener;
                        if (listener != null) {
                            listener.onSave(questionModel);
                        }
                    } catch (UnsupportedEncodingException e) {
                        // The checked UnsupportedEncodingException declared by one of the calls
                        // above is only printed.
                        e.printStackTrace();
                    }
                    return;
                }
            case 11:
                TransparentAddGroupActivity.Companion.launchImagePicker((TransparentAddGroupActivity) this.first, (Dialog) second, (Activity) third);
                return;
            case 12:
                ((TellUsQuestionActivity) this.first).pickImage((Dialog) second, (Activity) third);
                return;
            default:
                {
                    // Reached for kind 13 and every other value without its own case: the first
                    // slot holds a phone number, the second a dialog and the third the activity.
                    Dialog dialog = (Dialog) second;
                    String cellNo = (String) this.first;
                    Activity activity = (Activity) third;
                    dialog.dismiss();
                    // An smsto URI with ACTION_SENDTO targets messaging apps; "12345" becomes
                    // "smsto:12345", and the dialog is dismissed before this.
                    Uri uri = Uri.parse("smsto:" + cellNo);
                    Intent intent = new Intent("android.intent.action.SENDTO", uri);
                    try {
                        // If no app handles the intent, an alert with the app name and a
                        // not-installed message is shown instead; AppConstants.digitThree is
                        // passed as-is.
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        String title = activity.getString(R.string.app_name);
                        String message = activity.getString(R.string.msg_message_appnotinstall);
                        AppUtils.showAlert(AppConstants.digitThree, activity, null, title, message, false);
                    }
                    return;
                }
        }
    }

    /**
     * Alternate constructor that takes second before first; marker is neither stored nor read.
     */
    public ViewClickListener(Object second, Object first, Object third, int kind, int marker) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Fixes kind 6 and places the binding, question and context in the slots that case 6 reads.
     */
    public ViewClickListener(Context context, QuestionItemBinding4 binding, QuestionModel questionModel) {
        kind = 6;
        this.first = binding;
        third = context;
        second = questionModel;
    }
}
