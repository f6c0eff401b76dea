/*
 * Abstract holder for a RecyclerView plus an included toolbar binding; subclasses supply both
 * once, with the binding component as obj.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IncludedListBindingBase extends ViewDataBinding {

    public final ToolbarBinding includedBar;
    public final RecyclerView itemList;

    public IncludedListBindingBase(Object obj,
                                   View view,
                                   ToolbarBinding includedBar,
                                   RecyclerView itemList) {
        // The 1 is the local field count handed to ViewDataBinding.
        super(obj, view, 1);

        this.includedBar = includedBar;
        this.itemList = itemList;
    }
}
