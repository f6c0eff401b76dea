/*
 * Abstract binding that exposes a title text view, a spinner and an activity model, leaving
 * setActivity to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ActivityModel;

public abstract class ActivityFilterBinding extends ViewDataBinding {
    public final AppCompatSpinner spinner;
    public ActivityModel activity;
    public final AppCompatTextView titleView;

    public ActivityFilterBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatSpinner appCompatSpinner) {
        // Zero tells ViewDataBinding to watch no observable fields; both views are kept exactly as
        // passed.
        super(obj, view, 0);
        this.titleView = appCompatTextView;
        this.spinner = appCompatSpinner;
    }

    public abstract void setActivity(ActivityModel activityModel);
}
