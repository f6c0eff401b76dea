/*
 * Abstract base that keeps an included OptionsTextBinding and the root LinearLayout. Passing 1 to
 * ViewDataBinding reserves one observable local field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ListContainerBinding2 extends ViewDataBinding {
    public final OptionsTextBinding topTabs;
    public final LinearLayout rootLayout;

    public ListContainerBinding2(Object bindingComponent, View root, OptionsTextBinding optionsBinding, LinearLayout linearLayout) {
        super(bindingComponent, root, 1);
        this.topTabs = optionsBinding;
        this.rootLayout = linearLayout;
    }
}
