/*
 * Exposes the download dialog's included header binding. The count of 1 passed to ViewDataBinding
 * reserves one local field id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DownloadDialogBindingBase extends ViewDataBinding {
    public DownloadDialogBindingBase(Object _bindingComponent, View _root, CommonHeaderBinding headerBinding) {
        super(_bindingComponent, _root, 1);
        this.headerBinding = headerBinding;
    }
    // views
    public final CommonHeaderBinding headerBinding;
}
