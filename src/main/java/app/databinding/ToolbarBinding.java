package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Toolbar with two title views. Other bindings nest it as toolbar or toolbar1.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textToolbarTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textToolbarTitleTwo;
    public ToolbarBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView textToolbarTitle
        , androidx.appcompat.widget.AppCompatTextView textToolbarTitleTwo
    ) {
        // It observes nothing itself, so the local field count is 0.
        super(0, _root, _bindingComponent);
        this.toolbar = toolbar;
        this.textToolbarTitle = textToolbarTitle;
        this.textToolbarTitleTwo = textToolbarTitleTwo;
    }

}
