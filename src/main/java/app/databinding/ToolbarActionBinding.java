/*
 * Stores the views of a screen that includes a toolbar layout in final fields, filled once by a
 * subclass. The toolbar field is itself a binding, and the local field count of 1 given to
 * ViewDataBinding lines up with that single nested binding. No variables are declared, so the
 * class offers typed access only.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Screen with a nested toolbar, a save button, a remove icon, and the group and contact texts.
 */
public abstract class ToolbarActionBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSave;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView removeContact;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvGroupName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContactName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintView;
    public ToolbarActionBinding(Object _bindingComponent, View _root
        , ToolbarBinding toolbar
        , androidx.appcompat.widget.AppCompatButton btnSave
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView removeContact
        , androidx.appcompat.widget.AppCompatTextView tvGroupName
        , androidx.appcompat.widget.AppCompatTextView tvContactName
        , androidx.appcompat.widget.AppCompatTextView hintView
    ) {
        super(_bindingComponent, _root, 1);
        // Each argument is stored under the name it arrives with, in declared order.
        this.toolbar = toolbar;
        this.btnSave = btnSave;
        this.rootLayout = rootLayout;
        this.removeContact = removeContact;
        this.tvGroupName = tvGroupName;
        this.tvContactName = tvContactName;
        this.hintView = hintView;
    }

}
