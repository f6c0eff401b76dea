/*
 * Abstract holder for an action button, a RecyclerView and an included footer binding; subclasses
 * supply these views once, at construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBinding extends ViewDataBinding {

    public final ToolbarBinding includedFooter;
    public final RecyclerView itemList;
    public final AppCompatButton actionButton;

    public ButtonListBinding(View view,
                             AppCompatButton actionButton,
                             RecyclerView itemList,
                             ToolbarBinding includedFooter,
                             Object obj) {

        // obj comes last here but goes first to the parent as the binding component; the 1 is the
        // local field count given to ViewDataBinding.
        super(obj, view, 1);

        this.includedFooter = includedFooter;
        this.itemList = itemList;
        this.actionButton = actionButton;
    }
}
