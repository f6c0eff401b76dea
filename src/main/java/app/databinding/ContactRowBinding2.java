package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ContactModel;

/**
 * Contact row binding whose subclasses implement setContact.
 */
public abstract class ContactRowBinding2 extends ViewDataBinding {
    public static final int NO_ID;
    public ContactModel contact;
    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout rowLayout;
    public final AppCompatImageView iconView;
    public final AppCompatTextView txtName;

    static {
        // NO_ID is always 0.
        NO_ID = 0;
    }

    /**
     * The parameter order (checkBox, iconView, txtName, rowLayout) differs from the field order,
     * and callers must follow the parameters.
     */
    public ContactRowBinding2(View _root
        , AppCompatCheckBox checkBox, AppCompatImageView iconView, AppCompatTextView txtName, ConstraintLayout rowLayout
        , Object _bindingComponent
    ) {
        super(0, _root, _bindingComponent);
        this.checkBox = checkBox;
        this.rowLayout = rowLayout;
        this.iconView = iconView;
        this.txtName = txtName;
    }
    public abstract void setContact(ContactModel Contact);
}
