package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * toolbar1 is a nested binding, not a view, so its own views are reached through it.
 */
public abstract class ToolbarFrameBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar1;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView imgtxtMainHeader2;
    public ToolbarFrameBinding(Object _bindingComponent, View _root
        , ToolbarBinding toolbar1
        , android.widget.FrameLayout frameLayout
        , androidx.appcompat.widget.AppCompatTextView imgtxtMainHeader2
    ) {
        // A local field count of 1 matches the one nested binding, toolbar1. Bindings here without
        // a nested binding pass 0.
        super(1, _root, _bindingComponent);
        this.toolbar1 = toolbar1;
        this.frameLayout = frameLayout;
        this.imgtxtMainHeader2 = imgtxtMainHeader2;
    }

}
