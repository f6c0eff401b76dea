package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a header plus five radio buttons in a RadioGroup. The reminderDate and attachmentCount setters are
 * left to subclasses.
 */
public abstract class RadioGroupBinding extends ViewDataBinding{
    public final ConstraintLayout bottomBarLayout;
    public final AppCompatRadioButton attachButton;
    public final AppCompatRadioButton locationButton;
    public final AppCompatRadioButton mentionButton;
    public final AppCompatRadioButton reminderButton;
    public final RadioGroup optionGroup;
    public final AppCompatTextView sendButton;
    public final AppCompatRadioButton templateButton;
    public abstract void setReminderDate(String reminderDate);
    public abstract void setAttachmentCount(String attachmentCount);
    protected String mAttachmentCount;
    protected String mReminderDate;

    public String getAttachmentCount() {
        return mAttachmentCount;
    }

    public String getReminderDate() {
        return mReminderDate;
    }

    /**
     * templateButton comes last, after the group and send button, not next to the other radios. The five
     * buttons share a type, so a misordered call still compiles.
     */
    public RadioGroupBinding(Object bindingComponent, View root, ConstraintLayout bottomBarLayout, AppCompatRadioButton attachButton, AppCompatRadioButton locationButton, AppCompatRadioButton mentionButton, AppCompatRadioButton reminderButton, RadioGroup optionGroup, AppCompatTextView sendButton, AppCompatRadioButton templateButton) {
        super(bindingComponent, root, 0);
        this.bottomBarLayout = bottomBarLayout;
        this.attachButton = attachButton;
        this.locationButton = locationButton;
        this.mentionButton = mentionButton;
        this.reminderButton = reminderButton;
        this.optionGroup = optionGroup;
        this.sendButton = sendButton;
        this.templateButton = templateButton;
    }
}
