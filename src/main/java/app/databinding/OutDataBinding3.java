/*
 * Typed holder for an out-data layout: a root RelativeLayout, nine text views, and two variables,
 * a title string and an OutDataModel. Subclasses bind the variables through setTitle and
 * setOutData, and the getters return whatever those setters last stored. The constructor only
 * stores the views in final fields and observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.OutDataModel;

@SuppressWarnings("unchecked")
public abstract class OutDataBinding3 extends ViewDataBinding {
    /**
     * Both variables stay null until the matching abstract setter stores a value.
     */
    protected String mTitle;
    protected OutDataModel mOutData;

    @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final AppCompatTextView labelOne;
  @NonNull
  public final AppCompatTextView labelTwo;
  @NonNull
  public final AppCompatTextView labelThree;
  @NonNull
  public final AppCompatTextView labelFour;
  @NonNull
  public final AppCompatTextView labelFive;
  @NonNull
  public final AppCompatTextView establishmentText;
  @NonNull
  public final AppCompatTextView groupText;
  @NonNull
  public final AppCompatTextView labelEight;
  @NonNull
  public final AppCompatTextView userText;

  /**
   * Subclasses must pass the text views in parameter order after rootLayout.
   */
  public OutDataBinding3(Object _bindingComponent, View _root,
      RelativeLayout rootLayout, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive,
      AppCompatTextView labelSix, AppCompatTextView labelSeven, AppCompatTextView labelEight,
      AppCompatTextView labelNine) {
    // Zero local fields, so the base class observes neither variable.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    // The sixth, seventh and ninth text views arrive as labelSix, labelSeven and labelNine and are
    // stored as establishmentText, groupText and userText, so a view's field name depends only on
    // its position in the argument list.
    this.establishmentText = labelSix;
    this.groupText = labelSeven;
    this.labelEight = labelEight;
    this.userText = labelNine;
  }

  /**
   * Returns the model last stored by setOutData, or null.
   */
  public OutDataModel getOutData() {
      return mOutData;
  }
  public abstract void setOutData(@Nullable OutDataModel outData);

  /**
   * Returns the title last stored by setTitle, or null.
   */
  public String getTitle() {
      return mTitle;
  }
  public abstract void setTitle(@Nullable String title);
}
