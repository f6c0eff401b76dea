/*
 * Abstract base for dialog bindings. It keeps the root RelativeLayout and passes 0 to
 * ViewDataBinding, meaning no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding{

    public final RelativeLayout relativeLayout;

    public DialogBaseBinding(Object bindingComponent, View root, RelativeLayout rl) {
        super(bindingComponent, root, 0);
        this.relativeLayout = rl;
    }
}
