/*
 * Reacts to checkbox changes in three lists, picked by kind. Kind 0 marks a draft selected and
 * refreshes the draft fragment's counters. Kind 1 marks a notification selected and recounts every
 * selected notification to update the toolbar. Any other kind records a question option's state.
 * target and model hold the adapter or option and its data for that kind, and each branch casts
 * them back.
 */
package app.draft;

import android.content.res.Resources;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.databinding.MainListScreenBinding;
import app.databinding.QuestionOptionBinding;
import app.notification.NotificationAdapter;
import app.pelrelin.handlers.QuestionRenderer;

import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity;
import com.talvatec.R;
import com.talvatec.data.NotificationResponseModel;
import com.talvatec.data.OutDataModel;
import com.talvatec.data.QuestionOptionsModel;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public final Object model;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean z) {
        switch (this.kind) {
            case 0:
                DraftAdapter adapter0 = (DraftAdapter) this.target;
                OutDataModel outDataModel = (OutDataModel) this.model;
                Intrinsics.checkNotNullParameter(adapter0, "this$0");
                Intrinsics.checkNotNullParameter(outDataModel, "$model");
                Intrinsics.checkNotNullParameter(button, "compoundButton");
                DraftFragment fragment0 = adapter0.draftFragment;
                // With no fragment attached, the new state is not saved in the model and neither
                // counter updates.
                if (fragment0 != null) {
                    outDataModel.setIsSelected(z);
                    fragment0.updateSelectedCount();
                }
                DraftFragment fragment1 = adapter0.draftFragment;
                if (fragment1 != null)
                    fragment1.updateSelectAllButton();
                return;
            case 1:
                NotificationAdapter adapter1 = (NotificationAdapter) this.target;
                NotificationResponseModel listModel = (NotificationResponseModel) this.model;
                Intrinsics.checkNotNullParameter(adapter1, "this$0");
                Intrinsics.checkNotNullParameter(listModel, "$listModel");
                Intrinsics.checkNotNullParameter(button, "compoundButton");
                NotificationListActivity activity = adapter1.activity;
                activity.getClass();
                listModel.setSelected(z);
                // The count is rebuilt from zero over every notification rather than changed by
                // one. Example: three notifications with two selected gives 2. The first toolbar
                // icon is then enabled only while the count is above zero.
                activity.selectedCount = 0;
                NotificationAdapter adapter = activity.adapterNotification;
                // An unset adapterNotification throws UninitializedPropertyAccessException before
                // the loop starts.
                if (adapter == null)
                    Intrinsics.throwUninitializedPropertyAccessException("adapterNotification");
                Iterator iterator = adapter.notifications.iterator();
                while (iterator.hasNext()) {
                    NotificationResponseModel notification = (NotificationResponseModel) iterator.next();
                    if (notification.isSelected()) ++activity.selectedCount;
                }
                ((MainListScreenBinding) activity.getBinding()).icon1.setEnabled(activity.selectedCount != 0);
                // The subtitle shows the new count through the notification_selected format
                // string.
                TextView text = ((MainListScreenBinding) activity.getBinding()).subtitleText;
                Resources resources = activity.getResources();
                Intrinsics.checkNotNull(resources);
                text.setText(resources.getString(R.string.notification_selected, new Object[]{String.valueOf(activity.selectedCount)}));
                activity.isFlagEnabled = true;
                activity.countFlagged();
                activity.isFlagEnabled = true;
                activity.countFlagged();
                return;
            default:
                QuestionOptionsModel optionModel = (QuestionOptionsModel) this.target;
                QuestionOptionBinding radioBinding = (QuestionOptionBinding) this.model;
                QuestionRenderer carousel = QuestionRenderer.INSTANCE;
                Intrinsics.checkNotNullParameter(optionModel, "$optionModel");
                Intrinsics.checkNotNullParameter(radioBinding, "$radioBinding");
                // Changes are applied only when isMobiForm is set. Only a check writes the
                // checked flag; unchecking leaves the stored value as it was.
                if (QuestionRenderer.isMobiForm) {
                    optionModel.setIsMobiform(true);
                    if (z) {
                        optionModel.setChecked(z);
                    }

                    // Rebinding passes the updated option to the binding so the row shows its new
                    // state.
                    radioBinding.setOption(optionModel);
                }
        }
    }

    public CheckChangeListener(int kind, Object target, Object model) {
        this.kind = kind;
        this.target = target;
        this.model = model;
    }

}
