/*
 * Abstract binding base that holds one included header binding. The superclass is given a count of
 * one observable local field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludedLayoutBinding extends ViewDataBinding {
    public final CommonHeaderBinding header;

    public IncludedLayoutBinding(Object obj, View view, CommonHeaderBinding commonHeaderBinding) {
        super(obj, view, 1);
        this.header = commonHeaderBinding;
    }
}
