package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.data.OutDataModel;

/**
 * Holds the views of an out-data item. Subclasses supply setOutData. Every view field is final and
 * set once in the constructor.
 */
public abstract class OutDataItemBinding extends ViewDataBinding {

    /**
     * Passed as the first constructor argument; 0 matches the other item bases that hold no
     * included binding.
     */
    public static final int DEFAULT_ID = 0;

    public final AppCompatImageView imgBack;
    public final AppCompatImageView imgShare;
    public final AppCompatImageView imgEdit;
    public final AppCompatImageView imgDelete;
    public final AppCompatImageView imgCall;
    public final AppCompatImageView imgMail;
    public final AppCompatImageView imgMore;

    public final RecyclerView itemList;

    public final AppCompatTextView txtTitle;
    public final AppCompatTextView txtSubtitle;
    public final AppCompatTextView txtDate;
    public final AppCompatTextView txtStatus;
    public final AppCompatTextView txtAmount;

    public final AppCompatTextView txtCount;
    public final AppCompatTextView txtNote;

    /**
     * Not set by this constructor, so it stays null until assigned.
     */
    public OutDataModel outData;

    /**
     * Subclasses must pass views in this order. txtSubTitle is stored in txtSubtitle.
     */
    public OutDataItemBinding(Object obj, View view,
                              AppCompatImageView imgBack,
                              AppCompatImageView imgShare,
                              AppCompatImageView imgEdit,
                              AppCompatImageView imgDelete,
                              AppCompatImageView imgCall,
                              AppCompatImageView imgMail,
                              AppCompatImageView imgMore,
                              RecyclerView itemList,
                              AppCompatTextView txtTitle,
                              AppCompatTextView txtSubTitle,
                              AppCompatTextView txtDate,
                              AppCompatTextView txtStatus,
                              AppCompatTextView txtAmount,
                              AppCompatTextView txtCount,
                              AppCompatTextView txtNote) {

        super(DEFAULT_ID, view, obj);

        this.imgBack = imgBack;
        this.imgShare = imgShare;
        this.imgEdit = imgEdit;
        this.imgDelete = imgDelete;
        this.imgCall = imgCall;
        this.imgMail = imgMail;
        this.imgMore = imgMore;

        this.itemList = itemList;

        this.txtTitle = txtTitle;
        this.txtSubtitle = txtSubTitle;
        this.txtDate = txtDate;
        this.txtStatus = txtStatus;
        this.txtAmount = txtAmount;

        this.txtCount = txtCount;
        this.txtNote = txtNote;
    }

    public abstract void setOutData(OutDataModel data);
}
