package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ActivityModel;

/**
 * Abstract binding for one activity row. It holds the row's views and the activityModel variable;
 * a subclass supplies setActivityModel.
 */
public abstract class ActivityRowBinding extends ViewDataBinding {

    /**
     * Always 0; nothing in this class reads it.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Null until setActivityModel assigns it.
     */
    public ActivityModel activityModel;

    public final AppCompatImageView activityDragicon;

    public final AppCompatTextView chatImage;

    public final ConstraintLayout constraintLayoutSampleActivity;

    public final AppCompatTextView activityName;

    public final AppCompatTextView row_activities_txtUnresolved;

    public final AppCompatImageView rowActivityImage;

    public final AppCompatTextView unreadactionbadge;

    public final AppCompatTextView txtUnresolvedCount;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each view is stored as passed. The 0 given to super matches the other bindings here that
     * have no included binding field; those that have one pass 1.
     */
    public ActivityRowBinding(Object component, View root, AppCompatImageView activityDragicon, AppCompatTextView chatImage, ConstraintLayout constraintLayoutSampleActivity, AppCompatTextView activityName, AppCompatTextView row_activities_txtUnresolved, AppCompatImageView rowActivityImage, AppCompatTextView unreadactionbadge, AppCompatTextView txtUnresolvedCount) {
        super(0, root, component);
        this.activityDragicon = activityDragicon;
        this.chatImage = chatImage;
        this.constraintLayoutSampleActivity = constraintLayoutSampleActivity;
        this.activityName = activityName;
        this.row_activities_txtUnresolved = row_activities_txtUnresolved;
        this.rowActivityImage = rowActivityImage;
        this.unreadactionbadge = unreadactionbadge;
        this.txtUnresolvedCount = txtUnresolvedCount;
    }

    /** Sets a value for the variable {@code activityModel}. */
    public abstract void setActivityModel(ActivityModel activityModel);
}
