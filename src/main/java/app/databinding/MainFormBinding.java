/*
 * Declares the view fields and the model slot for a form with a toolbar, a title, three text
 * inputs and a submit button, and leaves setMainModel to a subclass. The constructor only stores
 * the views it receives, and callers read the model back through getMainModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.talvatec.data.MainModel;

public abstract class MainFormBinding extends ViewDataBinding {
    public final AppCompatButton submitButton;

    public final ToolbarBinding toolbar;

    public final AppCompatTextView titleText;

    public final TextInputEditText nameInput;

    public final TextInputEditText dateInput;

    public final TextInputEditText countInput;

    /**
     * Subclasses assign this in setMainModel, and it stays null until then.
     */
    protected MainModel mMainModel;

    public MainFormBinding(Object _bindingComponent, View _root,
        AppCompatButton submitButton, ToolbarBinding toolbar, AppCompatTextView titleText,
        TextInputEditText nameInput, TextInputEditText dateInput, TextInputEditText countInput) {
        // The third argument tells ViewDataBinding how many local fields it may observe, here one.
        super(_bindingComponent, _root, 1);
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.dateInput = dateInput;
        this.countInput = countInput;
    }

    public MainModel getMainModel() {
        return mMainModel;
    }
    public abstract void setMainModel(MainModel mainModel);
}
