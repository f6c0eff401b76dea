/*
 * Abstract holder for a ConstraintLayout that includes a common header binding; it passes a local
 * field count of 1 to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedContentBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final CommonHeaderBinding header;

    public IncludedContentBindingBase(Object obj, View view, CommonHeaderBinding commonHeaderBinding, ConstraintLayout constraintLayout) {
        super(obj, view, 1);
        this.header = commonHeaderBinding;
        this.rootLayout = constraintLayout;
    }
}
