package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout holding an included common header binding and a ConstraintLayout.
 */
public abstract class IncludedContentBindingBase extends ViewDataBinding {

    public final ConstraintLayout constLayout;

    public final CommonHeaderBinding includedStatus;

    public IncludedContentBindingBase(Object obj, View view, CommonHeaderBinding commonHeaderBinding, ConstraintLayout constraintLayout) {
        // Passes 1, like the other bases here that hold an included binding; bases without one
        // pass 0.
        super(1, view, obj);
        this.includedStatus = commonHeaderBinding;
        this.constLayout = constraintLayout;
    }
}
