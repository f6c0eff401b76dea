package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * isSelected is a Boolean and may be null. Nothing here assigns it; setIsSelected is left to the
 * concrete binding.
 */
public abstract class ToggleBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView on;
    public final androidx.appcompat.widget.AppCompatImageView id;
    public final androidx.constraintlayout.widget.ConstraintLayout invitationLabel;
    public Boolean isSelected;

    public ToggleBinding(Object bindingComponent, View root
            , androidx.appcompat.widget.AppCompatImageView on
            , androidx.appcompat.widget.AppCompatImageView id
            , androidx.constraintlayout.widget.ConstraintLayout invitationLabel
            ) {
        super(0, root, bindingComponent);
        this.on = on;
        this.id = id;
        this.invitationLabel = invitationLabel;
    }
    public abstract void setIsSelected(Boolean isSelected);

}
