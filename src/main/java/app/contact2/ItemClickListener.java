/*
 * Forwards a click on a RecyclerView row to the control that owns the row's behaviour, choosing
 * the ViewHolder class by viewType. For types 0 to 3 it calls performClick on the holder's
 * checkbox, so tapping the row runs the same checked-change handling as tapping the box itself.
 * Type 4 clicks the holder's layoutOne, and every other value opens or closes a section's nested
 * item list. The holder must be of the class that matches viewType, or the cast throws
 * ClassCastException.
 */
package app.contact2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.establishment.EstablishmentAdapter;
import app.feedback.FeedbackAdapter;
import com.talvatec.R;
import kotlin.jvm.internal.Intrinsics;
import feedbackdetail.adapter.SectionAdapter;
import ui.establishment.user.EstablishmentUserAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    /**
     * Picks the branch in onClick: 0 ContactListAdapter, 1 DefaultContactAdapter, 2
     * EstablishmentAdapter, 3 EstablishmentUserAdapter, 4 FeedbackAdapter, and any other value
     * SectionAdapter.
     */
    public final int viewType;

    public ItemClickListener(RecyclerView.ViewHolder viewHolder, int i) {
        this.viewType = i;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.viewType) {
            case 0:
                RecyclerView.ViewHolder viewHolder = this.holder;
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                ((ContactListAdapter.ContactViewHolder) viewHolder).mBinding.checkBox.performClick();
                return;
            case 1:
                RecyclerView.ViewHolder viewHolder2 = this.holder;
                Intrinsics.checkNotNullParameter(viewHolder2, "$holder");
                ((DefaultContactAdapter.ContactViewHolder) viewHolder2).binding.checkBox.performClick();
                return;
            case 2:
                RecyclerView.ViewHolder viewHolder3 = this.holder;
                Intrinsics.checkNotNullParameter(viewHolder3, "$holder");
                ((EstablishmentAdapter.EstablishmentViewHolder) viewHolder3).binding.checkBox.performClick();
                return;
            case 3:
                RecyclerView.ViewHolder viewHolder4 = this.holder;
                Intrinsics.checkNotNullParameter(viewHolder4, "$holder");
                ((EstablishmentUserAdapter.UserViewHolder) viewHolder4).binding.checkBox.performClick();
                return;
            case 4:
                RecyclerView.ViewHolder viewHolder5 = this.holder;
                Intrinsics.checkNotNullParameter(viewHolder5, "$holder");
                ((FeedbackAdapter.ItemViewHolder) viewHolder5).binding.layoutOne.performClick();
                return;
            // Negative values and values above 4 also land here, so they must be paired with a
            // SectionAdapter.SectionViewHolder.
            default:
                RecyclerView.ViewHolder viewHolder6 = this.holder;
                Intrinsics.checkNotNullParameter(viewHolder6, "$holder");
                SectionAdapter.SectionViewHolder sectionViewHolder = (SectionAdapter.SectionViewHolder) viewHolder6;
                // 0 is View.VISIBLE and 8 is View.GONE. A visible list is hidden and gets the up
                // arrow; a gone or invisible list is shown and gets the down arrow.
                if (sectionViewHolder.mBinding.itemList.getVisibility() == 0) {
                    sectionViewHolder.mBinding.arrowIcon.setImageResource(R.drawable.sel_btn_upwhite);
                    sectionViewHolder.mBinding.itemList.setVisibility(8);
                    return;
                } else {
                    sectionViewHolder.mBinding.arrowIcon.setImageResource(R.drawable.sel_btn_downwhite);
                    sectionViewHolder.mBinding.itemList.setVisibility(0);
                    return;
                }
        }
    }
}
