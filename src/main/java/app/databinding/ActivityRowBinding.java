/*
 * Base binding for one row of an activity list: it keeps final references to the row's views and
 * to an ActivityModel variable, and its static inflate method builds a binding from
 * row_activity_list. ActivityRowBindingImpl implements setActivityModel, which stores the model
 * and schedules the views to be refreshed from it. getActivityModel returns whatever was last
 * stored, or null before any set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;
import com.talvatec.data.ActivityModel;

public abstract class ActivityRowBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * Protected so the implementing class can write it directly; it stays null until
     * setActivityModel runs.
     */
    protected ActivityModel activityModel;

    public final AppCompatImageView avatarImage;

    public final AppCompatTextView chatImage;

    public final ConstraintLayout maincontainer;

    public final AppCompatTextView activityNameText;

    public final AppCompatTextView badgeText;

    public final AppCompatImageView rowActivityImage;

    public final AppCompatTextView unresolvedBadge;

    public final AppCompatTextView badgeCountText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActivityRowBinding(Object component, View root, AppCompatImageView avatarImage, AppCompatTextView chatImage, ConstraintLayout maincontainer, AppCompatTextView activityNameText, AppCompatTextView badgeText, AppCompatImageView rowActivityImage, AppCompatTextView unresolvedBadge, AppCompatTextView badgeCountText) {
        super(component, root, 0);
        this.avatarImage = avatarImage;
        this.chatImage = chatImage;
        this.maincontainer = maincontainer;
        this.activityNameText = activityNameText;
        this.badgeText = badgeText;
        this.rowActivityImage = rowActivityImage;
        this.unresolvedBadge = unresolvedBadge;
        this.badgeCountText = badgeCountText;
    }

    /** Sets a value for the variable {@code activityModel}. */
    public abstract void setActivityModel(ActivityModel activityModel);

    public ActivityModel getActivityModel() {
        return activityModel;
    }

    /**
     * Inflates row_activity_list with the default binding component; when attachToRoot is true the
     * new view is added to root, otherwise root only supplies layout parameters.
     */
    public static ActivityRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_activity_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
