/*
 * Typed holder for an expandable section: a title and subtitle, two ConstraintLayouts, a
 * RecyclerView of items, an arrow icon and a count text. It carries a SectionQuestion variable
 * that a subclass binds through setSectionQuestion and that getSectionQuestion returns. The
 * constructor only stores views and observes no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.data.SectionQuestion;

@SuppressWarnings("unchecked")
public abstract class SectionQuestionBinding5 extends ViewDataBinding {
    /**
     * The constant is fixed at 0 in a static block.
     */
    public static final int NONE; static {
        NONE = 0;
    }

    /**
     * Null until the subclass's setter stores a value.
     */
    protected SectionQuestion mSectionQuestion;

    @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final ConstraintLayout firstLayout;
  @NonNull
  public final ConstraintLayout secondLayout;
  @NonNull
  public final AppCompatTextView subtitleText;
  @NonNull
  public final RecyclerView itemList;
  @NonNull
  public final AppCompatImageView arrowIcon;
  @NonNull
  public final AppCompatTextView countText;

  /**
   * Each argument is stored in the field of the same name, so the order matters only to callers.
   */
  public SectionQuestionBinding5(Object _bindingComponent, View _root,
      AppCompatTextView titleText, ConstraintLayout firstLayout, ConstraintLayout secondLayout,
      AppCompatTextView subtitleText, RecyclerView itemList, AppCompatImageView arrowIcon,
      AppCompatTextView countText) {
    // Zero local fields, so changes inside the section model are not observed here.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
    this.arrowIcon = arrowIcon;
    this.countText = countText;
  }

  public abstract void setSectionQuestion(@Nullable SectionQuestion sectionQuestion);

  /**
   * Returns the value last set, which may be null.
   */
  public SectionQuestion getSectionQuestion() {
    return mSectionQuestion;
  }
}
