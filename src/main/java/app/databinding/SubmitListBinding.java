package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Submit list binding with an included toolbar. The parameter order (submitButton, itemList,
 * mboundView) differs from the field order.
 */
public abstract class SubmitListBinding extends ViewDataBinding {
    public final ToolbarBinding mboundView;
    public final AppCompatButton submitButton;
    public final RecyclerView itemList;

    public SubmitListBinding(View _root
        , AppCompatButton submitButton, RecyclerView itemList, ToolbarBinding mboundView
        , Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 1);
        this.mboundView = mboundView;
        this.submitButton = submitButton;
        this.itemList = itemList;
    }
}
