/*
 * Gives typed access to a single radio button for a subclass that maps it. There are no variables
 * and 0 local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radio;
    public RadioBaseBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatRadioButton radioButton
    ) {
        super(_bindingComponent, _root, 0);
        // The parameter is named radioButton but lands in radio.
        this.radio = radioButton;
    }

}
