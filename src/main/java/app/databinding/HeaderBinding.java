package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a header row: header, subheader, body text, an arrow image and its layout.
 */
public abstract class HeaderBinding extends ViewDataBinding {

    public final AppCompatTextView header;
    public final AppCompatTextView subheader;

    public final AppCompatTextView text;

    public final AppCompatImageView arrow;

    public final ConstraintLayout constLayout;

    public HeaderBinding(Object obj, View view,
                         AppCompatTextView header,
                         AppCompatTextView subheader,
                         AppCompatTextView text,
                         AppCompatImageView arrow,
                         ConstraintLayout constLayout) {
        // Passes 0, like the bases here that hold no included binding. All five views are stored
        // as given.
        super(0, view, obj);
        this.header = header;
        this.subheader = subheader;
        this.text = text;
        this.arrow = arrow;
        this.constLayout = constLayout;
    }
}
