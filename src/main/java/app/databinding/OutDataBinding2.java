/*
 * Serves as the base for a list row binding that shows one OutDataModel. It holds eighteen typed
 * views, keeps the bound model in mOutData for getOutData and leaves setOutData to a concrete
 * subclass. The static inflate method builds the row layout through the default binding component
 * and returns the concrete binding typed as this class. Constructor arguments are stored by
 * position, and the parameter names differ from the fields they fill, so the field names alone do
 * not tell which argument a view came from.
 */
package app.databinding;

import com.talvatec.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OutDataBinding2 extends ViewDataBinding {
    public final static int OUT_DATA_INDEX = 0;
    @Nullable
    protected com.talvatec.data.OutDataModel mOutData;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout failedIndicator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView expandButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView flagIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView contactIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView typeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mobileButton;
    /**
     * An image view despite its name. It receives the sixth image argument, img6.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rowContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView smileyView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tickIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusIcon;
    /**
     * The only RecyclerView here, so a nested list inside the row goes through this field.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView formRecycler;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtCaptureDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtPi;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtReportId;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView transferFromText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView transferToText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView failedCountText;
    public OutDataBinding2(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView img1
        , androidx.appcompat.widget.AppCompatImageView img2
        , androidx.appcompat.widget.AppCompatImageView img3
        , androidx.appcompat.widget.AppCompatImageView img4
        , androidx.appcompat.widget.AppCompatImageView img5
        , androidx.appcompat.widget.AppCompatImageView img6
        , androidx.appcompat.widget.AppCompatImageView img7
        , androidx.appcompat.widget.AppCompatImageView img8
        , androidx.appcompat.widget.AppCompatImageView img9
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView srno
        , androidx.appcompat.widget.AppCompatTextView name
        , androidx.appcompat.widget.AppCompatTextView email
        , androidx.appcompat.widget.AppCompatTextView phone
        , androidx.appcompat.widget.AppCompatTextView city
        , androidx.appcompat.widget.AppCompatTextView state
        , androidx.appcompat.widget.AppCompatTextView country
    ) {
        // 0 local fields, so the base sets aside no slot for observing objects.
        super(_bindingComponent, _root, 0);
        // Positional mapping: img1 to img9 go to expandButton through statusIcon in order,
        // recyclerView to formRecycler, and the seven text arguments srno through country to
        // txtCaptureDate through failedCountText.
        this.failedIndicator = rootLayout;
        this.expandButton = img1;
        this.flagIcon = img2;
        this.contactIcon = img3;
        this.typeIcon = img4;
        this.mobileButton = img5;
        this.rowContainer = img6;
        this.smileyView = img7;
        this.tickIcon = img8;
        this.statusIcon = img9;
        this.formRecycler = recyclerView;
        this.txtCaptureDate = srno;
        this.txtPi = name;
        this.txtReportId = email;
        this.statusText = phone;
        this.transferFromText = city;
        this.transferToText = state;
        this.failedCountText = country;
    }
    /**
     * Returns whatever mOutData holds, or null if nothing has been stored.
     */
    public com.talvatec.data.OutDataModel getOutData() {
        return mOutData;
    }
    /**
     * Abstract: the concrete subclass decides how a model, or null, reaches the views.
     */
    public abstract void setOutData(@Nullable com.talvatec.data.OutDataModel outData);

    /**
     * Inflates R.layout.row_feedbackdetail_outform. With attachToRoot false, root only supplies
     * layout params and the row is not added, as adapters need. inflateInternal returns a generic
     * type, so if the layout's binding is not an OutDataBinding2, this throws ClassCastException
     * here.
     */
    public static OutDataBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_feedbackdetail_outform, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
