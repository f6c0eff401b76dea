package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an image with a title and a subtitle inside a ConstraintLayout.
 */
public abstract class ImageTextBinding2 extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * The title and subtitle are both AppCompatTextView, so swapping them compiles but binds the
     * wrong views.
     */
    public ImageTextBinding2(Object bindingComponent, View root, ConstraintLayout rootLayout, AppCompatImageView imageView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
