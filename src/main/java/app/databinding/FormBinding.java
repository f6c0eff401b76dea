/*
 * Holds references to the 21 views of a form layout: a root ConstraintLayout, two buttons, an
 * image, five check boxes, six radio buttons, two cards and four text views. Each is a public
 * final field set once in the constructor and never reassigned. No variables are declared, and
 * none of ViewDataBinding's abstract methods, such as executeBindings, hasPendingBindings,
 * invalidateAll, setVariable and onFieldChange, is implemented here. A concrete subclass has to
 * supply them and resolve the views it passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Stores the views it is given and does no binding work of its own.
 */
public abstract class FormBinding extends ViewDataBinding {
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final androidx.appcompat.widget.AppCompatButton primaryButton;
  public final androidx.appcompat.widget.AppCompatImageView imageView;
  public final androidx.appcompat.widget.AppCompatButton secondaryButton;
  public final androidx.appcompat.widget.AppCompatCheckBox checkBox1;
  public final androidx.appcompat.widget.AppCompatCheckBox checkBox2;
  public final androidx.appcompat.widget.AppCompatCheckBox checkBox3;
  public final androidx.appcompat.widget.AppCompatCheckBox checkBox4;
  public final androidx.appcompat.widget.AppCompatCheckBox checkBox5;
  public final androidx.appcompat.widget.AppCompatRadioButton radioButton1;
  public final androidx.appcompat.widget.AppCompatRadioButton radioButton2;
  public final androidx.appcompat.widget.AppCompatRadioButton radioButton3;
  public final androidx.cardview.widget.CardView cardView1;
  public final androidx.appcompat.widget.AppCompatTextView textView1;
  public final androidx.appcompat.widget.AppCompatTextView textView2;
  public final androidx.appcompat.widget.AppCompatRadioButton radioButton4;
  public final androidx.appcompat.widget.AppCompatRadioButton radioButton5;
  public final androidx.appcompat.widget.AppCompatRadioButton radioButton6;
  /**
   * Filled from the constructor's textView3 parameter, not from a parameter of the same name.
   */
  public final androidx.appcompat.widget.AppCompatTextView tvEndDateValue;
  /**
   * Filled from textView4, which follows textView3 in the parameter list, so callers pass the
   * end-date view before the from-date view.
   */
  public final androidx.appcompat.widget.AppCompatTextView tvFromDateValue;
  /**
   * Filled from cardView2, the last constructor parameter.
   */
  public final androidx.cardview.widget.CardView usersView;

  /**
   * The 21 views are taken by position after bindingComponent and root. Swapping two parameters of
   * the same type, such as two of the five check boxes, still compiles but stores views under the
   * wrong field names.
   */
  public FormBinding(Object bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatButton primaryButton, androidx.appcompat.widget.AppCompatImageView imageView, androidx.appcompat.widget.AppCompatButton secondaryButton, androidx.appcompat.widget.AppCompatCheckBox checkBox1, androidx.appcompat.widget.AppCompatCheckBox checkBox2, androidx.appcompat.widget.AppCompatCheckBox checkBox3, androidx.appcompat.widget.AppCompatCheckBox checkBox4, androidx.appcompat.widget.AppCompatCheckBox checkBox5, androidx.appcompat.widget.AppCompatRadioButton radioButton1, androidx.appcompat.widget.AppCompatRadioButton radioButton2, androidx.appcompat.widget.AppCompatRadioButton radioButton3, androidx.cardview.widget.CardView cardView1, androidx.appcompat.widget.AppCompatTextView textView1, androidx.appcompat.widget.AppCompatTextView textView2, androidx.appcompat.widget.AppCompatRadioButton radioButton4, androidx.appcompat.widget.AppCompatRadioButton radioButton5, androidx.appcompat.widget.AppCompatRadioButton radioButton6, androidx.appcompat.widget.AppCompatTextView textView3, androidx.appcompat.widget.AppCompatTextView textView4, androidx.cardview.widget.CardView cardView2) {
      // The third argument is the count of observable local fields; 0 means no local field
      // listeners are registered.
      super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.imageView = imageView;
    this.secondaryButton = secondaryButton;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.cardView1 = cardView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.tvEndDateValue = textView3;
    this.tvFromDateValue = textView4;
    this.usersView = cardView2;
  }
}
