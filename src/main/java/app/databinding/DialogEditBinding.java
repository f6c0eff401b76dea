/*
 * Holds nine views of a dialog layout as final fields, set once by a subclass. Since the base
 * observes 0 local fields and there are no variables, it gives typed view access only.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogEditBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton loginButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText usernameInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView heading;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView forgotPasswordText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView termsText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mobTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView dialogCountryImgClose;
    /**
     * Kept apart from getRoot(), which returns the _root argument. Whether both are the same view
     * depends on what the subclass passes.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public DialogEditBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatButton loginButton
        , com.google.android.material.textfield.TextInputEditText passwordInput
        , com.google.android.material.textfield.TextInputEditText usernameInput
        , androidx.appcompat.widget.AppCompatTextView heading
        , androidx.appcompat.widget.AppCompatTextView forgotPasswordText
        , androidx.appcompat.widget.AppCompatTextView termsText
        , androidx.appcompat.widget.AppCompatTextView mobTitle
        , androidx.appcompat.widget.AppCompatImageView dialogCountryImgClose
        , androidx.constraintlayout.widget.ConstraintLayout root
    ) {
        // 0 local fields to observe: none of the stored views is a nested binding.
        super(_bindingComponent, _root, 0);
        // Arguments are stored in declared order. Several share a type, so passing them out of
        // order would compile and quietly put a view in the wrong field.
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.usernameInput = usernameInput;
        this.heading = heading;
        this.forgotPasswordText = forgotPasswordText;
        this.termsText = termsText;
        this.mobTitle = mobTitle;
        this.dialogCountryImgClose = dialogCountryImgClose;
        this.root = root;
    }

}
