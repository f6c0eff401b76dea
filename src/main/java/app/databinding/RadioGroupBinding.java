package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a header plus five radio buttons in a RadioGroup. The title and subtitle setters are
 * left to subclasses.
 */
public abstract class RadioGroupBinding extends ViewDataBinding{
    public final ConstraintLayout rootLayout;
    public final AppCompatRadioButton radio1;
    public final AppCompatRadioButton radio2;
    public final AppCompatRadioButton radio3;
    public final AppCompatRadioButton radio4;
    public final RadioGroup radioGroup;
    public final AppCompatTextView headerText;
    public final AppCompatRadioButton radio5;
    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);
    public String subtitleText;
    public String titleText;

    /**
     * radio5 comes last, after the group and header, not next to the other radios. The five
     * buttons share a type, so a misordered call still compiles.
     */
    public RadioGroupBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, AppCompatRadioButton radio1, AppCompatRadioButton radio2, AppCompatRadioButton radio3, AppCompatRadioButton radio4, RadioGroup radioGroup, AppCompatTextView headerText, AppCompatRadioButton radio5) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radio4 = radio4;
        this.radioGroup = radioGroup;
        this.headerText = headerText;
        this.radio5 = radio5;
    }
}
