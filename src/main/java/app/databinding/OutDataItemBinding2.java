/*
 * Base binding for a list item with a check box and nine text views, carrying two variables: a
 * title string and an OutDataModel. The getters return the last values stored, which are null at
 * first. The abstract setters are left to an implementing class, which decides how the values
 * reach the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.OutDataModel;

public abstract class OutDataItemBinding2 extends ViewDataBinding {

    /**
     * Both variables are protected, so an implementing class can store them directly.
     */
    protected String mTitle;

    protected OutDataModel mOutData;

    public final ConstraintLayout rootLayout;

    public final AppCompatCheckBox selectCheckBox;

    public final AppCompatTextView amountText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView referenceText;

    public final AppCompatTextView remarkText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView extraText;

    public final AppCompatTextView detailText;

    public final AppCompatTextView summaryText;

    /**
     * Several parameters are stored under other names: constraintLayoutSampleActivity becomes
     * rootLayout, checkBox becomes selectCheckBox, addedByText becomes amountText and infoText
     * becomes detailText.
     */
    public OutDataItemBinding2(Object component, View root, ConstraintLayout constraintLayoutSampleActivity, AppCompatCheckBox checkBox, AppCompatTextView addedByText, AppCompatTextView dateText, AppCompatTextView referenceText, AppCompatTextView remarkText, AppCompatTextView statusText, AppCompatTextView titleText, AppCompatTextView extraText, AppCompatTextView infoText, AppCompatTextView summaryText) {
        // Zero observable field slots are reserved in the base class.
        super(component, root, 0);
        this.rootLayout = constraintLayoutSampleActivity;
        this.selectCheckBox = checkBox;
        this.amountText = addedByText;
        this.dateText = dateText;
        this.referenceText = referenceText;
        this.remarkText = remarkText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.extraText = extraText;
        this.detailText = infoText;
        this.summaryText = summaryText;
    }

    public String getTitle() {
        return mTitle;
    }

    /** Sets a value for the variable {@code title}. */
    public abstract void setTitle(String title);

    public OutDataModel getOutData() {
        return mOutData;
    }

    /** Sets a value for the variable {@code outData}. */
    public abstract void setOutData(OutDataModel outData);
}
