/*
 * Abstract binding for a contact row with a checkbox, an avatar, a name text and a divider. The
 * bound ContactModel lives in mContact and is stored through the subclass's setContact.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ContactModel;

public abstract class ContactItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatCheckBox checkBox;

    public final AppCompatImageView avatarImage;

    public final AppCompatTextView nameText;

    public final View divider;

    /**
     * Null until a subclass stores a model through setContact; getContact returns whatever was
     * stored last.
     */
    protected ContactModel mContact;

    public ContactItemBinding(View view,
                              View divider,
                              AppCompatCheckBox checkBox,
                              AppCompatImageView avatarImage,
                              AppCompatTextView nameText,
                              ConstraintLayout rootLayout,
                              Object obj) {

        // obj, passed last, is the binding component; a local field count of 0 means no observable
        // fields are tracked.
        super(obj, view, 0);

        this.rootLayout = rootLayout;

        this.checkBox = checkBox;
        this.avatarImage = avatarImage;
        this.nameText = nameText;

        this.divider = divider;
    }

    public abstract void setContact(ContactModel data);

    public ContactModel getContact() {
        return mContact;
    }
}
