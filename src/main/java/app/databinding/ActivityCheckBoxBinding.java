/*
 * Abstract holder for a check box row: it keeps the ConstraintLayout container and the
 * AppCompatCheckBox given by a subclass, plus a public ActivityModel field that subclasses fill in
 * setActivityModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ActivityModel;

public abstract class ActivityCheckBoxBinding extends ViewDataBinding {
    public ActivityModel mActivityModel;
    public final ConstraintLayout activitycheckFlexboxItem;
    public final AppCompatCheckBox activitycheckCheckBox;

    public ActivityCheckBoxBinding(Object bindingComponent, View root
            , ConstraintLayout activitycheckFlexboxItem
            , AppCompatCheckBox activitycheckCheckBox
            ) {
        // Zero observed fields, so the base tracks no observables for this layout.
        super(bindingComponent, root, 0);
        this.activitycheckFlexboxItem = activitycheckFlexboxItem;
        this.activitycheckCheckBox = activitycheckCheckBox;
    }

    public abstract void setActivityModel(ActivityModel activityModel);
}
