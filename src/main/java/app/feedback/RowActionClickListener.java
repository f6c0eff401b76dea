/*
 * Runs one of three row actions when a view is clicked. Kind 0 closes a row's bottom sheet and
 * asks for confirmation before a FeedbackRemoveListener removes the row. Kind 1 closes a dialog
 * and starts CameraActivity for the question being attached. Other kinds report a section group
 * row to QuestionRenderer's answer listener, together with the row's current index. The untyped
 * fields are cast in onClick according to kind, so the values passed in must match the kind.
 */
package app.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackRemoveListener;
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment;
import com.app.magnitudegoldkotlin.utils.CameraActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvatec.R;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.QuestionModel;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.AppConstants.GroupType;
import app.databinding.LinearContainerBinding;
import app.databinding.SectionGroupQuestionBinding;
import app.question.callbacks.AnswerListener;
import app.pelrelin.handlers.QuestionRenderer;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener shared by three row actions; kind decides how target, owner, position and payload
 * are cast. Kind 0 expects a bottom sheet, a FeedbackFragment and an OutDataModel. Kind 1 expects
 * a Dialog, an Activity and a PelreLinFragment, with position carrying the question id. Any
 * other kind expects a container binding, a row binding and a QuestionModel.
 */
public final class RowActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it selects the branch, and so the types that target, owner and
     * payload are cast to.
     */
    public final int kind;
    public final Object target;
    public final Object owner;
    public final int position;
    public final Object payload;

    /**
     * Typed constructor for the remove action; it always sets kind 0.
     */
    public RowActionClickListener(int position, FeedbackFragment feedbackFragment, BottomSheetDialog bottomSheetDialog, OutDataModel outDataModel) {
        this.kind = 0;
        this.target = bottomSheetDialog;
        this.owner = feedbackFragment;
        this.payload = outDataModel;
        this.position = position;
    }

    /**
     * General constructor; nothing is checked here, so arguments that do not match kind fail with
     * a ClassCastException on click.
     */
    public RowActionClickListener(int position, int kind, Object target, Object owner, Object payload) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.target;
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.owner;
                OutDataModel outDataModel = (OutDataModel) this.payload;
                int position = this.position;
                int defaultSort = FeedbackFragment.defaultSort;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                Intrinsics.checkNotNullParameter(outDataModel, "$modelRowInOut");

                // The sheet is closed before the confirmation alert appears, yet it is still
                // handed to the remove listener.
                bottomSheetDialog.dismiss();
                AppUtils instance = AppUtils.instance;
                FragmentActivity requireActivity = feedbackFragment.requireActivity();
                String string = feedbackFragment.getResources().getString(R.string.msg_confirm_removerecursion);
                // The alert has an empty title; the listener receives position and the row model
                // so that the confirmed removal targets the same row.
                AppUtils.showAlert(AppConstants.digitTwo, requireActivity, new FeedbackRemoveListener(position, feedbackFragment, bottomSheetDialog, outDataModel), "", string, false);
                break;
            }
            case 1: {
                Dialog dialog = (Dialog) this.target;
                Activity activity = (Activity) this.owner;
                int questionId = this.position;
                // payload is the fragment that owns the camera launcher and the attachment
                // question model.
                PelreLinFragment pelreLinFragment = (PelreLinFragment) this.payload;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "$mActivity");
                Intrinsics.checkNotNullParameter(pelreLinFragment, "this$0");

                dialog.dismiss();
                Intent intent = new Intent(activity, CameraActivity.class);
                // For this kind, position holds the question id, which CameraActivity receives
                // under questionIdKey.
                intent.putExtra(AppConstants.questionIdKey, questionId);
                intent.putExtra(AppConstants.isMobiFormKey, QuestionRenderer.isMobiForm);

                String key = AppConstants.intentIsRonAi;
                QuestionModel questionModel = pelreLinFragment.mAttachQuestionModel;
                // mAttachQuestionModel is a late-initialised property; reading it before it is set
                // throws UninitializedPropertyAccessException, and the throw null after it is
                // never reached.
                if (questionModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAttachQuestionModel");
                    throw null;
                }
                intent.putExtra(key, questionModel.getIsRonAI());

                String key2 = AppConstants.intentGraphicImage;
                QuestionModel questionModel2 = pelreLinFragment.mAttachQuestionModel;
                if (questionModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAttachQuestionModel");
                    throw null;
                }
                intent.putExtra(key2, questionModel2.getOriginalImagePath());

                // The camera result returns through the fragment's camera launcher.
                pelreLinFragment.getCameraLauncher().launch(intent);
                break;
            }
            default: {
                LinearContainerBinding linearContainerBinding = (LinearContainerBinding) this.target;
                SectionGroupQuestionBinding sectionGroupQuestionBinding = (SectionGroupQuestionBinding) this.owner;
                int position = this.position;
                QuestionModel item = (QuestionModel) this.payload;
                QuestionRenderer questionRenderer = QuestionRenderer.INSTANCE;
                Intrinsics.checkNotNullParameter(linearContainerBinding, "$mBinding");
                Intrinsics.checkNotNullParameter(sectionGroupQuestionBinding, "$bindingRowSectionsBinding");
                Intrinsics.checkNotNullParameter(item, "$item");

                // The row's index is looked up at click time, so it follows rows added or removed
                // since the listener was made; it is -1 if the row is no longer in the container.
                int indexOfChild = linearContainerBinding.rootLayout.indexOfChild(sectionGroupQuestionBinding.rootLayout);
                AnswerListener answerListener = QuestionRenderer.bindRadioPairQuestion;
                // When no answer listener is registered, the click does nothing.
                if (answerListener != null) {
                    answerListener.onAnswerSelected(GroupType.CaptureSectionGroup, position, item, indexOfChild, linearContainerBinding);
                }
                // This check throws only if the row binding has no rowTxtRemove view.
                Intrinsics.checkNotNullExpressionValue(sectionGroupQuestionBinding.rowTxtRemove, "bindingRowSectionsBinding.rowTxtRemove");
                break;
            }
        }
    }
}
