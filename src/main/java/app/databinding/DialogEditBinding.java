package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogEditBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton positiveButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtName;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtNumber;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView heading;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addNumberDialogCounteryCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mobTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView dialogCountryImgClose;
    /**
     * This is distinct from getRoot(), which returns the _root passed to super. The two names are
     * easy to confuse.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public DialogEditBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatButton positiveButton
        , com.google.android.material.textfield.TextInputEditText edtName
        , com.google.android.material.textfield.TextInputEditText edtNumber
        , androidx.appcompat.widget.AppCompatTextView heading
        , androidx.appcompat.widget.AppCompatTextView textTitle
        , androidx.appcompat.widget.AppCompatTextView addNumberDialogCounteryCode
        , androidx.appcompat.widget.AppCompatTextView mobTitle
        , androidx.appcompat.widget.AppCompatImageView dialogCountryImgClose
        , androidx.constraintlayout.widget.ConstraintLayout root
    ) {
        // Nothing is observed, so the local field count is 0.
        super(0, _root, _bindingComponent);
        this.positiveButton = positiveButton;
        this.edtName = edtName;
        this.edtNumber = edtNumber;
        this.heading = heading;
        this.textTitle = textTitle;
        this.addNumberDialogCounteryCode = addNumberDialogCounteryCode;
        this.mobTitle = mobTitle;
        this.dialogCountryImgClose = dialogCountryImgClose;
        this.root = root;
    }

}
