package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.OutDataModel;

/**
 * Abstract binding for an item with two variables, title and outData, plus eleven views;
 * subclasses implement both setters.
 */
public abstract class OutDataItemBinding2 extends ViewDataBinding {

    /**
     * Both variables stay null until their setters run.
     */
    public String title;

    public OutDataModel outData;

    public final ConstraintLayout constraintLayoutSampleActivity;

    public final AppCompatCheckBox checkBox;

    public final AppCompatTextView addedByText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView referenceText;

    public final AppCompatTextView remarkText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView extraText;

    public final AppCompatTextView infoText;

    public final AppCompatTextView summaryText;

    /**
     * The views are assigned in the same order as the parameters. Passing 0 to super matches the
     * other bindings here that hold no included binding.
     */
    public OutDataItemBinding2(Object component, View root, ConstraintLayout constraintLayoutSampleActivity, AppCompatCheckBox checkBox, AppCompatTextView addedByText, AppCompatTextView dateText, AppCompatTextView referenceText, AppCompatTextView remarkText, AppCompatTextView statusText, AppCompatTextView titleText, AppCompatTextView extraText, AppCompatTextView infoText, AppCompatTextView summaryText) {
        super(0, root, component);
        this.constraintLayoutSampleActivity = constraintLayoutSampleActivity;
        this.checkBox = checkBox;
        this.addedByText = addedByText;
        this.dateText = dateText;
        this.referenceText = referenceText;
        this.remarkText = remarkText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.extraText = extraText;
        this.infoText = infoText;
        this.summaryText = summaryText;
    }

    /** Sets a value for the variable {@code title}. */
    public abstract void setTitle(String title);

    /** Sets a value for the variable {@code outData}. */
    public abstract void setOutData(OutDataModel outData);
}
