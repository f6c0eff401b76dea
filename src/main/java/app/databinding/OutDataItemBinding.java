/*
 * Abstract binding for a row tied to an OutDataModel: seven image views, a nested RecyclerView and
 * seven text views, all fixed at construction. The model itself sits in mOutData, which subclasses
 * fill through setOutData. The static inflate builds the row from row_actionchat_outform using the
 * default binding component.
 */
package app.databinding;

import com.talvatec.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.data.OutDataModel;

public abstract class OutDataItemBinding extends ViewDataBinding {

    /**
     * Passed as the local field count; 0 matches the other item bases that hold no
     * included binding.
     */
    public static final int DEFAULT_ID = 0;

    public final AppCompatImageView spacerView;
    public final AppCompatImageView flagIcon;
    public final AppCompatImageView actionButton;
    public final AppCompatImageView rowContainer;
    public final AppCompatImageView smileyImage;
    public final AppCompatImageView optionalLayout;
    public final AppCompatImageView statusImage;

    public final RecyclerView questionList;

    public final AppCompatTextView captureDateText;
    public final AppCompatTextView piText;
    public final AppCompatTextView reportIdText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView transferFromText;

    public final AppCompatTextView transferToText;
    public final AppCompatTextView capturedByText;

    /**
     * Null until setOutData stores a model; getOutData returns the value stored last.
     */
    protected OutDataModel mOutData;

    /**
     * Subclasses must pass views in this order.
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

        // Fields take the arguments purely by position, so the parameter names do not match them:
        // imgBack becomes spacerView, imgDelete becomes rowContainer, txtTitle becomes
        // captureDateText and txtNote becomes capturedByText.
        super(obj, view, DEFAULT_ID);

        this.spacerView = imgBack;
        this.flagIcon = imgShare;
        this.actionButton = imgEdit;
        this.rowContainer = imgDelete;
        this.smileyImage = imgCall;
        this.optionalLayout = imgMail;
        this.statusImage = imgMore;

        this.questionList = itemList;

        this.captureDateText = txtTitle;
        this.piText = txtSubTitle;
        this.reportIdText = txtDate;
        this.statusText = txtStatus;
        this.transferFromText = txtAmount;

        this.transferToText = txtCount;
        this.capturedByText = txtNote;
    }

    public OutDataModel getOutData() {
        return mOutData;
    }
    public abstract void setOutData(OutDataModel data);

    /**
     * With attachToRoot true the row is added to root at once; with false, root only supplies
     * layout parameters. The generic result is assigned to this type, so a layout bound to another
     * class fails with ClassCastException.
     */
    public static OutDataItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_actionchat_outform, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
