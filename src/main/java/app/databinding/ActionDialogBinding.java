/*
 * Holds final references to five views of an inflated layout: an image, a constraint container,
 * two buttons and a text view. Callers reach them directly without searching the view tree, and
 * the class declares no variables or binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActionDialogBinding extends ViewDataBinding {

    public final AppCompatImageView logologin;

    public final ConstraintLayout mainbg;

    public final AppCompatButton positiveButton;

    public final AppCompatButton negativeButton;

    public final AppCompatTextView welcomeText;

    /**
     * Passes zero as the count of observable local fields, so the base class tracks none; each
     * view argument is stored as given.
     */
    public ActionDialogBinding(Object component, View root, AppCompatImageView logologin, ConstraintLayout mainbg, AppCompatButton positiveButton, AppCompatButton negativeButton, AppCompatTextView welcomeText) {
        super(component, root, 0);
        this.logologin = logologin;
        this.mainbg = mainbg;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.welcomeText = welcomeText;
    }
}
