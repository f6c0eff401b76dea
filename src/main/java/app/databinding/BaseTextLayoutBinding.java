/*
 * Abstract binding holding a text view and its root constraint layout, with no variables or
 * observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextLayoutBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final AppCompatTextView textView;
    public final ConstraintLayout rootLayout;

    public BaseTextLayoutBinding(Object obj, View view, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout) {
        // Zero observable fields are watched; both views are stored exactly as passed, null
        // included.
        super(obj, view, 0);
        this.textView = appCompatTextView;
        this.rootLayout = constraintLayout;
    }
}
