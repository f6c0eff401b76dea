/*
 * Holds typed references to six views of a layout: a submit button, a progress bar and four text
 * views. It tracks no observable fields and binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressSubmitBinding extends ViewDataBinding {
    public final AppCompatButton submitButton;
    public final AppCompatTextView footerView;
    public final ProgressBar progressBar;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView valueView;

    /**
     * The arguments arrive as button, progress bar, then title, subtitle, footer and value text,
     * which is not the field declaration order.
     */
    public ProgressSubmitBinding(Object bindingComponent, View root, AppCompatButton submitButton2, ProgressBar progressBar2, AppCompatTextView titleView2, AppCompatTextView subtitleView2, AppCompatTextView footerView2, AppCompatTextView valueView2) {
        super(bindingComponent, root, 0);
        this.submitButton = submitButton2;
        this.progressBar = progressBar2;
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.footerView = footerView2;
        this.valueView = valueView2;
    }
}
