package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * includeToolbar is a nested binding, not a view, so its own views are reached through it.
 */
public abstract class ToolbarFrameBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final android.widget.FrameLayout contentView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    public ToolbarFrameBinding(Object _bindingComponent, View _root
        , ToolbarBinding includeToolbar
        , android.widget.FrameLayout contentView
        , androidx.appcompat.widget.AppCompatTextView statusText
    ) {
        // A local field count of 1 matches the one nested binding, includeToolbar. Bindings here without
        // a nested binding pass 0.
        super(_bindingComponent, _root, 1);
        this.includeToolbar = includeToolbar;
        this.contentView = contentView;
        this.statusText = statusText;
    }

}
