/*
 * Abstract base for a row with an image and two text views. It stores the root ConstraintLayout,
 * the image and both texts, with no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final ConstraintLayout contactLayout;
    public final AppCompatImageView clearButton;
    public final AppCompatTextView defaultContactNameText;
    public final AppCompatTextView activityNameText;

    /**
     * Parameter names differ from the fields they fill: imageView becomes clearButton, titleText
     * becomes defaultContactNameText, and subtitleText becomes activityNameText. The two texts
     * share a type, so swapping them compiles but binds the wrong views.
     */
    public ImageTextBinding2(Object bindingComponent, View root, ConstraintLayout rootLayout, AppCompatImageView imageView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, root, 0);
        this.contactLayout = rootLayout;
        this.clearButton = imageView;
        this.defaultContactNameText = titleText;
        this.activityNameText = subtitleText;
    }
}
