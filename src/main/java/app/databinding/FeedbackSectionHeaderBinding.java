/*
 * Fills three text views from one SectionQuestion on each rebind. setSectionQuestion, or
 * setVariable with its BR id, stores the object, sets bit 1 of dirtyFlags and requests a rebind;
 * invalidateAll sets bit 2 and does the same. executeBindings then takes and clears the flags
 * under the lock and, when either bit is set, reads the model and writes all three texts. The lock
 * guards only dirtyFlags, so the view work runs outside it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.SectionQuestion;

/**
 * Binds a SectionQuestion header: the fail count into countText, the section name into
 * subtitleText and the value returned by formattedSectionPI() into titleText.
 */
public final class FeedbackSectionHeaderBinding extends SectionQuestionBinding5 {
  /**
   * Bit 1 means the SectionQuestion changed and bit 2 means rebind everything. The starting -1 is
   * replaced by 2 when the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Maps layout ids to slots in the array that mapBindings returns. Slots 0 to 3 are not listed
    // here and are filled from the layout's own binding tags.
    VIEW_IDS.put(R.id.row_feedbackdetail_header_constLay, 4);
    VIEW_IDS.put(R.id.row_section_Expand_collapse, 5);
    VIEW_IDS.put(R.id.row_feedbackdetail_section_recyclerview, 6);
  }

  public FeedbackSectionHeaderBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // Asks for 7 slots, one more than the highest index in VIEW_IDS, so bindings[6] exists.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
  }

  // Receives the views found once by mapBindings
  private FeedbackSectionHeaderBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Each cast must match the view type at that slot; a mismatch throws ClassCastException when
    // the row is created.
    super(bindingComponent, root,
        (AppCompatTextView) bindings[2],
        (ConstraintLayout) bindings[0],
        (ConstraintLayout) bindings[4],
        (AppCompatTextView) bindings[1],
        (RecyclerView) bindings[6],
        (AppCompatImageView) bindings[5],
        (AppCompatTextView) bindings[3]);
    // Clears the tags that mapBindings used to locate these views.
    this.countText.setTag(null);
    this.firstLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    // The root carries this binding under R.id.dataBinding so it can be looked up from the
    // view.
    root.setTag(R.id.dataBinding, this);
    // Marks everything dirty so the first pass writes the current model, or the defaults if none
    // has been set yet.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending, including the initial -1.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Copies and clears the shared flags in one locked step. A change that arrives during binding
    // then sets a fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final SectionQuestion sectionQuestion = this.mSectionQuestion;
    String sectionQuestionFormattedSectionPI = null;
    String noofQuestionFailToString = null;
    String subtitleTextGetSectionName = null;
    int sectionQuestionNoofQuestionFail = 0;
    long sectionQuestionDirtyFlags = 0L;
    // Mask 3 covers both bits: after setSectionQuestion the flags are 1, after invalidateAll they
    // are 2, and either one passes.
    if ((dirtyFlags & 3L) != 0) {
      sectionQuestionDirtyFlags |= dirtyFlags;
      // With a null model the defaults stay: the fail count 0 becomes "0" in countText, and both
      // strings stay null.
      if (sectionQuestion != null) {
        // read sectionQuestion.noofQuestionFail
        sectionQuestionNoofQuestionFail = sectionQuestion.getNoofQuestionFail();
        // read sectionQuestion.sectionName
        subtitleTextGetSectionName = sectionQuestion.getSectionName();
        // read sectionQuestion.formattedSectionPI()
        sectionQuestionFormattedSectionPI = sectionQuestion.formattedSectionPI();
      }
      // read Integer.toString(sectionQuestion.noofQuestionFail)
      noofQuestionFailToString = Integer.toString(sectionQuestionNoofQuestionFail);
    }
    // sectionQuestionDirtyFlags holds a copy of the flags only when the block above ran, so this
    // test passes exactly when the values were computed.
    if ((sectionQuestionDirtyFlags & 3L) != 0) {
      TextViewBindingAdapter.setText(this.countText, noofQuestionFailToString);
      TextViewBindingAdapter.setText(this.subtitleText, subtitleTextGetSectionName);
      TextViewBindingAdapter.setText(this.titleText, sectionQuestionFormattedSectionPI);
    }
  }

  @Override
  public final void setSectionQuestion(final SectionQuestion SectionQuestion) {
    // The model is stored before the flag is raised, so the executeBindings pass, which reads
    // mSectionQuestion after taking the flags, sees the new object.
    this.mSectionQuestion = SectionQuestion;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    // Tells observers of this binding that the variable with this BR id changed.
    notifyPropertyChanged(BR.sectionQuestion);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so the caller learns that the variable does not belong
        // to this layout.
        if (BR.sectionQuestion == variableId) {
            setSectionQuestion((SectionQuestion) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }
}
