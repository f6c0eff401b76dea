package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for an included options binding above a LinearLayout.
 */
public abstract class ListContainerBinding2 extends ViewDataBinding {
    public final OptionsTextBinding optionsBinding;
    public final LinearLayout linearLayout;

    public ListContainerBinding2(Object bindingComponent, View root, OptionsTextBinding optionsBinding, LinearLayout linearLayout) {
        // Passes 1 because this base holds an included binding.
        super(1, root, bindingComponent);
        this.optionsBinding = optionsBinding;
        this.linearLayout = linearLayout;
    }
}
