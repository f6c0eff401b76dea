package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Submit list binding with an included toolbar. The parameter order (submitButton, itemList,
 * includedBinding) differs from the field order.
 */
public abstract class SubmitListBinding extends ViewDataBinding {
    public final ToolbarBinding includedBinding;
    public final AppCompatButton submitButton;
    public final RecyclerView itemList;

    public SubmitListBinding(View _root
        , AppCompatButton submitButton, RecyclerView itemList, ToolbarBinding includedBinding
        , Object _bindingComponent
    ) {
        super(1, _root, _bindingComponent);
        this.includedBinding = includedBinding;
        this.submitButton = submitButton;
        this.itemList = itemList;
    }
}
