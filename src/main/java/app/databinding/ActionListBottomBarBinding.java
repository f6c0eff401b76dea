/*
 * Turns two string variables into drawable choices for the attach and reminder radio buttons of a
 * bottom bar. Each setter stores its value, sets one dirty bit, notifies property callbacks and
 * asks for a rebind. executeBindings later takes and clears the bits under the instance lock and
 * refreshes only the buttons whose inputs changed. invalidateAll sets the full-rebind bit, which
 * is inside the masks of both buttons.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;

import com.talvatec.BR;
import com.talvatec.R;


/**
 * Binds the attachment count and the reminder date onto the drawables of the attach and reminder radio buttons.
 * Non-empty text switches each button to its indicator drawable.
 */
public final class ActionListBottomBarBinding extends RadioGroupBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings; the private constructor
     * casts slots by these numbers, so changing one number means changing the matching cast.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: attachmentCount, bit 1: reminderDate, bit 2: full rebind
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.actionlist_bottombar_rg, 3);
        sViewsWithIds.put(R.id.actionlist_bottombar_name, 4);
        sViewsWithIds.put(R.id.actionlist_bottombar_template, 5);
        sViewsWithIds.put(R.id.actionlist_bottombar_image, 6);
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.actionlist_bottombar_send, 8);
    }

    public ActionListBottomBarBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 to 8; null means the layout declares no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActionListBottomBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                , (AppCompatRadioButton) bindings[1]
                , (AppCompatRadioButton) bindings[6]
                , (AppCompatRadioButton) bindings[4]
                , (AppCompatRadioButton) bindings[2]
                , (RadioGroup) bindings[3]
                , (AppCompatTextView) bindings[8]
                , (AppCompatRadioButton) bindings[5]
        );
        // These three views fill slots 0 to 2, which the id table does not list; their tags are
        // cleared once the array is built.
        this.bottomBarLayout.setTag(null);
        this.attachButton.setTag(null);
        this.reminderButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules a first full pass so both buttons get a drawable even if neither setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: any pending bits are replaced by 0x4, which lies in both
            // the attach mask 0x5 and the reminder mask 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setReminderDate(String reminderDate) {
        this.mReminderDate = reminderDate;
        synchronized (this) {
            // Bit 1 only reaches the reminder mask 0x6, so a reminder change alone leaves the
            // attach drawable untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.reminderDate);
        requestRebind();
    }

    @Override
    public final void setAttachmentCount(String attachmentCount) {
        this.mAttachmentCount = attachmentCount;
        synchronized (this) {
            // Bit 0 only reaches the attach mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.attachmentCount);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear happen in one locked step, so a setter that runs during the pass sets
            // a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitleText = mAttachmentCount;
        String titleText = mReminderDate;
        Drawable reminderDrawable = null;
        boolean hasTitle = true;
        // Example: after setAttachmentCount alone the flags are 0x1, so 0x1 & 0x5 is nonzero and
        // the attach drawable is recomputed, while 0x1 & 0x6 is 0.
        long subtitleDirty = dirtyFlags & 0x5L;
        Drawable attachDrawable;
        if (subtitleDirty != 0) {
            // Null and "" both count as empty; "3" has length 1 and selects the indicator
            // drawable.
            boolean hasSubtitle = (subtitleText != null ? subtitleText.length() : 0) > 0;
            if (subtitleDirty != 0) {
                dirtyFlags |= hasSubtitle ? 0x10L : 0x8L;
            }
            Context context;
            int drawableId;
            if (hasSubtitle) {
                context = attachButton.getContext();
                drawableId = R.drawable.actionlist_bottombar_attach_indicator;
            } else {
                context = attachButton.getContext();
                drawableId = R.drawable.actionlist_bottombar_attach;
            }
            attachDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            // Stays null only when the attach mask is clear, and the setButtonDrawable call below
            // is skipped under that same test.
            attachDrawable = null;
        }
        long titleDirty = dirtyFlags & 0x6L;
        if (titleDirty != 0) {
            // hasTitle stays true unless the date is null or empty.
            if ((titleText != null ? titleText.length() : 0) <= 0) {
                hasTitle = false;
            }
            if (titleDirty != 0) {
                dirtyFlags |= hasTitle ? 0x40L : 0x20L;
            }
            reminderDrawable = AppCompatResources.getDrawable(reminderButton.getContext(),
                    hasTitle ? R.drawable.actionllist_bottombar_reminder_indication
                    : R.drawable.actionlist_bottombar_reminder);
        }
        // The bits OR'd in above (0x8 to 0x40) lie outside 0x5 and 0x6, so these tests give the
        // same result as the earlier ones.
        if ((dirtyFlags & 0x5L) != 0) {
            attachButton.setButtonDrawable(attachDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            reminderButton.setButtonDrawable(reminderDrawable);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false without changing state; a non-String value for a known id
        // fails at the cast.
        boolean variableSet = true;
        if (BR.reminderDate == variableId) {
            setReminderDate((String) variable);
        }
        else if (BR.attachmentCount == variableId) {
            setAttachmentCount((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}
