/*
 * Abstract binding holding one text view, logoutIcon, plus an ActivityModel variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityItemBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView logoutIcon;
    /**
     * Starts null, and nothing here assigns it, since setActivity is abstract.
     */
    public com.talvatec.data.ActivityModel activity;

    public ActivityItemBinding(Object bindingComponent, View root
            , androidx.appcompat.widget.AppCompatTextView logoutIcon
            ) {
        // Zero local fields, so this base observes no fields of its own.
        super(bindingComponent, root, 0);
        this.logoutIcon = logoutIcon;
    }
    public abstract void setActivity(com.talvatec.data.ActivityModel activity);

}
