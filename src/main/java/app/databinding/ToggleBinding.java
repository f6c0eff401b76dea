package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * selected is a Boolean and may be null. Nothing here assigns it; setSelected is left to the
 * concrete binding.
 */
public abstract class ToggleBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView iconOn;
    public final androidx.appcompat.widget.AppCompatImageView iconOff;
    public final androidx.constraintlayout.widget.ConstraintLayout attachmentLayout;
    protected Boolean selected;

    public ToggleBinding(Object bindingComponent, View root
            , androidx.appcompat.widget.AppCompatImageView iconOn
            , androidx.appcompat.widget.AppCompatImageView iconOff
            , androidx.constraintlayout.widget.ConstraintLayout attachmentLayout
            ) {
        super(bindingComponent, root, 0);
        this.iconOn = iconOn;
        this.iconOff = iconOff;
        this.attachmentLayout = attachmentLayout;
    }
    public abstract void setSelected(Boolean selected);

}
