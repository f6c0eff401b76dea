/*
 * Abstract holder for a toolbar layout: it keeps the Toolbar and its header AppCompatTextView as
 * final fields and declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTextBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final AppCompatTextView headerText;

    public ToolbarTextBinding(Object bindingComponent, View root
            , Toolbar toolbar
            , AppCompatTextView headerText
            ) {
        // Zero observed fields, so no observable tracking.
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.headerText = headerText;
    }

}
