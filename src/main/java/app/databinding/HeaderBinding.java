/*
 * Abstract holder for a header row's three text views, its icon and its ConstraintLayout, filled
 * once by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public final AppCompatTextView valueText;

    public final AppCompatImageView iconImage;

    public final ConstraintLayout rowviewLayout;

    /**
     * Fields take the arguments by position: header goes to titleText, subheader to subtitleText,
     * text to valueText and arrow to iconImage. The 0 is the local field count.
     */
    public HeaderBinding(Object obj, View view,
                         AppCompatTextView header,
                         AppCompatTextView subheader,
                         AppCompatTextView text,
                         AppCompatImageView arrow,
                         ConstraintLayout constLayout) {
        super(obj, view, 0);
        this.titleText = header;
        this.subtitleText = subheader;
        this.valueText = text;
        this.iconImage = arrow;
        this.rowviewLayout = constLayout;
    }
}
