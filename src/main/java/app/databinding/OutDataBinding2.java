package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a row bound to an OutDataModel. The views are final fields set once, and only outData
 * can change afterwards.
 */
public abstract class OutDataBinding2 extends ViewDataBinding {
    public final static int OUT_DATA_INDEX = 0;
    @Nullable
    public com.talvatec.data.OutDataModel outData;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView img1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView img2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView img3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView img4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView img5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView img6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView img7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView img8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView img9;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView srno;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView name;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView email;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView phone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView city;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView state;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView country;
    /**
     * Parameters must keep the field order: the nine image views, then the RecyclerView, then the
     * text views. Swapping two arguments of the same type still compiles but wires fields to the
     * wrong views.
     */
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
        // Nothing is observed here, so the local field count is 0.
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.img6 = img6;
        this.img7 = img7;
        this.img8 = img8;
        this.img9 = img9;
        this.recyclerView = recyclerView;
        this.srno = srno;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.city = city;
        this.state = state;
        this.country = country;
    }
    /**
     * null is an accepted value, as the annotation states.
     */
    public abstract void setOutData(@Nullable com.talvatec.data.OutDataModel outData);

}
