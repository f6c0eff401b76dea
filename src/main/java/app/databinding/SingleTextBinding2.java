/*
 * Base binding for a layout with a single text view, which it exposes; it passes 0 local field
 * slots and binds no data itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textView;


    public SingleTextBinding2(final Object mBindingComponent, @NonNull final View mRoot, @NonNull final AppCompatTextView textView) {
        super(mBindingComponent, mRoot, 0);
        this.textView = textView;
    }
}
