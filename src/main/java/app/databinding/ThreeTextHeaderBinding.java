/*
 * Base binding for a header with four text views, an icon and a root ConstraintLayout; it only
 * stores the views and tracks no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ThreeTextHeaderBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatTextView captionText;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView valueText;

    /**
     * The four text views share one type and are matched by position as caption, subtitle, title,
     * value, so a swapped argument compiles and shows text in the wrong place. The icon and the
     * root layout come last.
     */
    public ThreeTextHeaderBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatTextView captionText
          , androidx.appcompat.widget.AppCompatTextView subtitleText
          , androidx.appcompat.widget.AppCompatTextView titleText
          , androidx.appcompat.widget.AppCompatTextView valueText
          , androidx.appcompat.widget.AppCompatImageView iconImage
          , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, 0);
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
