/*
 * Abstract binding that holds one included CardTextBinding, passed in as bar and exposed as
 * navigation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NavBinding extends ViewDataBinding {

    public final CardTextBinding navigation;

    public NavBinding(Object bindingComponent, View root
            , CardTextBinding bar
            ) {
        // Passes 1, not 0, as the local field count.
        super(bindingComponent, root, 1);
        this.navigation = bar;
    }

}
