/*
 * Holds final references to an image view and five text views of an inflated layout; it declares
 * no variables or binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBinding extends ViewDataBinding {

    public final AppCompatImageView infoCardIcon;

    public final AppCompatTextView infoCardLabel;

    public final AppCompatTextView infoCardName;

    public final AppCompatTextView infoCardObject;

    public final AppCompatTextView infoCardSubtitle;

    public final AppCompatTextView infoDisclaimer;

    /**
     * Parameter order differs from the field order, so arguments must come as icon, name,
     * subtitle, object, label, disclaimer; zero observable fields are tracked.
     */
    public InfoCardBinding(Object component, View root, AppCompatImageView infoCardIcon, AppCompatTextView infoCardName, AppCompatTextView infoCardSubtitle, AppCompatTextView infoCardObject, AppCompatTextView infoCardLabel, AppCompatTextView infoDisclaimer) {
        super(component, root, 0);
        this.infoCardIcon = infoCardIcon;
        this.infoCardName = infoCardName;
        this.infoCardSubtitle = infoCardSubtitle;
        this.infoCardObject = infoCardObject;
        this.infoCardLabel = infoCardLabel;
        this.infoDisclaimer = infoDisclaimer;
    }
}
