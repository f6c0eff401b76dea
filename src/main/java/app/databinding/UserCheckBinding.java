package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserCheckBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatCheckBox spinner;
    /**
     * user is not set here. setUser is left to the concrete binding.
     */
    public com.talvatec.data.UserResult user;

    public UserCheckBinding(Object bindingComponent, View root
            , androidx.appcompat.widget.AppCompatCheckBox spinner
            ) {
        super(0, root, bindingComponent);
        this.spinner = spinner;
    }
    public abstract void setUser(com.talvatec.data.UserResult user);

}
