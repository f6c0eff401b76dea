package app.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ActivityModel;

/**
 * Abstract base for a row with a switch and a label driven by an ActivityModel. Setting the model
 * is left to subclasses.
 */
public abstract class ActivitySwitchBinding extends ViewDataBinding {
    public ActivityModel mActivityModel;
    public final Switch switchView;
    public final AppCompatTextView label;

    public ActivitySwitchBinding(Object bindingComponent, View root
            , Switch switchView
            , AppCompatTextView label
            ) {
        super(0, root, bindingComponent);
        this.switchView = switchView;
        this.label = label;
    }

    public abstract void setActivityModel(ActivityModel activityModel);
}
