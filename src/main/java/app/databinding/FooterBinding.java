/*
 * Abstract binding that holds a footer's button, its two text views and its container layout, with
 * no observed variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatButton button;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * The arguments run button, title, subtitle, then layout, so callers must pass views in that
     * order; title and subtitle share a type and a swap would still compile.
     */
    public FooterBinding(Object bindingComponent, View root
        , androidx.appcompat.widget.AppCompatButton button
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.constraintlayout.widget.ConstraintLayout layout
    ) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.layout = layout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
