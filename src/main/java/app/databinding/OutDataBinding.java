package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.data.OutDataModel;

/**
 * Out-data row binding: a root layout, six photo views, two recycler views and seven text views,
 * with setOutData left to subclasses.
 */
public abstract class OutDataBinding extends ViewDataBinding {
    public static final int NO_ID;
    public OutDataModel outData;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView photo1View;
    public final AppCompatImageView photo2View;
    public final AppCompatImageView photo3View;
    public final AppCompatImageView photo4View;
    public final AppCompatImageView photo5View;
    public final AppCompatImageView photo6View;
    public final RecyclerView list1;
    public final RecyclerView list2;
    public final AppCompatTextView outTitle;
    public final AppCompatTextView outSubTitle;
    public final AppCompatTextView outTime;
    public final AppCompatTextView outStatus;
    public final AppCompatTextView outValue;
    public final AppCompatTextView outAmount;
    public final AppCompatTextView outNotes;

    static {
        // NO_ID is always 0.
        NO_ID = 0;
    }

    /**
     * Arguments are positional and many share a type. Swapping two image or text views compiles
     * but binds the wrong view, so keep this order in step with the field assignments.
     */
    public OutDataBinding(Object _bindingComponent, View _root
        , ConstraintLayout rootLayout, AppCompatImageView photo1View, AppCompatImageView photo2View
        , AppCompatImageView photo3View, AppCompatImageView photo4View, AppCompatImageView photo5View
        , AppCompatImageView photo6View, RecyclerView list1, RecyclerView list2
        , AppCompatTextView outTitle, AppCompatTextView outSubTitle, AppCompatTextView outTime
        , AppCompatTextView outStatus, AppCompatTextView outValue, AppCompatTextView outAmount
        , AppCompatTextView outNotes
    ) {
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.photo1View = photo1View;
        this.photo2View = photo2View;
        this.photo3View = photo3View;
        this.photo4View = photo4View;
        this.photo5View = photo5View;
        this.photo6View = photo6View;
        this.list1 = list1;
        this.list2 = list2;
        this.outTitle = outTitle;
        this.outSubTitle = outSubTitle;
        this.outTime = outTime;
        this.outStatus = outStatus;
        this.outValue = outValue;
        this.outAmount = outAmount;
        this.outNotes = outNotes;
    }
    public abstract void setOutData(OutDataModel OutData);
}
