/*
 * Abstract base holding a nested toolbar binding and three text views for a header layout, for
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeHeaderBinding extends ViewDataBinding {
   public final ToolbarBinding includedBinding;
   public final AppCompatTextView btnActivities;
   public final AppCompatTextView btnEstablishment;
   public final AppCompatTextView btnGroup;
   public IncludeHeaderBinding(Object bindingComponent, View root, ToolbarBinding includedBinding, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView valueView) {
      // The 1 tells ViewDataBinding how many local fields it tracks; titleView, subtitleView and
      // valueView are stored in btnActivities, btnEstablishment and btnGroup, in that order.
      super(bindingComponent, root, 1);
      this.includedBinding = includedBinding;
      this.btnActivities = titleView;
      this.btnEstablishment = subtitleView;
      this.btnGroup = valueView;
   }
}
