/*
 * Shared click listener whose three Object fields and position mean different things per mode.
 * Mode 0 closes a report row's bottom sheet and asks for confirmation to remove recursion. Mode 1
 * toggles a user's checked state and reports it to the adapter's listener. Mode 2 and the default
 * forward a radio-pair answer change to the static QuestionRenderer.bindRadioPairQuestion for a
 * normal group or a Mobi section group. Each branch casts the fields to the types it expects, so
 * an instance must be built with objects that match its mode, or the click throws
 * ClassCastException.
 */
package feedbackdetail.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;
import app.constants.AppConstants;
import app.constants.AppUtils;
import app.notification.UserSelectionAdapter;
import app.question.callbacks.AnswerListener;
import app.databinding.GroupQuestionBinding;
import app.databinding.GroupQuestionBinding2;
import app.databinding.LinearContainerBinding;
import app.pelrelin.handlers.QuestionRenderer;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvatec.R;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.QuestionModel;
import com.talvatec.data.UserModel;

public final class ItemClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * view, holder and target hold the first, second and third context object of the chosen mode
     * and are cast in onClick.
     */
    public final Object view;
    public final Object holder;
    public final Object target;
    public final int position;

    /**
     * Fits mode 2 and the default: container binding, row binding, position i2, question item and
     * mode i.
     */
    public ItemClickListener(LinearContainerBinding mBinding, ViewDataBinding bindingRowSectionsMobiBinding, int i2, QuestionModel item, int i) {
        this.mode = i;
        this.view = mBinding;
        this.holder = bindingRowSectionsMobiBinding;
        this.position = i2;
        this.target = item;
    }

    /**
     * The first int is the position and the second the mode; the three Objects fill view, holder
     * and target in that order.
     */
    public ItemClickListener(int i2, int i, Object p2, Object p3, Object p4) {
        mode = i;
        view = p2;
        holder = p3;
        target = p4;
        position = i2;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:
                BottomSheetDialog dialog = (BottomSheetDialog) this.view;
                FeedbackDetailFragment this$0 = (FeedbackDetailFragment) this.holder;
                OutDataModel modelRowInOut = (OutDataModel) this.target;
                int i = this.position;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(modelRowInOut, "$modelRowInOut");
                // The sheet is closed before the confirmation alert so the two are never shown
                // together.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (this$0.activity != null) {
                    AppUtils instance = AppUtils.instance;
                    String string = this$0.getResources().getString(R.string.msg_confirm_removerecursion);
                    // The listener gets the fragment, the sheet, the row and its position so it
                    // can act on the user's answer; the alert has an empty title and uses type
                    // AppConstants.digitTwo.
                    AppUtils.showAlert(AppConstants.digitTwo, this$0.activity, new FeedbackDetailFragment.RemoveRecursionListener(this$0, dialog, modelRowInOut, i), "", string, false);
                    return;
                }
                return;
            case 1:
                UserModel mList = (UserModel) this.view;
                UserSelectionAdapter.UserViewHolder holder = (UserSelectionAdapter.UserViewHolder) this.holder;
                UserSelectionAdapter this$02 = (UserSelectionAdapter) this.target;
                int i3 = this.position;

                Intrinsics.checkNotNullParameter(mList, "$mList");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(this$02, "this$0");

                // The model is toggled first and the checkbox then copies it, so view and model
                // agree even if the checkbox held a different value.
                mList.setChecked(!mList.isChecked());
                holder.getBinding().checkBox.setChecked(mList.isChecked());
                //Listener Interface
                UserSelectionAdapter.OnUserCheckedListener mListener = this$02.getListener();
                // The adapter must have a listener set; checkNotNull throws if it is null.
                Intrinsics.checkNotNull(mListener);
                mListener.onUserChecked(mList, i3);
                return;
            case 2:
                LinearContainerBinding containerBinding = (LinearContainerBinding) this.view;
                GroupQuestionBinding binding = (GroupQuestionBinding) this.holder;
                int i22 = this.position;
                QuestionModel item = (QuestionModel) this.target;
                QuestionRenderer instance2 = QuestionRenderer.INSTANCE;
                Intrinsics.checkNotNullParameter(containerBinding, "$mBinding");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Position of this group row among the container's children, so the listener can
                // tell repeated instances apart; indexOfChild gives -1 if the row is not attached
                // there.
                int indexOfChild = containerBinding.rootLayout.indexOfChild(binding.getRoot());
                AnswerListener answerListener = QuestionRenderer.bindRadioPairQuestion;
                // With no static listener registered, the click has no effect.
                if (answerListener != null) {
                    answerListener.onAnswerChanged(AppConstants.GroupType.NormalGroup, i22, item, indexOfChild);
                }
                // Only asserts that the add-more view exists; the value is not used.
                Intrinsics.checkNotNullExpressionValue(binding.rowTxtAddMore, "binding.rowTxtAddMore");
                return;
            default:
                LinearContainerBinding containerBinding2 = (LinearContainerBinding) this.view;
                GroupQuestionBinding2 bindingRowSectionsMobiBinding = (GroupQuestionBinding2) this.holder;
                int i23 = this.position;
                QuestionModel item3 = (QuestionModel) this.target;
                QuestionRenderer instance3 = QuestionRenderer.INSTANCE;
                Intrinsics.checkNotNullParameter(containerBinding2, "$mBinding");
                Intrinsics.checkNotNullParameter(bindingRowSectionsMobiBinding, "$bindingRowSectionsMobiBinding");
                Intrinsics.checkNotNullParameter(item3, "$item");
                int indexOfChild2 = containerBinding2.rootLayout.indexOfChild(bindingRowSectionsMobiBinding.getRoot());
                AnswerListener answerListener2 = QuestionRenderer.bindRadioPairQuestion;
                if (answerListener2 != null) {
                    // Same as mode 2 but tagged MobiSectionGroup so the listener handles the
                    // section layout.
                    answerListener2.onAnswerChanged(AppConstants.GroupType.MobiSectionGroup, i23, item3, indexOfChild2);
                }
                Intrinsics.checkNotNullExpressionValue(bindingRowSectionsMobiBinding.rowTxtAddMore, "bindingRowSectionsMobiBinding.rowTxtAddMore");
                return;
        }
    }
}
