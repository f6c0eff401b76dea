/*
 * Steps through a first-time walkthrough dialog shown over FeedbackFragment, then closes it. With
 * kind 0, each click moves the dialog's guideline down by 0.22 and picks the title, description
 * and Lottie animation from the new position. Once the position reaches 0.9, the dialog is
 * replaced by a sort-by animation dialog, and the fragment's header is shown while its toolbar is
 * hidden. The close button of that second dialog gets a kind 1 listener, which dismisses it and
 * shows the toolbar again while hiding the header and bottom layout.
 */
package app.feedback;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import app.constants.BaseBindingFragment;
import app.databinding.ContactsListBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.talvatec.R;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDialogClickListener2 implements View.OnClickListener {
    /**
     * 0 advances the walkthrough by one step; any other value closes the final sort-by dialog.
     */
    public final int kind;
    public final Dialog dialog;
    public final FeedbackFragment fragment;

    public FeedbackDialogClickListener2(Dialog dialog, FeedbackFragment feedbackFragment, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.fragment = feedbackFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Dialog dialog = this.dialog;
                FeedbackFragment feedbackFragment = this.fragment;
                int defaultSort = FeedbackFragment.defaultSort;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");

                // All five views are looked up in the clicked dialog, so its layout must contain
                // these ids.
                Guideline guideline = (Guideline) dialog.findViewById(R.id.guideLine);
                AppCompatTextView textView1 = (AppCompatTextView) dialog.findViewById(R.id.tv1);
                AppCompatTextView textView2 = (AppCompatTextView) dialog.findViewById(R.id.tv2);
                LottieAnimationView lottieAnimationView = (LottieAnimationView) dialog.findViewById(R.id.animation);
                ConstraintLayout constraintLayout = (ConstraintLayout) dialog.findViewById(R.id.constraintLayoutAnimation);

                // Move the guideline one step further down
                ConstraintSet constraintSet = new ConstraintSet();
                // Cloning reads the guideline's current percent from the layout, so each click
                // starts from where the previous one left it.
                constraintSet.clone(constraintLayout);
                float guidePercent = constraintSet.getConstraint(guideline.getId()).layout.guidePercent;
                // Worked example: a guideline at 0.1 goes to 0.32 (home button), then 0.54
                // (pending), 0.76 (draft) and 0.98, which ends the walkthrough.
                float newPercent = guidePercent + 0.22f;
                Log.d("showFirstTimeDialogue", "showFirstTimeDialogue: " + newPercent);
                // Only the guideline itself is changed; views constrained to it follow its new
                // position.
                guideline.setGuidelinePercent(newPercent);

                // Bands are tested lowest first and are 0.2 wide against a 0.22 step, so depending
                // on the starting position a band can be skipped.
                if (newPercent < 0.3d) {
                    // Unresolved list
                    textView1.setText(feedbackFragment.getMActivity().getResources().getString(R.string.unresolved_list_title));
                    textView2.setText(feedbackFragment.getMActivity().getResources().getString(R.string.unresolved_list_description));
                    lottieAnimationView.setAnimation(R.raw.list_animation);
                    lottieAnimationView.playAnimation();
                } else if (newPercent < 0.5d) {
                    // Home button
                    textView1.setText(feedbackFragment.getMActivity().getResources().getString(R.string.home_button_title));
                    textView2.setText(feedbackFragment.getMActivity().getResources().getString(R.string.home_button_description));
                    lottieAnimationView.setAnimation(R.raw.home_animation);
                    lottieAnimationView.playAnimation();
                } else if (newPercent < 0.7d) {
                    // Pending
                    textView1.setText(feedbackFragment.getMActivity().getResources().getString(R.string.pending_title));
                    textView2.setText(feedbackFragment.getMActivity().getResources().getString(R.string.pending_description));
                    lottieAnimationView.setAnimation(R.raw.pending_animation);
                    lottieAnimationView.playAnimation();
                } else if (newPercent < 0.9d) {
                    // Draft
                    textView1.setText(feedbackFragment.getMActivity().getResources().getString(R.string.common_draft));
                    textView2.setText(feedbackFragment.getMActivity().getResources().getString(R.string.draft_description));
                    lottieAnimationView.setAnimation(R.raw.draft_animation);
                    lottieAnimationView.playAnimation();
                } else {
                    // Dismiss the dialog and show the new dialog
                    dialog.dismiss();

                    // The replacement dialog is pinned to the top of the screen and given a
                    // transparent window background, so only its layout is visible.
                    Dialog newDialog = new Dialog(feedbackFragment.getMActivity(), R.style.feedback_detail_dialog);
                    newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    Window window = newDialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    window.setGravity(Gravity.TOP);

                    Window window1 = newDialog.getWindow();
                    Intrinsics.checkNotNull(window1);
                    window1.setBackgroundDrawable(new ColorDrawable(0));

                    newDialog.setContentView(R.layout.dialog_sortby_animation);

                    Window window2 = newDialog.getWindow();
                    Intrinsics.checkNotNull(window2);
                    // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND; clearing it keeps the
                    // fragment behind the dialog undimmed.
                    window2.clearFlags(2);

                    // Touches outside do not cancel it, which leaves btnClose, whose kind 1
                    // listener restores the fragment's toolbar and header.
                    newDialog.setCanceledOnTouchOutside(false);
                    newDialog.show();

                    ((ContactsListBinding) feedbackFragment.getBinding()).header.setVisibility(View.VISIBLE);
                    ((ContactsListBinding) feedbackFragment.getBinding()).filterBinding.toolbar.setVisibility(View.INVISIBLE);

                    AppCompatButton appCompatButton = (AppCompatButton) newDialog.findViewById(R.id.btnClose);
                    appCompatButton.setOnClickListener(new FeedbackDialogClickListener2(newDialog, feedbackFragment, 1));
                }
                // Returning here keeps kind 0 from falling through into the closing branch below.
                return;
            }
            default: {
                Dialog dialog = this.dialog;
                BaseBindingFragment feedbackFragment = this.fragment;
                int defaultSort = FeedbackFragment.defaultSort;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");

                // Reverses what the last walkthrough step did to the fragment: the toolbar is
                // visible again, the header is hidden, and the bottom layout is hidden as well.
                dialog.dismiss();
                ((ContactsListBinding) feedbackFragment.getBinding()).filterBinding.toolbar.setVisibility(View.VISIBLE);
                ((ContactsListBinding) feedbackFragment.getBinding()).header.setVisibility(View.GONE);
                ((ContactsListBinding) feedbackFragment.getBinding()).bottomLayout.setVisibility(View.GONE);
                return;
            }
        }
    }
}
