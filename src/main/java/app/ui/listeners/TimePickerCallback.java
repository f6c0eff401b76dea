/*
 * Turns a picked hour and minute into text for one of four targets chosen by caseIndex, with view
 * and data cast to the types that case needs. Case 0 sets the chat activity's reminder to the
 * stored date plus the time and shows it in the footer. Case 1 fills a time field and a question's
 * answer, case 2 fills a date-time field converted between AppConstants formats, and any other
 * value writes the date and time into a text view unchanged. Cases 0, 2 and default build the time
 * without padding, while case 1 pads to two digits.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.databinding.ActionChatListBinding;
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;
import com.talvatec.data.QuestionModel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerCallback implements TimePickerDialog.OnTimeSetListener {
    public final int caseIndex;
    public final Object data;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it, so it can hold the
     * chat activity in case 0 and a text widget in the other cases.
     */
    public final KeyEvent.Callback view;

    /**
     * Callers pass the index themselves; the String and AppCompatEditText constructor below fixes
     * it at 2.
     */
    public TimePickerCallback(KeyEvent.Callback callback, Object obj, int i) {
        this.caseIndex = i;
        this.view = callback;
        this.data = obj;
    }

    public TimePickerCallback(String str, AppCompatEditText appCompatEditText) {
        this.caseIndex = 2;
        this.data = str;
        this.view = appCompatEditText;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        switch (this.caseIndex) {
            case 0:
                ActionChatListActivity actionChatListActivity = (ActionChatListActivity) this.view;
                String str = (String) this.data;
                Intrinsics.checkNotNullParameter(actionChatListActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$dateUpdated");
                // Values are not padded: 9 h 5 min gives "9:5:00".
                String str2 = i + ":" + i2 + ":" + "00";
                // The reminder is stored on the activity first and read back for the footer
                // binding, so both hold the same text.
                actionChatListActivity.setReminderDate(str + " " + str2);
                ((ActionChatListBinding) actionChatListActivity.getBinding()).layoutActionFooter.setReminderDate(actionChatListActivity.getReminderDate());
                return;
            case 1:
                AppCompatEditText appCompatEditText = (AppCompatEditText) this.view;
                QuestionModel questionModel = (QuestionModel) this.data;
                Intrinsics.checkNotNullParameter(appCompatEditText, "$txtTime");
                Intrinsics.checkNotNullParameter(questionModel, "$queModel");
                // Pads both parts: 9 h 5 min gives "09:05".
                String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                Log.i("selectedTime", format);
                // The padded text is passed with the pattern HH:mm and AppConstants.timeFormat24
                // to AppUtils.convertDateFormat, and its result is what the field shows.
                appCompatEditText.setText(AppUtils.convertDateFormat(AppConstants.timeFormat24, "HH:mm", format));
                // The question's answer and detail are set only when the field is not empty;
                // otherwise they keep their earlier values.
                if (String.valueOf(appCompatEditText.getText()).length() != 0) {
                    questionModel.setAnswer(String.valueOf(appCompatEditText.getText()));
                    questionModel.setDetail(String.valueOf(appCompatEditText.getText()));
                }
                return;
            case 2:
                String str4 = (String) this.data;
                AppCompatEditText appCompatEditText2 = (AppCompatEditText) this.view;
                Intrinsics.checkNotNullParameter(str4, "$dateStr");
                Intrinsics.checkNotNullParameter(appCompatEditText2, "$editText");
                String str5 = i + ":" + i2 + ":" + "00";
                // The date string and the unpadded time are joined with a space before conversion.
                String str6 = str4 + " " + str5;
                // Converted with AppConstants.dateTimeFormatIso and dateTimeFormatYy; only the
                // converted text reaches the field.
                appCompatEditText2.setText(AppUtils.convertDateFormat(AppConstants.dateTimeFormatIso, AppConstants.dateTimeFormatYy, str6));
                if (String.valueOf(appCompatEditText2.getText()).length() != 0) {
                    // the text is read here but not used
                    String.valueOf(appCompatEditText2.getText());
                }
                return;
            default:
                // Cast to AppCompatTextView but used as a plain TextView.
                TextView textView = (AppCompatTextView) this.view;
                String str7 = (String) this.data;
                Intrinsics.checkNotNullParameter(textView, "$editText");
                Intrinsics.checkNotNullParameter(str7, "$dateupdated");
                String str8 = i + ":" + i2 + ":" + "00";
                // Written as is: the stored date followed by, for example, " 9:5:00".
                textView.setText(str7 + " " + str8);
                return;
        }
    }
}
