/*
 * A ViewDataBinding base with no view fields or variables; it only passes the root to the
 * superclass and observes zero fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class PelreLinViewModel extends ViewDataBinding {
  public PelreLinViewModel(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
