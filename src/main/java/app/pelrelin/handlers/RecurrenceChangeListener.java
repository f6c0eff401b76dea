/*
 * Recomputes an end date whenever a recurrence option is chosen in the rule dialog. The start text
 * is read from sourceView at that moment. It is passed to PelreLinFragment.setEndDate together
 * with endDateView and a number chosen per option.
 */
package app.pelrelin.handlers;

import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment;
import com.talvatec.R;

public final class RecurrenceChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final PelreLinFragment fragment;
    private final AppCompatTextView endDateView;
    private final AppCompatTextView sourceView;

    public RecurrenceChangeListener(PelreLinFragment pelreLinFragment, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.fragment = pelreLinFragment;
        this.endDateView = appCompatTextView;
        this.sourceView = appCompatTextView2;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The mapping is by checked id: day and week pass 1; month, every 3 months and every 6
        // months pass 12; year passes 120. Any other id, such as -1 for a cleared group, changes
        // nothing.
        switch (i) {
            case R.id.dialogRruleRdoEvery3month:
                PelreLinFragment.setEndDate(this.endDateView, this.sourceView.getText().toString(), 12);
                break;
            case R.id.dialogRruleRdoEvery6month:
                PelreLinFragment.setEndDate(this.endDateView, this.sourceView.getText().toString(), 12);
                break;
            case R.id.dialogRruleRdoEveryDay:
                PelreLinFragment.setEndDate(this.endDateView, this.sourceView.getText().toString(), 1);
                break;
            case R.id.dialogRruleRdoEveryMonth:
                PelreLinFragment.setEndDate(this.endDateView, this.sourceView.getText().toString(), 12);
                break;
            case R.id.dialogRruleRdoEveryWeek:
                PelreLinFragment.setEndDate(this.endDateView, this.sourceView.getText().toString(), 1);
                break;
            case R.id.dialogRruleRdoEveryYear:
                PelreLinFragment.setEndDate(this.endDateView, this.sourceView.getText().toString(), 120);
                break;
            default:
                break;
        }
    }
}
