/*
 * Base binding for the default contact list row. It exposes the row's check box, type icon, name
 * text and layout, holds the ContactModel in mContact for subclasses to set, and inflates itself
 * from the row layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;
import com.talvatec.data.ContactModel;

public abstract class ContactRowBinding2 extends ViewDataBinding {
    public static final int NO_ID;
    protected ContactModel mContact;
    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout rowLayout;
    public final AppCompatImageView contactTypeIv;
    public final AppCompatTextView nameText;

    static {
        NO_ID = 0;
    }

    /**
     * The parameter order (checkBox, contactTypeIv, nameText, rowLayout) differs from the field order,
     * and callers must follow the parameters.
     */
    public ContactRowBinding2(View _root
        , AppCompatCheckBox checkBox, AppCompatImageView contactTypeIv, AppCompatTextView nameText, ConstraintLayout rowLayout
        , Object _bindingComponent
    ) {
        // Passes 0 as the local field count, so the row registers no observable fields.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.rowLayout = rowLayout;
        this.contactTypeIv = contactTypeIv;
        this.nameText = nameText;
    }
    public abstract void setContact(ContactModel Contact);

    public ContactModel getContact() {
        // Returns mContact as last stored by a subclass, or null before that.
        return mContact;
    }

    public static ContactRowBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates row_default_contact_list with the default binding component. With attachToRoot
        // false, the row takes root's layout params but is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_default_contact_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
