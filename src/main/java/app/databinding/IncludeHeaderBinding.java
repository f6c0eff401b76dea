package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a header layout that includes a toolbar. The included binding and the three text views
 * are fixed at construction.
 */
public abstract class IncludeHeaderBinding extends ViewDataBinding {
   public final ToolbarBinding includedBinding;
   public final AppCompatTextView titleView;
   public final AppCompatTextView subtitleView;
   public final AppCompatTextView valueView;
   public IncludeHeaderBinding(Object bindingComponent, View root, ToolbarBinding includedBinding, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView valueView) {
      super(1, root, bindingComponent);
      this.includedBinding = includedBinding;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.valueView = valueView;
   }
}
