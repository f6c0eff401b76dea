/*
 * Holds the views of a row, namely a root layout, a checkbox and a title text, together with an
 * ActivityModel that concrete bindings store through setActivityModel() and callers read back with
 * getActivityModel().
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ActivityModel;

public abstract class ContactRowBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatCheckBox checkBox;

    public final AppCompatTextView titleText;

    protected ActivityModel mActivityModel;

    public ContactRowBaseBinding(Object bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout rootRootLayout
        , androidx.appcompat.widget.AppCompatCheckBox rootCheckBox
        , androidx.appcompat.widget.AppCompatTextView rootTitleText
    ) {
        // The 0 tells ViewDataBinding that this binding registers no observable-field listeners.
        super(bindingComponent, root, 0);
        this.rootLayout = rootRootLayout;
        this.checkBox = rootCheckBox;
        this.titleText = rootTitleText;
    }

    public abstract void setActivityModel(ActivityModel activityModel);

    public ActivityModel getActivityModel() {
        // Returns whatever a subclass stored in mActivityModel, which is null until something
        // assigns it.
        return mActivityModel;
    }
}
