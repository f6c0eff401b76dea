/*
 * Base for a binding with no view fields, tracking zero observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBaseBinding extends ViewDataBinding {
    public AbstractBaseBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
