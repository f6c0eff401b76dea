/*
 * One click handler serves three kinds of rows: kind selects the branch in onClick and fixes what
 * owner, holder, model and position hold. Kind 0 toggles an activity row in
 * ActivitySelectionAdapter, honouring single-select, and reports it to the adapter's listener.
 * Kind 1 handles a tap on a notification row: it requires a network connection, defers to the
 * row's check box when that is visible and checks access for the activity id, then marks the
 * notification read and opens or submits it. Kinds 2, 3 and any other value pass a question row's
 * position to QuestionRenderer.bindRadioPairQuestion.
 */
package app.notification;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity;
import com.talvatec.R;
import com.talvatec.data.ActivityModel;
import com.talvatec.data.NotificationResponseModel;
import com.talvatec.data.QuestionModel;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.observers.BaseActivity;
import app.databinding.GroupQuestionBinding;
import app.databinding.GroupQuestionBinding2;
import app.databinding.LinearContainerBinding;
import app.databinding.MainListScreenBinding;
import app.databinding.SectionGroupQuestionBinding;
import app.question.callbacks.AnswerListener;
import app.pelrelin.handlers.QuestionRenderer;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RowClickListener implements View.OnClickListener {
    /**
     * These three fields are typed Object because their contents depend on kind. Each onClick
     * branch casts them back, so a field filled for one kind fails with ClassCastException in
     * another.
     */
    public final Object owner;
    public final Object holder;
    public final Object model;
    public final int position;
    /**
     * The first two constructors set 0 and 1. The third passes its caller's value through: 2 and 3
     * pick the group-question branches, and any other value picks the mobi-section branch.
     */
    public final int kind;

    /**
     * Kind 0 stores the ActivityModel in holder and the view holder in model, the reverse of what
     * the names suggest; case 0 reads them back in this same order.
     */
    public RowClickListener(ActivitySelectionAdapter adapter, int index, ActivityModel item, ActivitySelectionAdapter.ActivityViewHolder holderVh) {
        this.kind = 0;
        this.owner = adapter;
        this.position = index;
        this.holder = item;
        this.model = holderVh;
    }

    public RowClickListener(NotificationAdapter adapter, RecyclerView.ViewHolder viewHolder, NotificationResponseModel response, int pos) {
        this.kind = 1;
        this.owner = adapter;
        this.holder = viewHolder;
        this.model = response;
        this.position = pos;
    }

    /**
     * kind here must not be 0 or 1, because those branches cast owner to an adapter. rowBinding
     * must be the binding type that its branch casts to.
     */
    public RowClickListener(LinearContainerBinding binding, ViewDataBinding rowBinding, int index, QuestionModel item, int kind) {
        this.kind = kind;
        this.owner = binding;
        this.holder = rowBinding;
        this.position = index;
        this.model = item;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ActivitySelectionAdapter adapter = (ActivitySelectionAdapter) this.owner;
                int pos = this.position;
                ActivityModel item = (ActivityModel) this.holder;
                ActivitySelectionAdapter.ActivityViewHolder holderVh = (ActivitySelectionAdapter.ActivityViewHolder) this.model;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$mList");
                Intrinsics.checkNotNullParameter(holderVh, "$holder");
                // With singleSelect set, the previously selected row is unchecked and redrawn
                // before this row becomes selected. A negative selectedPosition means nothing was
                // selected.
                if (adapter.singleSelect) {
                    int currentSelectedPosition = adapter.selectedPosition;
                    if (currentSelectedPosition >= 0) {
                        adapter.activities.get(currentSelectedPosition).setChecked(false);
                        adapter.notifyItemChanged(adapter.selectedPosition);
                    }
                    adapter.selectedPosition = pos;
                }
                // The model is toggled first and its state is then copied to the check box, which
                // keeps view and model in step: a checked row becomes unchecked in both.
                item.setChecked(!item.isChecked());
                holderVh.getBinding().checkBox.setChecked(item.isChecked());
                ActivitySelectionAdapter.OnActivityCheckedListener l = adapter.listener;
                // The adapter's listener must be set before rows are clicked, or this check
                // throws.
                Intrinsics.checkNotNull(l);
                l.onActivityChecked(pos, item);
                break;
            }
            case 1: {
                final NotificationAdapter adapter = (NotificationAdapter) this.owner;
                RecyclerView.ViewHolder holder2 = (RecyclerView.ViewHolder) this.holder;
                final NotificationResponseModel listModel = (NotificationResponseModel) this.model;
                final int pos = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder2, "$holder");
                Intrinsics.checkNotNullParameter(listModel, "$listModel");
                // Without a network connection only an alert is shown, and the row stays unread.
                if (!AppUtils.isNetworkAvailable(adapter.activity)) {
                    BaseActivity context = adapter.activity;
                    String title = context.getResources().getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(title, "mActivity.resources\n    …String(R.string.app_name)");
                    String message = adapter.activity.getResources().getString(R.string.msg_internet_unavailable_msg);
                    Intrinsics.checkNotNullExpressionValue(message, "mActivity.resources.getS…internet_unavailable_msg)");
                    AppUtils.showAlert(AppConstants.digitThree, context, null, title, message, false);
                    break;
                }
                NotificationAdapter.NotificationViewHolder vh = (NotificationAdapter.NotificationViewHolder) holder2;
                // While check boxes are shown, a row tap acts as a tap on the box instead of
                // opening the notification.
                if (vh.getBinding().checkBox.getVisibility() == View.VISIBLE) {
                    vh.getBinding().checkBox.performClick();
                    break;
                }
                Integer ai = listModel.getActivityId();
                // The notification must carry an activity id; a null id throws here.
                Intrinsics.checkNotNull(ai);
                // If h_2.j0 returns null for that id, an access-rights alert is shown, and nothing
                // is opened or marked read.
                if (com.microsoft.identity.common.java.util.h_2.j0(ai) == null) {
                    BaseActivity context = adapter.activity;
                    String title = context.getResources().getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(title, "mActivity.resources\n    …String(R.string.app_name)");
                    String message = adapter.activity.getResources().getString(R.string.notification_access_rights);
                    Intrinsics.checkNotNullExpressionValue(message, "mActivity.resources.getS…tification_access_rights)");
                    AppUtils.showAlert(AppConstants.digitThree, context, null, title, message, false);
                    break;
                }
                // An already read notification opens directly, using the adapter's entry at pos
                // rather than the captured model.
                if (listModel.getIsRead()) {
                    NotificationListActivity notificationListActivity = adapter.activity;
                    Object fromLocation = adapter.notifications.get(pos);
                    Intrinsics.checkNotNullExpressionValue(fromLocation, "mModel[position]");
                    notificationListActivity.openNotificationDetail(pos, (NotificationResponseModel) fromLocation);
                    break;
                } else {
                    // An unread notification is marked read and the list is redrawn before the
                    // read is handled further.
                    listModel.setIsRead(true);
                    adapter.notifyDataSetChanged();
                    NotificationListActivity notificationListActivity = adapter.activity;
                    String actionTypeRead = AppConstants.readStatusLabel;
                    notificationListActivity.getClass();
                    Intrinsics.checkNotNullParameter(actionTypeRead, "actionTypeRead");
                    // Chat notifications are marked read only locally and opened here, without a
                    // call to submitAction.
                    if (Intrinsics.areEqual(listModel.getNotificationType(), "Chat")) {
                        // i starts from this notification's total record count and is shown in the
                        // list title after allLabel.
                        int i = listModel.getTotalRecord();
                        listModel.setIsRead(true);
                        NotificationAdapter notificationAdapter = notificationListActivity.adapterNotification;
                        if (notificationAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterNotification");
                            throw null;
                        }
                        // A match needs the same report id, a type containing "Chat"
                        // (case-sensitive) and an unread state. The clicked row was already marked
                        // read, so the loop skips it.
                        for (NotificationResponseModel em : notificationAdapter.notifications) {
                            if (em.getReportId() == listModel.getReportId() && StringsKt.contains(em.getNotificationType(), "Chat", false) && !em.getIsRead()) {
                                em.setIsRead(true);
                                i += 0;
                            }
                        }
                        RecyclerView.Adapter notificationAdp2 = notificationListActivity.adapterNotification;
                        if (notificationAdp2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterNotification");
                            throw null;
                        }
                        // Redrawing after the loop shows every notification that was just marked
                        // read.
                        notificationAdp2.notifyDataSetChanged();
                        MainListScreenBinding mainListScreenBinding = (MainListScreenBinding) notificationListActivity.getBinding();
                        mainListScreenBinding.contentInclude.titleText.setText(notificationListActivity.allLabel + " " + i);
                        notificationListActivity.openNotificationDetail(pos, listModel);
                        break;
                    } else {
                        // Other notification types are reported through submitAction with the read
                        // status label, passing true and pos.
                        notificationListActivity.submitAction(listModel, actionTypeRead, true, pos);
                        break;
                    }
                }
            }
            case 2: {
                LinearContainerBinding mBinding = (LinearContainerBinding) this.owner;
                GroupQuestionBinding binding = (GroupQuestionBinding) this.holder;
                int position = this.position;
                QuestionModel item = (QuestionModel) this.model;
                QuestionRenderer companion = QuestionRenderer.INSTANCE;
                Intrinsics.checkNotNullParameter(mBinding, "$mBinding");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(item, "$item");
                // indexOfChild gives this row's place among rootLayout's children, or -1 if the
                // row is not attached there.
                int viewPosition = mBinding.rootLayout.indexOfChild(binding.getRoot());
                AnswerListener answerListener = QuestionRenderer.bindRadioPairQuestion;
                // The listener is a static field of QuestionRenderer; while it is null, the click
                // does nothing.
                if (answerListener != null) {
                    answerListener.onAnswerSelected(AppConstants.GroupType.NormalGroup, position, item, viewPosition, mBinding);
                }
                Intrinsics.checkNotNullExpressionValue(binding.actionText, "binding.actionText");
                break;
            }
            case 3: {
                LinearContainerBinding mBinding = (LinearContainerBinding) this.owner;
                SectionGroupQuestionBinding binding = (SectionGroupQuestionBinding) this.holder;
                int position = this.position;
                QuestionModel item = (QuestionModel) this.model;
                QuestionRenderer companion2 = QuestionRenderer.INSTANCE;
                Intrinsics.checkNotNullParameter(mBinding, "$mBinding");
                Intrinsics.checkNotNullParameter(binding, "$bindingRowSectionsBinding");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Section rows report through onAnswerChanged, which takes no binding, unlike the
                // other two question branches.
                int viewPosition2 = mBinding.rootLayout.indexOfChild(binding.getRoot());
                AnswerListener answerListener2 = QuestionRenderer.bindRadioPairQuestion;
                if (answerListener2 != null) {
                    answerListener2.onAnswerChanged(AppConstants.GroupType.CaptureSectionGroup, position, item, viewPosition2);
                }
                Intrinsics.checkNotNullExpressionValue(binding.secondTextView, "bindingRowSectionsBinding.rowTxtAddMore");
                break;
            }
            default: {
                LinearContainerBinding mBinding = (LinearContainerBinding) this.owner;
                GroupQuestionBinding2 binding = (GroupQuestionBinding2) this.holder;
                int position = this.position;
                QuestionModel item = (QuestionModel) this.model;
                QuestionRenderer companion3 = QuestionRenderer.INSTANCE;
                Intrinsics.checkNotNullParameter(mBinding, "$mBinding");
                Intrinsics.checkNotNullParameter(binding, "$bindingRowSectionsMobiBinding");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Same lookup as in case 2, but reported with the mobi-section group type.
                int viewPosition3 = mBinding.rootLayout.indexOfChild(binding.getRoot());
                AnswerListener answerListener3 = QuestionRenderer.bindRadioPairQuestion;
                if (answerListener3 != null) {
                    answerListener3.onAnswerSelected(AppConstants.GroupType.MobiSectionGroup, position, item, viewPosition3, mBinding);
                }
                Intrinsics.checkNotNullExpressionValue(binding.countText, "bindingRowSectionsMobiBinding.rowTxtRemove");
                break;
            }
        }
    }
}
