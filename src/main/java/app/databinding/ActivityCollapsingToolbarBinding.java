/*
 * Holds typed references to the views of a collapsing-toolbar screen so that subclasses and
 * callers can reach them without lookups. The abstract class only stores what its constructor
 * receives, and a concrete subclass finds the views in the inflated layout and passes them in. It
 * declares no variables and watches no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityCollapsingToolbarBinding extends ViewDataBinding  {

    public final AppCompatImageView backIcon;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView activitytoolbarNotification;
    public final RelativeLayout progressLayout;
    public final AppCompatImageView searchIcon;
    public final AppCompatImageView shareIcon;
    public final Toolbar toolbar;
    public final AppCompatTextView titleView;

    /**
     * Arguments arrive in a different order from the field declarations, so a subclass must pass
     * each view in the position named here, not in field order.
     */
    public ActivityCollapsingToolbarBinding(Object _bindingComponent, View _root
        , Toolbar toolbar
        , AppCompatTextView titleView
        , AppCompatImageView backIcon
        , AppCompatImageView closeIcon
        , AppCompatImageView activitytoolbarNotification
        , AppCompatImageView searchIcon
        , CollapsingToolbarLayout collapsingToolbar
        , ConstraintLayout contentLayout
        , AppCompatImageView shareIcon
        , RelativeLayout progressLayout
    ) {
        // The zero tells the base binding to set aside no listener slots for observable fields.
        super(_bindingComponent, _root, 0);
        this.backIcon = backIcon;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.closeIcon = closeIcon;
        this.activitytoolbarNotification = activitytoolbarNotification;
        this.progressLayout = progressLayout;
        this.searchIcon = searchIcon;
        this.shareIcon = shareIcon;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

}
