/*
 * Handles a pick in the form type list of AdvanceFilterDialogFragment, then opens the form
 * question filter screen. The tapped item decides between the out and in form types. The whole
 * advanceFilter is then sent to AdvanceSearchFormFilterActivity as JSON, and the result comes back
 * through the fragment's questionLauncher.
 */
package app.feedback;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.magnitudegoldkotlin.ui.feedback.AdvanceSearchFormFilterActivity;
import com.google.gson.Gson;
import com.talvatec.R;

import app.constants.AppConstants;
import kotlin.jvm.internal.Intrinsics;

public final class FormTypeDialogListener implements DialogInterface.OnClickListener {
    public final CharSequence[] items;
    public final String formTitle;
    public final AdvanceFilterDialogFragment owner;

    public FormTypeDialogListener(CharSequence[] items, String formTitle, AdvanceFilterDialogFragment advanceFilterDialogFragment) {
        this.items = items;
        this.formTitle = formTitle;
        this.owner = advanceFilterDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CharSequence[] items = this.items;
        String formTitle = this.formTitle;
        AdvanceFilterDialogFragment advanceFilterDialogFragment = this.owner;
        Intrinsics.checkNotNullParameter(items, "$items");
        Intrinsics.checkNotNullParameter(formTitle, "$outFormTitle");
        Intrinsics.checkNotNullParameter(advanceFilterDialogFragment, "this$0");

        // which indexes items. The item is compared with formTitle, a space and the form_question
        // string, so with formTitle "Visit" and form_question "Form", only "Visit Form" selects
        // the out type and every other item selects in.
        if (Intrinsics.areEqual(items[which], new StringBuilder(formTitle).append(' ').append(advanceFilterDialogFragment.getString(R.string.form_question)).toString())) {
            advanceFilterDialogFragment.advanceFilter.setFormType(AppConstants.outLabel);
        } else {
            advanceFilterDialogFragment.advanceFilter.setFormType(AppConstants.inLabel);
        }
        Intent intent = new Intent(advanceFilterDialogFragment.getActivity(), AdvanceSearchFormFilterActivity.class);
        intent.putExtra(AppConstants.advancedFilterModelDataKey, new Gson().toJson(advanceFilterDialogFragment.advanceFilter));
        advanceFilterDialogFragment.questionLauncher.launch(intent);
        // The slide animation is applied right after the launch so that it affects the transition
        // to the new activity.
        advanceFilterDialogFragment.requireActivity().overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right);
    }
}
