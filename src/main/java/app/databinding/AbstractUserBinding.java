/*
 * Base binding for a layout with a root ConstraintLayout and a check box, exposing both views and
 * a UserModel slot that concrete subclasses fill in setUser.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.UserModel;

public abstract class AbstractUserBinding extends ViewDataBinding {

    // views
    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout rootLayout;

    // variables (protected, so Kotlin's binding.user = x goes through setUser and rebinds)
    protected UserModel user;

    public AbstractUserBinding(
            Object bindingComponent,
            View root,
            ConstraintLayout rootLayout,
            AppCompatCheckBox checkBox) {
        // The 0 is the count of observable local fields, so no field listeners are set up at this
        // level.
        super(bindingComponent, root, 0);

        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
    }

    // setters
    public abstract void setUser(UserModel user);

    /**
     * Returns null until a subclass assigns user.
     */
    public UserModel getUser() {
        return user;
    }
}
