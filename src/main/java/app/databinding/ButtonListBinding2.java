/*
 * Holds final references to an included toolbar binding, a button and a RecyclerView; it declares
 * no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBinding2 extends ViewDataBinding {

    public final ToolbarBinding toolbar;

    public final AppCompatButton btnSelectDraft;

    public final RecyclerView recyclerview;

    /**
     * The count of 1 passed to the base class reserves one observable local field slot.
     */
    public ButtonListBinding2(View root, AppCompatButton btnSelectDraft, RecyclerView recyclerview, ToolbarBinding toolbar, Object component) {
        super(component, root, 1);
        this.toolbar = toolbar;
        this.btnSelectDraft = btnSelectDraft;
        this.recyclerview = recyclerview;
    }
}
