package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ActivityModel;

/**
 * Abstract base for a row whose checkbox is driven by an ActivityModel. Setting the model is left
 * to subclasses.
 */
public abstract class ActivityCheckBoxBinding extends ViewDataBinding {
    public ActivityModel mActivityModel;
    public final ConstraintLayout itemLayout;
    public final AppCompatCheckBox checkBox;

    public ActivityCheckBoxBinding(Object bindingComponent, View root
            , ConstraintLayout itemLayout
            , AppCompatCheckBox checkBox
            ) {
        super(0, root, bindingComponent);
        this.itemLayout = itemLayout;
        this.checkBox = checkBox;
    }

    public abstract void setActivityModel(ActivityModel activityModel);
}
