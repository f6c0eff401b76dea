/*
 * Abstract binding with one check box and a UserResult variable whose setter is left to a
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserCheckBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    /**
     * Protected with no getter here; it stays null until a subclass's setUser stores it.
     */
    protected com.talvatec.data.UserResult user;

    public UserCheckBinding(Object bindingComponent, View root
            , androidx.appcompat.widget.AppCompatCheckBox checkBox
            ) {
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
    }
    public abstract void setUser(com.talvatec.data.UserResult user);

}
