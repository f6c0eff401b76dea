/*
 * Base binding that keeps two views or bindings as header and content, typed only as Object so
 * that three different layouts can share it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PairedViewBinding extends ViewDataBinding {
    @NonNull
    public final Object content;
    @NonNull
    public final Object header;

    /**
     * Takes two plain layouts and passes 0 to super, whereas the two overloads that take a
     * CommonHeaderBinding pass 1.
     */
    public PairedViewBinding(final Object mBindingComponent, @NonNull final View mRoot, @NonNull final RelativeLayout relativeLayout, @NonNull final RelativeLayout content) {
        super(mBindingComponent, mRoot, 0);
        this.header = (Object)relativeLayout;
        this.content = (Object)content;
    }

    /**
     * Callers must cast header and content back to the types they passed in, here View and
     * CommonHeaderBinding.
     */
    public PairedViewBinding(final Object mBindingComponent, @NonNull final View mRoot, @NonNull final View header, @NonNull final CommonHeaderBinding content) {
        super(mBindingComponent, mRoot, 1);
        this.header = (Object)header;
        this.content = (Object)content;
    }

    public PairedViewBinding(final Object mBindingComponent, @NonNull final View mRoot, @NonNull final CommonHeaderBinding header, @NonNull final ConstraintLayout content) {
        super(mBindingComponent, mRoot, 1);
        this.header = (Object)header;
        this.content = (Object)content;
    }
}
