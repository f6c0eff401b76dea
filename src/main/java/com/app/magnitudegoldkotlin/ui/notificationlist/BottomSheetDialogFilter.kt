/*
 * Presents a filter form for the notification list as a DialogFragment that edits a
 * NotificationListRequestModel and then asks its NotificationListActivity to reload. The caller
 * must assign mContext and notificationReqModel before the view is created, because onCreateView
 * copies the model into the radio buttons, check boxes, date fields and selection counts. Tapping
 * the apply button reads the controls back into the model and hands it to the activity. It then
 * checks the date range and, if the range is valid, resets paging, toggles the clear-filter
 * control and calls loadNotifications. Two result launchers take chosen activity and user ids from
 * selection screens, and the clear button resets both form and model after confirmation.
 */
package com.app.magnitudegoldkotlin.ui.notificationlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.talvatec.R
import com.talvatec.data.NotificationListRequestModel
import app.databinding.FormBinding
import app.question.callbacks.OptionViewBinder
import com.google.gson.Gson
import com.talvatec.data.ActivityModel
import com.talvatec.data.UserModel
import app.constants.AppConstants
import app.constants.AppUtils
import java.util.Objects

/**
 * Implements Parcelable with an empty parcel and a creator that returns a fresh instance, so an
 * instance rebuilt from a parcel carries none of the lateinit state below. The fragment is also
 * its own click and checked-change listener for every control wired in onCreateView.
 */
class BottomSheetDialogFilter :
    DialogFragment(),
    View.OnClickListener,
    Parcelable,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Owning activity, which must be assigned before onCreateView. It supplies resources, starts
     * the selection screens and the date picker, receives the model, and runs the reload.
     */
    lateinit var mContext: NotificationListActivity

    /**
     * Assigned in onCreateView. Every listener below reads it, so none of them may run before the
     * view exists.
     */
    lateinit var mBinding: FormBinding


    /**
     * Filter state edited by this form. The id fields hold comma-separated id lists, where "" or
     * "0" are treated as no selection. Dates are stored in dateTimeFormatIso and shown in
     * dateTimeFormatAmPm.
     */
    lateinit var notificationReqModel: NotificationListRequestModel
    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it is created, as AndroidX requires. Handles the result of the activity
     * selection screen.
     */
    private val activitiesLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK result is handled. Its data is asserted non-null, so an OK
                // result without an intent would throw.
                if (result.data!!.hasExtra(AppConstants.SELECTED_ACTIVITYID)) {
                    // The extra is JSON that Gson parses into ActivityModel. Only its activityIds
                    // string is kept, and it replaces the previous selection.
                    notificationReqModel.activityIds = Gson().fromJson(result.data!!.getStringExtra(AppConstants.SELECTED_ACTIVITYID), ActivityModel::class.java).activityIds
                    var textSelected = ""
                    // Count label: "" or "0" leaves the label empty. "4,9,15" splits into 3 parts
                    // and shows total_selected with "3". A single id such as "4" shows "1".
                    if (notificationReqModel.activityIds != "" && notificationReqModel.activityIds != "0") {
                        if (notificationReqModel.activityIds.contains(",")) {
                            val selectedData = notificationReqModel.activityIds.split(",").toTypedArray()
                            textSelected = mContext.resources
                                .getString(
                                    R.string.total_selected,
                                    selectedData.size.toString(),
                                )
                        } else {
                            textSelected = mContext.resources.getString(R.string.total_selected, "1")
                        }
                    }
                    // Written even when empty, so a cleared selection also clears the old count.
                    mBinding.textView1.text = textSelected
                }
            }
        }
    /**
     * Same flow as activitiesLauncher, but for the user selection screen; its count goes to
     * textView2.
     */
    private val usersLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Proceeds only when the extra is present. If it is absent, userIds and the label
                // stay unchanged.
                if (result.data!!.getStringExtra(AppConstants.SELECTED_ACTIVITYID_ESTABLISHMENT) != null) {
                    // appUserIds goes through Objects.requireNonNull, which throws
                    // NullPointerException if the parsed model has no ids. It is then converted
                    // with toString into the stored string.
                    notificationReqModel.userIds =
                        Objects
                            .requireNonNull(Gson().fromJson(result.data!!.getStringExtra(AppConstants.SELECTED_ACTIVITYID_ESTABLISHMENT), UserModel::class.java).appUserIds)
                            .toString()
                    var textSelected = ""
                    // Same counting as for activities: "3,8" gives "2", "3" gives "1", and "" or
                    // "0" gives an empty label.
                    if (notificationReqModel.userIds != "" && notificationReqModel.userIds != "0") {
                        if (notificationReqModel.userIds.contains(",")) {
                            val selectedData = notificationReqModel.userIds.split(",").toTypedArray()
                            textSelected = mContext.resources
                                .getString(
                                    R.string.total_selected,
                                    selectedData.size.toString(),
                                )
                        } else {
                            textSelected = mContext.resources.getString(R.string.total_selected, "1")
                        }
                    }
                    mBinding.textView2.text = textSelected
                }
            }
        }

    /**
     * Makes checkBox2 to checkBox5 act as a single choice: when one becomes checked, the other
     * three are unchecked. Those unchecks re-enter this method with isChecked false, which does
     * nothing, so the calls do not loop. It also sets usersView visibility: shown for checkBox2,
     * checkBox3 and checkBox5, hidden for checkBox4.
     */
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        if (buttonView == mBinding.checkBox2) {
            if (isChecked) {
                mBinding.checkBox3.isChecked = false
                mBinding.checkBox4.isChecked = false
                mBinding.checkBox5.isChecked = false
                mBinding.usersView.visibility = View.VISIBLE
            }
        } else if (buttonView == mBinding.checkBox3) {
            if (isChecked) {
                mBinding.checkBox2.isChecked = false
                mBinding.checkBox4.isChecked = false
                mBinding.checkBox5.isChecked = false
                mBinding.usersView.visibility = View.VISIBLE
            }
        } else if (buttonView == mBinding.checkBox4) {
            if (isChecked) {
                mBinding.checkBox2.isChecked = false
                mBinding.checkBox3.isChecked = false
                mBinding.checkBox5.isChecked = false
                // Hiding usersView only changes visibility; userIds keeps whatever was selected
                // earlier.
                mBinding.usersView.visibility = View.GONE
            }
        } else if (buttonView == mBinding.checkBox5) {
            if (isChecked) {
                mBinding.checkBox2.isChecked = false
                mBinding.checkBox3.isChecked = false
                mBinding.checkBox4.isChecked = false
                mBinding.usersView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Dispatches every click wired in onCreateView by comparing the clicked view with each bound
     * control.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.imageView) {
            dialog!!.dismiss()
        } else if (v == mBinding.primaryButton) {
            // Read status: radioButton1 to radioButton3 map to "", "1" and "0". If none is
            // checked, isRead keeps its previous value, and the same holds for the next two
            // chains.
            if (mBinding.radioButton1.isChecked) {
                notificationReqModel.isRead = ""
            } else if (mBinding.radioButton2.isChecked) {
                notificationReqModel.isRead = "1"
            } else if (mBinding.radioButton3.isChecked) {
                notificationReqModel.isRead = "0"
            }
            // Form status: radioButton4 clears it, while radioButton5 and radioButton6 set the
            // resolved and unresolved labels.
            if (mBinding.radioButton4.isChecked) {
                notificationReqModel.formStatus = ""
            } else if (mBinding.radioButton5.isChecked) {
                notificationReqModel.formStatus = AppConstants.resolvedStatusLabel
            } else if (mBinding.radioButton6.isChecked) {
                notificationReqModel.formStatus = AppConstants.unresolvedStatusLabel
            }

            // Type is tested in the order checkBox2, 4, 5, 3. Because onCheckedChanged keeps only
            // one of them checked, this order matters only if several are checked at once.
            if (mBinding.checkBox2.isChecked) {
                notificationReqModel.type = ""
            } else if (mBinding.checkBox4.isChecked) {
                notificationReqModel.type = AppConstants.inLabel
            } else if (mBinding.checkBox5.isChecked) {
                notificationReqModel.type = AppConstants.outLabel
            } else if (mBinding.checkBox3.isChecked) {
                notificationReqModel.type = AppConstants.chatLabel
            }

            notificationReqModel.isFlag = mBinding.checkBox1.isChecked
            // Saved so that an invalid date range can restore these values after the model has
            // been overwritten below.
            val previousFromDate = notificationReqModel.fromDate
            val previousToDate = notificationReqModel.toDate
            // Converts the shown AM/PM text to the ISO format, or clears the date when the field
            // is empty.
            if (!mBinding.tvFromDateValue.text.toString().isEmpty()) {
                notificationReqModel.fromDate =
                    AppUtils.convertDateFormat(
                        AppConstants.dateTimeFormatAmPm,
                        AppConstants.dateTimeFormatIso,
                        mBinding.tvFromDateValue.text
                            .toString(),
                    )
            } else {
                notificationReqModel.fromDate = ""
            }
            if (!mBinding.tvEndDateValue.text.toString().isEmpty()) {
                notificationReqModel.toDate =
                    AppUtils.convertDateFormat(
                        AppConstants.dateTimeFormatAmPm,
                        AppConstants.dateTimeFormatIso,
                        mBinding.tvEndDateValue.text
                            .toString(),
                    )
            } else {
                notificationReqModel.toDate = ""
            }
            // The model is handed to the activity before the date check. An early return below
            // restores the previous date values and skips the reload.
            mContext.notificationReqModel = notificationReqModel
            // Recomputed from the trimmed field text. These local values drive validation and
            // become the final stored dates.
            val fromDate =
                if (!TextUtils.isEmpty(mBinding.tvFromDateValue.text)) {
                    AppUtils.convertDateFormat(
                        AppConstants.dateTimeFormatAmPm,
                        AppConstants.dateTimeFormatIso,
                        mBinding.tvFromDateValue.text.toString().trim(),
                    )
                } else {
                    ""
                }
            val toDate =
                if (!TextUtils.isEmpty(mBinding.tvEndDateValue.text)) {
                    AppUtils.convertDateFormat(
                        AppConstants.dateTimeFormatAmPm,
                        AppConstants.dateTimeFormatIso,
                        mBinding.tvEndDateValue.text.toString().trim(),
                    )
                } else {
                    ""
                }
            // An invalid date range shows an alert and keeps the sheet open
            run applyFilter@{
                // A start later than the end is rejected, e.g. a 10:00 PM start with a 9:00 PM end
                // on the same day. Equal times pass because after returns false. If exactly one
                // date is set, the else branch rejects it, and if both are empty the date filter
                // is cleared.
                if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                    if (AppUtils.parseDateWithTime(fromDate).after(AppUtils.parseDateWithTime(toDate))) {
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            requireActivity(),
                            null,
                            "",
                            "End datetime must be greater than Start datetime",
                            false,
                        )
                        // Only the dates are restored; the read, status, type and flag values
                        // written above stay changed in the model.
                        notificationReqModel.fromDate = previousFromDate
                        notificationReqModel.toDate = previousToDate
                        return@applyFilter
                    }
                } else if ((!TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate)) ||
                    (TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate))
                ) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        requireActivity(),
                        null,
                        "",
                        "Please select both start and endDate to apply date filter.",
                        false,
                    )
                    notificationReqModel.fromDate = previousFromDate
                    notificationReqModel.toDate = previousToDate
                    return@applyFilter
                }
                // Both empty stores empty strings; otherwise the validated ISO values are stored.
                if (fromDate == "" && toDate == "") {
                    notificationReqModel.fromDate = ""
                    notificationReqModel.toDate = ""
                } else {
                    notificationReqModel.fromDate = fromDate
                    notificationReqModel.toDate = toDate
                }
                // Restarts paging at the first page before the reload.
                mContext.page = 1
                mContext.isFirstLoad = false
                // Hides the clear-filter control only when every field holds the value the clear
                // button writes: empty strings, "0" for both id lists, and the flag off.
                if (mContext.getRequestModel().formStatus == "" &&
                    mContext.getRequestModel().isRead == "" &&
                    mContext.getRequestModel().type == "" &&
                    mContext.getRequestModel().activityIds == "0" &&
                    mContext.getRequestModel().userIds == "0" &&
                    mContext.getRequestModel().fromDate == "" &&
                    mContext.getRequestModel().toDate == "" &&
                    !mContext.getRequestModel().isFlag
                ) {
                    mContext
                        .binding
                        .contentInclude.clearFilter.setVisibility(
                            View.GONE,
                        )
                } else {
                    mContext
                        .binding
                        .contentInclude.clearFilter.setVisibility(
                            View.VISIBLE,
                        )
                }
                // Reloads with the updated model and then closes the dialog. When validation
                // fails, neither of these happens.
                mContext.loadNotifications()
                dialog!!.dismiss()
            }
        } else if (v == mBinding.cardView1) {
            // Passes the current activity ids to the selection screen; its result arrives in
            // activitiesLauncher.
            val intent = Intent(mContext, ActivityActivitiesSelection::class.java)
            intent.putExtra(AppConstants.activityIds, notificationReqModel.activityIds)
            activitiesLauncher.launch(intent)
        } else if (v == mBinding.usersView) {
            // Passes the current user ids under the staffIds key; the result arrives in
            // usersLauncher.
            val intent = Intent(mContext, ActivityUserSelection::class.java)
            intent.putExtra(AppConstants.staffIds, notificationReqModel.userIds)
            usersLauncher.launch(intent)
        } else if (v == mBinding.tvFromDateValue) {
            // The picker receives the text view itself, and apply later parses that view's text
            // with dateTimeFormatAmPm.
            AppUtils.showDateTimePicker(mBinding.tvFromDateValue, mContext)
        } else if (v == mBinding.tvEndDateValue) {
            AppUtils.showDateTimePicker(mBinding.tvEndDateValue, mContext)
        } else if (v == mBinding.secondaryButton) {
            // Asks for confirmation before clearing, and nothing changes until the callback below
            // runs.
            val title = mContext.resources.getString(R.string.str_confirmation)
            val message = mContext.resources.getString(R.string.msg_advancefilter_clearchanges)
            AppUtils.showAlert(
                AppConstants.digitTwo,
                mContext,
                object : OptionViewBinder {
                    // Called by showAlert with the alert's buttons. The reset runs only when the
                    // positive button is non-null and the negative button is null; any other
                    // combination has no effect.
                    override fun bindOptions(
                        view: View,
                        positiveButton: AppCompatTextView?,
                        negativeButton: AppCompatTextView?,
                    ) {
                        // Resets every filter once the user confirms
                        if (positiveButton != null && negativeButton == null) {
                            mBinding.radioButton1.isChecked = true
                            // Checking checkBox2 goes through onCheckedChanged, which unchecks the
                            // other type boxes and shows usersView.
                            mBinding.checkBox2.isChecked = true
                            mBinding.radioButton4.isChecked = true
                            mBinding.checkBox1.isChecked = false
                            // Registers this fragment again as the listener, the same one already
                            // set in onCreateView.
                            mBinding.checkBox2.setOnCheckedChangeListener(this@BottomSheetDialogFilter)
                            mBinding.checkBox3.setOnCheckedChangeListener(this@BottomSheetDialogFilter)
                            mBinding.checkBox4.setOnCheckedChangeListener(this@BottomSheetDialogFilter)
                            mBinding.checkBox5.setOnCheckedChangeListener(this@BottomSheetDialogFilter)
                            mBinding.tvFromDateValue.text = ""
                            mBinding.tvEndDateValue.text = ""
                            mBinding.textView2.text = ""
                            mBinding.textView1.text = ""
                            // The model fields get the values that the clear-filter check in apply
                            // treats as unset. The list is not reloaded until apply is tapped.
                            notificationReqModel.isRead = ""
                            notificationReqModel.formStatus = ""
                            notificationReqModel.type = ""
                            notificationReqModel.isFlag = false
                            notificationReqModel.fromDate = ""
                            notificationReqModel.toDate = ""
                            notificationReqModel.userIds = "0"
                            notificationReqModel.activityIds = "0"
                        }
                    }
                },
                title,
                message,
                false,
            )
        } else if (v == mBinding.checkBox2) {
            // A tap toggles a check box before this click handler runs. Forcing it back to checked
            // means tapping the selected type cannot leave no type selected.
            mBinding.checkBox2.isChecked = true
        } else if (v == mBinding.checkBox3) {
            mBinding.checkBox3.isChecked = true
        } else if (v == mBinding.checkBox4) {
            mBinding.checkBox4.isChecked = true
        } else if (v == mBinding.checkBox5) {
            mBinding.checkBox5.isChecked = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the dialog style here because setStyle must run before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogAnimation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is created here, so mBinding can be used only from this point on.
        mBinding =
            DataBindingUtil.inflate<FormBinding>(
                layoutInflater,
                R.layout.activity_advane_filter_notification,
                container,
                false,
            )

        mBinding.imageView.setOnClickListener(this)
        mBinding.primaryButton.setOnClickListener(this)
        mBinding.cardView1.setOnClickListener(this)
        mBinding.usersView.setOnClickListener(this)
        mBinding.tvFromDateValue.setOnClickListener(this)
        mBinding.tvEndDateValue.setOnClickListener(this)
        mBinding.secondaryButton.setOnClickListener(this)

        // The checked-change listeners are attached before the initial state is set below. Setting
        // a type box there therefore also runs onCheckedChanged and sets usersView visibility.
        mBinding.checkBox2.setOnCheckedChangeListener(this)
        mBinding.checkBox3.setOnCheckedChangeListener(this)
        mBinding.checkBox4.setOnCheckedChangeListener(this)
        mBinding.checkBox5.setOnCheckedChangeListener(this)
        mBinding.checkBox2.setOnClickListener(this)
        mBinding.checkBox3.setOnClickListener(this)
        mBinding.checkBox4.setOnClickListener(this)
        mBinding.checkBox5.setOnClickListener(this)

        // Restores the controls from the model. Any isRead other than "1" or "0", including "",
        // selects radioButton1.
        if (notificationReqModel.isRead == "1") {
            mBinding.radioButton2.isChecked = true
        } else if (notificationReqModel.isRead == "0") {
            mBinding.radioButton3.isChecked = true
        } else {
            mBinding.radioButton1.isChecked = true
        }

        // An empty formStatus, as written by apply and by the clear button, falls to the default
        // branch and selects radioButton4, the same as allLabel.
        if (notificationReqModel.formStatus == AppConstants.allLabel) {
            mBinding.radioButton4.isChecked = true
        } else if (notificationReqModel.formStatus == AppConstants.resolvedStatusLabel) {
            mBinding.radioButton5.isChecked = true
        } else if (notificationReqModel.formStatus == AppConstants.unresolvedStatusLabel) {
            mBinding.radioButton6.isChecked = true
        } else {
            mBinding.radioButton4.isChecked = true
        }

        // Likewise, an empty type falls to the default branch and checks checkBox2.
        if (notificationReqModel.type == AppConstants.allCapsLabel) {
            mBinding.checkBox2.isChecked = true
        } else if (notificationReqModel.type == AppConstants.inLabel) {
            mBinding.checkBox4.isChecked = true
        } else if (notificationReqModel.type == AppConstants.outLabel) {
            mBinding.checkBox5.isChecked = true
        } else if (notificationReqModel.type == AppConstants.chatLabel) {
            mBinding.checkBox3.isChecked = true
        } else {
            mBinding.checkBox2.isChecked = true
        }

        mBinding.checkBox1.isChecked = notificationReqModel.isFlag

        // Stored ISO dates are converted back to the AM/PM format for display, and an empty date
        // stays empty.
        if (notificationReqModel.fromDate == "") {
            mBinding.tvFromDateValue.text = notificationReqModel.fromDate
        } else {
            mBinding.tvFromDateValue.text =
                AppUtils.convertDateFormat(
                    AppConstants.dateTimeFormatIso,
                    AppConstants.dateTimeFormatAmPm,
                    notificationReqModel.fromDate,
                )
        }

        if (notificationReqModel.toDate == "") {
            mBinding.tvEndDateValue.text = notificationReqModel.toDate
        } else {
            mBinding.tvEndDateValue.text =
                AppUtils.convertDateFormat(
                    AppConstants.dateTimeFormatIso,
                    AppConstants.dateTimeFormatAmPm,
                    notificationReqModel.toDate,
                )
        }

        // Same count rules as the launchers: "" or "0" shows nothing, otherwise the label shows
        // the number of comma-separated ids.
        if (notificationReqModel.activityIds != "" && notificationReqModel.activityIds != "0") {
            if (notificationReqModel.activityIds.contains(",")) {
                val selectedData = notificationReqModel.activityIds.split(",")
                mBinding.textView1.text =
                    resources.getString(
                        R.string.total_selected,
                        selectedData.size.toString(),
                    )
            } else {
                mBinding.textView1.text = resources.getString(R.string.total_selected, "1")
            }
        } else {
            mBinding.textView1.text = ""
        }
        if (notificationReqModel.userIds != "" && notificationReqModel.userIds != "0") {
            if (notificationReqModel.userIds.contains(",")) {
                val selectedData = notificationReqModel.userIds.split(",")
                mBinding.textView2.text =
                    resources.getString(
                        R.string.total_selected,
                        selectedData.size.toString(),
                    )
            } else {
                mBinding.textView2.text = resources.getString(R.string.total_selected, "1")
            }
        } else {
            mBinding.textView2.text = ""
        }
        return mBinding.root
    }

    /**
     * No file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes nothing, so no state survives parceling.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
    }

    /**
     * Returns a new instance with nothing set; mContext and notificationReqModel must be assigned
     * again before its view is created.
     */
    class ParcelCreator : Parcelable.Creator<BottomSheetDialogFilter> {
        override fun createFromParcel(parcel: Parcel): BottomSheetDialogFilter = BottomSheetDialogFilter()

        override fun newArray(size: Int): Array<BottomSheetDialogFilter?> = arrayOfNulls(size)
    }

    /**
     * Exposed as a static CREATOR field, which the Parcelable mechanism looks up by that name.
     */
    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
