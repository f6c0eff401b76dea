/*
 * Gives typed access to a Toolbar and two text views for the bindings that include this layout. It
 * observes nothing, passing 0 local fields, and declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Toolbar with a header and an offline text. Other bindings nest it as toolbar or toolbar1.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtHeader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView offlineView;
    public ToolbarBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView txtHeader
        , androidx.appcompat.widget.AppCompatTextView offlineView
    ) {
        // The parameters carry the field names, so each argument goes to the field of the same
        // name.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.txtHeader = txtHeader;
        this.offlineView = offlineView;
    }

}
