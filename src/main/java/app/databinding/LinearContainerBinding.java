/*
 * Stores the single LinearLayout handed in by a subclass and tells ViewDataBinding that no local
 * fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {

    public final android.widget.LinearLayout rootLayout;

    public LinearContainerBinding(
            final Object _bindingComponent,
            final View _root,
            final android.widget.LinearLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
