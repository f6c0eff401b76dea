package app.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ActivityModel;

/**
 * Abstract base for a row with a switch and a activitySwitchLabel driven by an ActivityModel. Setting the model
 * is left to subclasses.
 */
public abstract class ActivitySwitchBinding extends ViewDataBinding {
    public ActivityModel mActivityModel;
    public final Switch activitycheckCheckBox;
    public final AppCompatTextView activitySwitchLabel;

    public ActivitySwitchBinding(Object bindingComponent, View root
            , Switch activitycheckCheckBox
            , AppCompatTextView activitySwitchLabel
            ) {
        super(bindingComponent, root, 0);
        this.activitycheckCheckBox = activitycheckCheckBox;
        this.activitySwitchLabel = activitySwitchLabel;
    }

    public abstract void setActivityModel(ActivityModel activityModel);
}
