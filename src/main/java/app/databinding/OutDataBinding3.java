package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.OutDataModel;

/**
 * Base for a RelativeLayout with nine labels and two variables, a title string and an
 * OutDataModel. The subclass binds both.
 */
@SuppressWarnings("unchecked")
public abstract class OutDataBinding3 extends ViewDataBinding {
    public String mTitle;
    public OutDataModel mOutData;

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
  public final AppCompatTextView labelSix;
  @NonNull
  public final AppCompatTextView labelSeven;
  @NonNull
  public final AppCompatTextView labelEight;
  @NonNull
  public final AppCompatTextView labelNine;

  /**
   * Subclasses must pass the label views in field order, labelOne to labelNine, after rootLayout.
   */
  public OutDataBinding3(Object _bindingComponent, View _root,
      RelativeLayout rootLayout, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive,
      AppCompatTextView labelSix, AppCompatTextView labelSeven, AppCompatTextView labelEight,
      AppCompatTextView labelNine) {
    // 0: no observable local fields.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
  }

  public abstract void setOutData(@Nullable OutDataModel outData);

  public abstract void setTitle(@Nullable String title);
}
