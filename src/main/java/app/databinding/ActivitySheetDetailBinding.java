/*
 * Abstract binding base that exposes the activity sheet's views as public final fields. It
 * declares no layout variables, so its subclass binds no data from a model and only wires views.
 * Each option checkbox and each button is paired with a separate label text view. The two menus
 * are bindings of included layouts, and their views are reached through those objects.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Base of the activity sheet (activity_sheet_detail): the in/out form options, the count labels, the
 * chart and the two included module menus.
 */
public abstract class ActivitySheetDetailBinding extends ViewDataBinding {
    public final AppCompatCheckBox optionOne;
    public final AppCompatTextView optionOneLabel;
    public final AppCompatCheckBox optionTwo;
    public final AppCompatTextView optionTwoLabel;
    public final AppCompatTextView linkButton;
    /**
     * Two different binding types, so each included menu comes from its own layout.
     */
    public final CusModuleBaseBinding altMenu;
    public final ActivityModuleBindingBase mainMenu;
    public final AppCompatTextView notificationsButton;
    public final AppCompatTextView mobileSiteButton;
    /**
     * The container holding the included layouts, distinct from the menu bindings themselves.
     */
    public final LinearLayout includesLayout;
    public final AppCompatTextView notificationsLabel;
    public final AppCompatImageView closeButton;
    /**
     * The chart view. Its data is not set by this class.
     */
    public final LineChart lineChart;
    public final AppCompatTextView linkLabel;
    public final AppCompatTextView mobileSiteLabel;

    public ActivitySheetDetailBinding(Object bindingComponent, View root, AppCompatCheckBox optionOne,
            AppCompatTextView optionOneLabel, AppCompatCheckBox optionTwo, AppCompatTextView optionTwoLabel,
            AppCompatTextView linkButton, CusModuleBaseBinding altMenu, ActivityModuleBindingBase mainMenu,
            AppCompatTextView notificationsButton, AppCompatTextView mobileSiteButton,
            LinearLayout includesLayout, AppCompatTextView notificationsLabel, AppCompatImageView closeButton,
            LineChart lineChart, AppCompatTextView linkLabel, AppCompatTextView mobileSiteLabel) {
        // Zero observable local fields, because no variables are declared.
        super(bindingComponent, root, 0);
        this.optionOne = optionOne;
        this.optionOneLabel = optionOneLabel;
        this.optionTwo = optionTwo;
        this.optionTwoLabel = optionTwoLabel;
        this.linkButton = linkButton;
        this.altMenu = altMenu;
        this.mainMenu = mainMenu;
        this.notificationsButton = notificationsButton;
        this.mobileSiteButton = mobileSiteButton;
        this.includesLayout = includesLayout;
        this.notificationsLabel = notificationsLabel;
        this.closeButton = closeButton;
        this.lineChart = lineChart;
        this.linkLabel = linkLabel;
        this.mobileSiteLabel = mobileSiteLabel;
    }
}
