/*
 * Base binding for a detail row that shows an OutDataModel, with six image views, two
 * RecyclerViews and seven text views under one constraint layout. Subclasses implement setOutData
 * and may store the model in mOutData, and the static inflate builds the binding from its row
 * layout.
 */
package app.databinding;

import com.talvatec.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.data.OutDataModel;

public abstract class OutDataBinding extends ViewDataBinding {
    public static final int NO_ID;
    protected OutDataModel mOutData;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView photo1View;
    public final AppCompatImageView photo2View;
    public final AppCompatImageView photo3View;
    public final AppCompatImageView photo4View;
    public final AppCompatImageView photo5View;
    public final AppCompatImageView photo6View;
    public final RecyclerView listFirst;
    public final RecyclerView listSecond;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView amountText;
    public final AppCompatTextView noteText;

    static {
        NO_ID = 0;
    }

    /**
     * Parameters map to fields under new names: list1 and list2 become listFirst and listSecond,
     * and outTitle, outSubTitle, outTime, outStatus, outValue, outAmount and outNotes become
     * titleText, subtitleText, timeText, statusText, valueText, amountText and noteText. Callers
     * must pass views in this parameter order.
     */
    public OutDataBinding(Object _bindingComponent, View _root
        , ConstraintLayout rootLayout, AppCompatImageView photo1View, AppCompatImageView photo2View
        , AppCompatImageView photo3View, AppCompatImageView photo4View, AppCompatImageView photo5View
        , AppCompatImageView photo6View, RecyclerView list1, RecyclerView list2
        , AppCompatTextView outTitle, AppCompatTextView outSubTitle, AppCompatTextView outTime
        , AppCompatTextView outStatus, AppCompatTextView outValue, AppCompatTextView outAmount
        , AppCompatTextView outNotes
    ) {
        // Passes 0 as the local field count, so no observable fields are registered.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.photo1View = photo1View;
        this.photo2View = photo2View;
        this.photo3View = photo3View;
        this.photo4View = photo4View;
        this.photo5View = photo5View;
        this.photo6View = photo6View;
        this.listFirst = list1;
        this.listSecond = list2;
        this.titleText = outTitle;
        this.subtitleText = outSubTitle;
        this.timeText = outTime;
        this.statusText = outStatus;
        this.valueText = outValue;
        this.amountText = outAmount;
        this.noteText = outNotes;
    }
    public OutDataModel getOutData() {
        // Returns mOutData, which stays null until a subclass stores a model.
        return mOutData;
    }
    public abstract void setOutData(OutDataModel OutData);

    public static OutDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates row_feedbackdetail_inform through the default component. With attachToRoot
        // false, the view gets root's layout params but is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_feedbackdetail_inform, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
