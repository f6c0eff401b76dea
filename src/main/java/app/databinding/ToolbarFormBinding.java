/*
 * Holds the views of a form layout with a toolbar, four edit texts and a submit button under a
 * relative layout root. Subclasses pass these views in, and callers read them through the public
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarFormBinding extends ViewDataBinding {

    public final AppCompatButton submitButton;

    public final AppCompatEditText firstEdit;

    public final AppCompatEditText secondEdit;

    public final AppCompatEditText thirdEdit;

    public final AppCompatEditText fourthEdit;

    public final androidx.appcompat.widget.Toolbar toolbar;

    public final RelativeLayout rootLayout;

    /**
     * Arguments must come in the order button, first to fourth edit text, toolbar, root layout; a
     * swap among the four edit texts still compiles and silently misassigns fields.
     */
    public ToolbarFormBinding(Object bindingComponent, View root, androidx.appcompat.widget.AppCompatButton submitButton
        , androidx.appcompat.widget.AppCompatEditText firstEdit
        , androidx.appcompat.widget.AppCompatEditText secondEdit
        , androidx.appcompat.widget.AppCompatEditText thirdEdit
        , androidx.appcompat.widget.AppCompatEditText fourthEdit
        , androidx.appcompat.widget.Toolbar rootToolbar
        , RelativeLayout rootRootLayout
    ) {
        // The 0 means no observable fields are tracked; each view field is then assigned once from
        // the parameter in the same position.
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.fourthEdit = fourthEdit;
        this.toolbar = rootToolbar;
        this.rootLayout = rootRootLayout;
    }
}
