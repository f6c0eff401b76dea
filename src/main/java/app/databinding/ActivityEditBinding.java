/*
 * Holds the edit field and label of an activity-editing layout along with an ActivityModel
 * variable, and leaves setActivity to a subclass that applies the new model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ActivityModel;

abstract public class ActivityEditBinding extends ViewDataBinding {
    public ActivityModel mActivity;
    // views
    public final androidx.appcompat.widget.AppCompatEditText inputEdit;
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    public abstract void setActivity(com.talvatec.data.ActivityModel Activity);

    public ActivityEditBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatEditText inputEdit
          , androidx.appcompat.widget.AppCompatTextView labelText
        ) {
        // Zero tells the base class that this layout has no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.inputEdit = inputEdit;
        this.labelText = labelText;
    }
}
