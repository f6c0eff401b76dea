/*
 * Shows a full-screen dialog where the user edits a copy of the feedback list's advanced filter
 * and then applies it back to the owning FeedbackFragment. onCreateView binds the copy to the
 * layout, restores every control from its fields and wires all listeners. After that, radio, check
 * box and click handlers write each change straight into the copy. Picker screens are opened with
 * the copy serialized to JSON, and their results come back through the launchers registered at
 * construction. Apply checks the date range, fills in the dates and hands the copy to
 * feedbackFragment; Reset only clears the copy and the controls, and nothing reaches the list
 * until Apply.
 */
package app.feedback

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.activity.o
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.activitylist.CheckedChangeListener
import app.capture.host.ResultHandler
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.AdvanceFilterBinding
import app.question.callbacks.OptionViewBinder
import com.app.magnitudegoldkotlin.ui.CommonActivity
import com.app.magnitudegoldkotlin.ui.establishmentuser.EstablishmentUserActivity
import com.app.magnitudegoldkotlin.ui.establishstatus.EstablishmentStatusFilterActivity
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.app.magnitudegoldkotlin.ui.template.TemplateActivity
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.Model_AdvanceFilter

/**
 * The dialog is its own click, radio-group and compound-button listener, so the shared onClick and
 * the two onCheckedChanged overloads tell sources apart by view identity or group id.
 * initialFilter and feedbackFragment are constructor arguments, so this fragment is meant to be
 * created directly by its owner.
 */
class AdvanceFilterDialogFragment(private var initialFilter: Model_AdvanceFilter?, var feedbackFragment: FeedbackFragment) : DialogFragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    private lateinit var mBinding: AdvanceFilterBinding
    /**
     * Built by a Gson round trip: initialFilter is written to JSON and parsed into a new object.
     * Edits made in this dialog therefore do not reach initialFilter, and the caller sees them
     * only when Apply assigns this object to feedbackFragment.modelAdvanceFilter.
     */
    @JvmField
    var advanceFilter: Model_AdvanceFilter = Gson().fromJson(Gson().toJson(initialFilter), Model_AdvanceFilter::class.java)

    /**
     * Every launcher is registered in a property initializer, so registration happens while the
     * fragment is being constructed. AndroidX requires registerForActivityResult to be called
     * before the fragment reaches the started state. Moving these calls into a click handler would
     * throw.
     */
    private val templateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActionResultCallback(this, 0)
    )

    /**
     * Reads the lateinit binding, so any call before onCreateView has assigned mBinding throws
     * UninitializedPropertyAccessException.
     */
    fun getBinding(): AdvanceFilterBinding {
        return mBinding
    }


    /**
     * Result callback for the establishment-user picker started from onClick.
     */
    private val establishmentUserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FilterResultCallback(this, 0)
    )

    /**
     * Result callback for the establishment picker (CommonActivity). It is the only launcher here
     * whose handler is built from ResultHandler, with 6 and this fragment as arguments.
     */
    private val establishmentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultHandler(6, this)
    )

    private val establishmentStatusLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActionResultCallback(this, 1)
    )

    /**
     * A public JVM field, unlike the other launchers, so code that holds this fragment can launch
     * through it. onClick in this class never launches it.
     */
    @JvmField
    val questionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FilterResultCallback(this, 1)
    )

    /**
     * Refreshes the three selection labels and the question count from the working filter. The
     * value "0" in an ID field means nothing is picked, so that label is blanked and a leftover
     * name is not shown. When selectedFormQuestions is 3, for example, the label reads "3 Selected
     * Question(s)"; when it is 0 or less the label is empty.
     */
    fun updateFilterLabels() {
        if (advanceFilter?.establishmentID.equals("0")) {
            getBinding().establishmentNameTv.text = ""
        } else {
            getBinding().establishmentNameTv.text = advanceFilter?.establishmentName
        }
        if (advanceFilter?.establishmentUserID.equals("0")) {
            getBinding().establishmentUserNameTv.text = ""
        } else {
            getBinding().establishmentUserNameTv.text = advanceFilter?.establishmentUserName
        }
        if (advanceFilter?.establishmentUserStatusID.equals("0")) {
            getBinding().establishmentUserStatusTv.text = ""
        } else {
            getBinding().establishmentUserStatusTv.text = advanceFilter?.establishmentUserStatusName
        }
        // The !! throws when the working filter or its question count is null, so
        // selectedFormQuestions must always be set.
        if (advanceFilter?.selectedFormQuestions!! > 0) {
            getBinding().selectedQuestionsTv.text = advanceFilter?.selectedFormQuestions.toString() + " Selected Question(s)"
        } else {
            getBinding().selectedQuestionsTv.text = ""
        }
    }

    /**
     * Fills the two date fields by converting from the ISO format to the short-year display
     * format. A non-empty startDate or endDate is used first; otherwise tempStartDate or
     * tempEndDate is shown, so a field can display a date even when no date filter is stored.
     */
    fun updateDateLabels() {
        if ((advanceFilter!!.startDate).length > 0) {
            getBinding().tvFromDateValue.setText(AppUtils.convertDateFormat(AppConstants.DATE_TIME_FORMAT_ISO, AppConstants.DATE_TIME_FORMAT_SHORT_YEAR, advanceFilter!!.startDate))
        } else {
            getBinding().tvFromDateValue.setText(AppUtils.convertDateFormat(AppConstants.DATE_TIME_FORMAT_ISO, AppConstants.DATE_TIME_FORMAT_SHORT_YEAR, advanceFilter!!.tempStartDate))
        }

        if ((advanceFilter!!.endDate).length > 0) {
            getBinding().tvEndDateValue.setText(AppUtils.convertDateFormat(AppConstants.DATE_TIME_FORMAT_ISO, AppConstants.DATE_TIME_FORMAT_SHORT_YEAR, advanceFilter!!.endDate))
        } else {
            getBinding().tvEndDateValue.setText(AppUtils.convertDateFormat(AppConstants.DATE_TIME_FORMAT_ISO, AppConstants.DATE_TIME_FORMAT_SHORT_YEAR, advanceFilter!!.tempEndDate))
        }
    }

    /**
     * Maps the checked radio button of each of the three groups to a filter string. An id that no
     * branch lists leaves the field unchanged. That includes the -1 that RadioGroup.clearCheck
     * reports, which is why Reset assigns the fields itself after clearing the groups. For the
     * read/unread group, "All" is stored as an empty string, not as a label.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkId: Int) {
        when (radioGroup!!.id) {
            R.id.advanceFilterRadioGroupStatus -> when (checkId) {
                R.id.advanceFilteRadioPositive -> advanceFilter!!.topformStatus = AppConstants.positiveStatusLabel
                R.id.advanceFilteRadioNeutral -> advanceFilter!!.topformStatus = AppConstants.neutralLabel
                R.id.advanceFilteRadioNegative -> advanceFilter!!.topformStatus = AppConstants.negativeStatusLabel
            }
            R.id.formStatusSelection -> when (checkId) {
                R.id.advanceSearchStatusAllBtn -> advanceFilter!!.status = AppConstants.allLabel
                R.id.advanceSearchStatusResolvedBtn -> advanceFilter!!.status = AppConstants.resolvedStatusLabel
                R.id.advanceStatusUnresolvedBtn -> advanceFilter!!.status = AppConstants.unresolvedStatusLabel
            }
            R.id.advanceFilteRadioGroupReadUnread -> when (checkId) {
                R.id.readUnreadAllBtn -> advanceFilter!!.readUnreadFilter = ""
                R.id.readUnreadReadBtn -> advanceFilter!!.readUnreadFilter = AppConstants.readLabel
                R.id.readUnreadUnreadBtn -> advanceFilter!!.readUnreadFilter = AppConstants.unreadLabel
            }
            else -> {
            }
        }
    }

    /**
     * Each branch compares the clicked view by reference with the view cached for one id. The
     * views compared here must be the same instances that onCreateView registered through the
     * binding, and the first branch that matches handles the click.
     */
    override fun onClick(view: View?) {
        if (view === findCachedView(R.id.commonHeaderCancelIv)) {
            dialog!!.dismiss()
        } else if (view === findCachedView(R.id.formStatusHeaderView)) {
            // The two section headers work as collapse toggles: a visible container is hidden and
            // gets the up arrow, and a hidden one is shown and gets the down arrow.
            if (getBinding().formStatusContainer.visibility == View.VISIBLE) {
                getBinding().formStatusArrowIv.setImageResource(R.drawable.sel_btn_upwhite)
                getBinding().formStatusContainer.visibility = View.GONE
            } else {
                getBinding().formStatusArrowIv.setImageResource(R.drawable.sel_btn_downwhite)
                getBinding().formStatusContainer.visibility = View.VISIBLE
            }
        } else if (view === findCachedView(R.id.formChatHeaderView)) {
            if (getBinding().formChatContainer.visibility == View.VISIBLE) {
                getBinding().formChatArrowIv.setImageResource(R.drawable.sel_btn_upwhite)
                getBinding().formChatContainer.visibility = View.GONE
            } else {
                getBinding().formChatArrowIv.setImageResource(R.drawable.sel_btn_downwhite)
                getBinding().formChatContainer.visibility = View.VISIBLE
            }
        }
        else if (view === findCachedView(R.id.fromChatView)) {
            val i = Intent(activity, TemplateActivity::class.java)
            // The current working filter, including unapplied edits, is serialized and passed to
            // the template picker together with the module key. The picker's result comes back
            // through templateLauncher.
            var advanceFilterModelFullData = Gson().toJson(advanceFilter)

            i.putExtra(AppConstants.advancedFilterModelDataKey, advanceFilterModelFullData)
            i.putExtra(AppConstants.intentModuleName,AppConstants.advancedFilterPageKey)
            templateLauncher.launch(i)
            requireActivity().overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right)
        }
        else if (view === findCachedView(R.id.fromQuestionView)) {
            var from = o.G(requireActivity(), AppConstants.PageType.OUT.value)
            var to = o.G(requireActivity(), AppConstants.PageType.IN.value)

            // Both labels fall back to local string resources when the lookup returns empty, so
            // the menu items always have a prefix.
            if (TextUtils.isEmpty(from)) {
                from = resources.getString(R.string.dashboard_capture)
            }
            if (TextUtils.isEmpty(to)) {
                to = resources.getString(R.string.feedback)
            }

            // The activity ID is read from preferences with a default of 0 and cast to Int. The !!
            // on the model it looks up throws when no model is returned for that ID.
            val activityId = AppUtils.getPreference(activity, AppConstants.activityIdKey, 0) as Int
            var activityModel = com.microsoft.identity.common.java.util.h_2.i0(activityId)
            val items: Array<CharSequence>
            // Sales activities get two menu items, the "from" and the "to" question sets. Every
            // other type gets only the "to" item, so item indexes mean different things depending
            // on the activity type. FormTypeDialogListener receives the items array and the "from"
            // label so it can tell the choices apart.
            if(activityModel!!.activityType.equals( AppConstants.salesLabel)){
                items = arrayOf(from + " " + getString(R.string.form_question), to + " " + getString(R.string.form_question))
            }
            else
            {
                items = arrayOf(to + " " + getString(R.string.form_question))
            }
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
            builder.setNegativeButton(requireActivity().getResources().getString(R.string.common_cancel),
                DialogInterface.OnClickListener { arg0, arg1 ->
                    arg0.dismiss()
                })

            builder.setItems(items, FormTypeDialogListener(items, from,this))
            val alert: AlertDialog = builder.create()
            alert.show()
        }
        else if (view === findCachedView(R.id.filterEstablishmentConstraintLayout)) {

            val intent = Intent(activity, CommonActivity::class.java)
            var advanceFilterModelFullData = Gson().toJson(advanceFilter)

            intent.putExtra(AppConstants.advancedFilterModelDataKey, advanceFilterModelFullData)
            intent.putExtra(AppConstants.intentModuleName,AppConstants.advancedFilterPageKey)
            establishmentLauncher.launch(intent)
            requireActivity().overridePendingTransition(
                R.anim.push_in_from_left, R.anim.push_out_to_right)
        } else if (view === findCachedView(R.id.filterEstablishmentUserConstraintLayout)) {

            val intent = Intent(activity, EstablishmentUserActivity::class.java)
            var advanceFilterModelFullData = Gson().toJson(advanceFilter)
            intent.putExtra(AppConstants.advancedFilterModelDataKey, advanceFilterModelFullData)
            intent.putExtra(AppConstants.intentModuleName,AppConstants.advancedFilterPageKey)
            establishmentUserLauncher.launch(intent)
            requireActivity().overridePendingTransition(
                R.anim.push_in_from_left, R.anim.push_out_to_right)
        }
        else if (view === findCachedView(R.id.filterEstablishmentUserConstraintLayoutStatus)) {
            val intent = Intent(activity, EstablishmentStatusFilterActivity::class.java)

            var advanceFilterModelFullData = Gson().toJson(advanceFilter)
            intent.putExtra(AppConstants.advancedFilterModelDataKey, advanceFilterModelFullData)
            // The status picker also receives the currently chosen establishmentID, which is "0"
            // when no establishment is selected.
            intent.putExtra(AppConstants.intentEstablishId,advanceFilter!!.establishmentID)
            intent.putExtra(AppConstants.intentModuleName,AppConstants.advancedFilterPageKey)
            establishmentStatusLauncher.launch(intent)
            requireActivity().overridePendingTransition(
                R.anim.push_in_from_left, R.anim.push_out_to_right)
        }
        else if (view === findCachedView(R.id.tvFromDateValue)) {
            // The picker is given the date field itself; Apply later reads that field's text, not
            // startDate or endDate.
            AppUtils.showDatePickerDialog(requireActivity(), findCachedView(R.id.tvFromDateValue) as AppCompatEditText)
        } else if (view === findCachedView(R.id.tvEndDateValue)) {
            AppUtils.showDatePickerDialog(requireActivity(), findCachedView(R.id.tvEndDateValue) as AppCompatEditText)
        } else if (view === findCachedView(R.id.advancesearch_btnApply)) {
            // Only the first compare mode (equal to) touches pIId. A non-empty first value sets it
            // to PI_FIRST_ID, and an empty one sets it to 0. With the other two spinner positions,
            // pIId keeps whatever value it already had.
            if (getBinding().compareSpinner.selectedItemPosition == 0) {
                var quantity1Val = getBinding().compareValue1Et.text
                if(quantity1Val!!.isNotEmpty())
                advanceFilter!!.pIId = AppConstants.PI_FIRST_ID
            }
            if (getBinding().compareSpinner.selectedItemPosition == 0) {
                var quantity1Val = getBinding().compareValue1Et.text
                if (quantity1Val!!.isEmpty())
                advanceFilter!!.pIId = 0
            }
            var startDate = ""
            var endDate = ""

            // A blank date field leaves its string empty. Otherwise the displayed short format is
            // converted to the short ISO format and trimmed, and both results feed the validation
            // below.
            if (!TextUtils.isEmpty(getBinding().tvFromDateValue.text)) {
                startDate = AppUtils.convertDateFormat(
                    AppConstants.dateTimeFormatShort,
                    AppConstants.dateTimeFormatShortIso,
                    getBinding().tvFromDateValue.text.toString().trim()).toString()
            }

            if (!TextUtils.isEmpty(getBinding().tvEndDateValue.text)) {
                endDate = AppUtils.convertDateFormat(
                    AppConstants.dateTimeFormatShort,
                    AppConstants.dateTimeFormatShortIso,
                    getBinding().tvEndDateValue.text.toString().trim()).toString()
            }

            // the dialog stays open when a date check shows an alert
            run {
                // When both dates are present they are parsed and compared. Only a start strictly
                // after the end is rejected, so equal start and end times pass.
                if(!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                    var startDateTime = AppUtils.parseDateWithTime(startDate)
                    var endDateTime = AppUtils.parseDateWithTime(endDate)

                    if (startDateTime.after(endDateTime)) {
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            requireActivity(),
                            null,
                            "",
                            "End datetime must be greater than Start datetime",
                            false
                        )
                        // Returning from onClick skips the hand-off and dismiss below, so
                        // feedbackFragment keeps its previous filter and the dialog stays open.
                        return
                    }
                }else if(!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate) || TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        requireActivity(),
                        null,
                        "",
                        "Please select both start and endDate to apply date filter.",
                        false
                    )
                    return
                }

                // With neither date, both stored dates are cleared. Otherwise the literal "20" is
                // put in front of each converted string before it is stored, so the stored values
                // never equal the field text directly.
                if(startDate == "" && endDate == ""){
                    advanceFilter!!.startDate = ""
                    advanceFilter!!.endDate = ""
                }else{
                    advanceFilter!!.startDate ="20"+startDate
                    advanceFilter!!.endDate = "20"+endDate
                }

                // The working object itself is handed over, not a copy, so the list fragment and
                // this dialog share it from here on. The filter is assigned before refreshData and
                // loadSortLabel run, so both see the new values.
                feedbackFragment.modelAdvanceFilter = advanceFilter
                feedbackFragment.refreshData()
                feedbackFragment.loadSortLabel()
            }
            // Reached only when neither date check returned early, so a rejected range keeps the
            // dialog open and leaves the list unchanged.
            dismiss()
        }
        else if (view === findCachedView(R.id.commonHeaderResetBtn)) {
            // Asks for confirmation before clearing. The reset body runs only when the alert binds
            // the first option view and no second one. Nothing is applied or dismissed here, so
            // the list still uses its old filter until Apply is pressed.
            AppUtils.showAlert(
                AppConstants.digitTwo,
                requireActivity(),
                object : OptionViewBinder {
                    override fun bindOptions(view: View, optionAppCompatTextView1: AppCompatTextView?,optionAppCompatTextView2: AppCompatTextView?) :Unit{
                        if (optionAppCompatTextView1 != null && optionAppCompatTextView2 == null) {
                            // clearCheck fires onCheckedChanged with -1, which no branch handles.
                            // The explicit assignments that follow are what actually reset
                            // topformStatus, status and readUnreadFilter.
                            getBinding().advanceFilterRadioGroupStatus.clearCheck()
                            getBinding().formStatusSelection.clearCheck()
                            getBinding().advanceFilteRadioGroupReadUnread.clearCheck()
                            advanceFilter!!.topformStatus = ""

                            advanceFilter!!.status = AppConstants.allLabel
                            advanceFilter!!.readUnreadFilter = ""
                            // Turning the switch off runs its CheckedChangeListener when one was
                            // attached in onCreateView. The out text and the "false" value are
                            // then set directly here, so they hold for customer activities too,
                            // where no listener is attached.
                            getBinding().formTypeSwitch.isChecked = false
                            advanceFilter!!.pIFormTypeValue = "false"
                            getBinding().formTypeSwitch.text = getString(R.string.common_out)
                            advanceFilter!!.pIId = 0

                            // The labels are blanked directly, and the IDs are set back to "0",
                            // the value updateFilterLabels treats as nothing selected.
                            getBinding().establishmentNameTv.text = ""
                            getBinding().establishmentUserNameTv.text = ""
                            getBinding().establishmentUserStatusTv.text = ""
                            advanceFilter!!.establishmentID = "0"
                            advanceFilter!!.establishmentName = ""
                            advanceFilter!!.establishmentUserName = ""
                            advanceFilter!!.establishmentUserID = "0"
                            advanceFilter!!.establishmentUserStatusID = "0"

                            getBinding().compareSpinner.setSelection(0)
                            getBinding().compareValue1Et.setText("")
                            getBinding().compareValue2Et.setText("")
                            advanceFilter!!.compareValue1 = ""
                            advanceFilter!!.compareValue2 = ""

                            // Clearing both dates and then calling updateDateLabels makes the date
                            // fields show tempStartDate and tempEndDate, not empty text.
                            advanceFilter!!.startDate = ""
                            advanceFilter!!.endDate = ""
                            updateDateLabels()

                            advanceFilter!!.responseType=""
                            advanceFilter!!.isresponse = false
                            // Unchecking each box also fires this dialog's compound-button
                            // listener, which writes the same false value. Unchecking
                            // pendingCheckBox there also clears responseType.
                            getBinding().pendingCheckBox.isChecked = false
                            getBinding().recursionCheckBox.isChecked = false
                            advanceFilter!!.isRecursion = false
                            getBinding().resendCheckBox.isChecked = false
                            advanceFilter!!.isResend = false
                            getBinding().transferCheckBox.isChecked = false
                            advanceFilter!!.isTransfer = false
                            getBinding().flagCheckBox.isChecked = false
                            advanceFilter!!.isFlag = false
                            getBinding().fromActivityCheckBox.isChecked = false
                            advanceFilter!!.isFromActivity = false

                            advanceFilter!!.formQuestions=""
                            advanceFilter!!.selectedFormQuestions=0

                            advanceFilter!!.formType="All"

                        }
                    }
                },
                "",
                resources.getString(R.string.msg_advancefilter_clearchanges),
                false
            )
        }
    }

    /**
     * setStyle has to run before the dialog is created, which is why it is called here and not in
     * onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogAnimation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The layout is inflated with the working filter bound as its variable, so bound fields
        // show the values of the copy and not of initialFilter.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_new_advance_filter,container,false)
        mBinding.filter = advanceFilter


        getBinding().commonHeaderCancelIv.setOnClickListener(this)
        getBinding().advancesearchBtnApply.setOnClickListener(this)
        getBinding().commonHeaderResetBtn.setOnClickListener(this)
        getBinding().formStatusHeaderView.setOnClickListener(this)
        getBinding().formChatHeaderView.setOnClickListener(this)
        getBinding().filterEstablishmentUserConstraintLayout.setOnClickListener(this)
        getBinding().filterEstablishmentUserConstraintLayoutStatus.setOnClickListener(this)
        getBinding().fromChatView.setOnClickListener(this)
        getBinding().fromQuestionView.setOnClickListener(this)
        getBinding().filterEstablishmentConstraintLayout.setOnClickListener(this)
        getBinding().tvFromDateValue.setOnClickListener(this)
        getBinding().tvEndDateValue.setOnClickListener(this)


        // The label setup is wrapped so that any failure, such as a missing mainModel on
        // feedbackFragment or a failed label lookup, only prints the stack trace. The layout's own
        // texts stay in place and the view is still returned.
        try {
            // The sentiment radio labels append the counts held by feedbackFragment.mainModel;
            // passiveCount is used for the neutral option.
            getBinding().advanceFilteRadioPositive.text = requireActivity().getResources().getString(R.string.feedbackreport_Positive) + " - " + feedbackFragment.mainModel.positiveCount
            getBinding().advanceFilteRadioNegative.text = requireActivity().getResources().getString(R.string.feedbackreport_Negative) + " - " + feedbackFragment.mainModel.negativeCount
            getBinding().advanceFilteRadioNeutral.text = requireActivity().getResources().getString(R.string.feedbackreport_Neutral) + " - " + feedbackFragment.mainModel.passiveCount

            var selectUserLabel = o.G(requireActivity(), AppConstants.PageType.Select_User.value)

            // A non-empty label lookup result is shown through o.U; otherwise the title falls back
            // to the establishmentUser string.
            if (!selectUserLabel.equals("", true)) {
                o.U(requireActivity(), getBinding().filterEstablishmentUserTitle, AppConstants.PageType.Select_User.value)
            } else {
                getBinding().filterEstablishmentUserTitle.text = getResources().getString(R.string.establishmentUser)
            }

            var UnResovedLabel = o.G(requireActivity(), AppConstants.PageType.Unresolved.value)
            if (UnResovedLabel.isNotEmpty())
                getBinding().advanceStatusUnresolvedBtn.text = UnResovedLabel

            var PendingLabel = o.G(requireActivity(), AppConstants.PageType.Pending.value)
            if (PendingLabel.isNotEmpty())
                getBinding().pendingCheckBox.text = PendingLabel

        } catch (ex: Exception) {
            ex.printStackTrace()
        }


        var activitytype = com.microsoft.identity.common.java.util.h_2.z(AppUtils.getIntPreference(requireActivity()))
        // The form-type switch gets its listener only when the activity type is not the customer
        // label, so for customer activities toggling the switch changes nothing in the filter.
        if (activitytype != AppConstants.customerLabel) {
            getBinding().formTypeSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
        }

        // These listeners are attached before the saved choices are restored below. The
        // programmatic isChecked calls that follow therefore fire the handlers, which write the
        // same values back into the filter.
        getBinding().advanceFilterRadioGroupStatus.setOnCheckedChangeListener(this)
        getBinding().formStatusSelection.setOnCheckedChangeListener(this)
        getBinding().advanceFilteRadioGroupReadUnread.setOnCheckedChangeListener(this)
        getBinding().pendingCheckBox.setOnCheckedChangeListener(this)
        getBinding().recursionCheckBox.setOnCheckedChangeListener(this)
        getBinding().resendCheckBox.setOnCheckedChangeListener(this)
        getBinding().transferCheckBox.setOnCheckedChangeListener(this)
        getBinding().flagCheckBox.setOnCheckedChangeListener(this)
        getBinding().fromActivityCheckBox.setOnCheckedChangeListener(this)

        updateFilterLabels()

        // The three entries are in a fixed order, and spinner positions 0, 1 and 2 depend on it.
        // Apply's pIId rule and the comparedID mapping below both rely on that order.
        val data = arrayOf(
            resources.getString(R.string.txt_equal_to),
            resources.getString(R.string.txt_not_equal_to),
            resources.getString(R.string.txt_between)
        )
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            requireActivity(),
            R.layout.row_dropdown,data
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        getBinding().compareSpinner.adapter = adapter

        // comparedID 1 selects position 0 (equal to), 2 selects position 1 (not equal to) and 7
        // selects position 2 (between), which also shows the second value field. Any other value,
        // including 0, leaves the spinner at its default and empties both value fields.
        if (advanceFilter!!.comparedID == 1) {
            getBinding().compareSpinner.setSelection(0)
            getBinding().filter!!.compareValue1 = advanceFilter!!.compareValue1
        } else if (advanceFilter!!.comparedID == 2) {
            getBinding().compareSpinner.setSelection(1)
            getBinding().filter!!.compareValue1 = advanceFilter!!.compareValue1
        } else if (advanceFilter!!.comparedID == 7) {
            getBinding().compareSpinner.setSelection(2)
            getBinding().filter!!.compareValue1 = advanceFilter!!.compareValue1
            getBinding().compareValue2Et.setVisibility(View.VISIBLE)
            getBinding().filter!!.compareValue2 = advanceFilter!!.compareValue2

        } else {
            getBinding().compareValue1Et.setText("")
            getBinding().compareValue2Et.setText("")
        }

        // The item listener is attached only after the saved selection has been restored.
        getBinding().compareSpinner.onItemSelectedListener = CompareSpinnerListener(this)
        // These three blocks restore the radio choices from the stored strings. A value that
        // matches none of the labels leaves its group unchecked; for read/unread, the empty string
        // maps to All.
        if (advanceFilter!!.topformStatus == AppConstants.positiveStatusLabel) {
            getBinding().advanceFilteRadioPositive.isChecked = true
        } else if (advanceFilter!!.topformStatus == AppConstants.negativeStatusLabel) {
            getBinding().advanceFilteRadioNegative.isChecked = true
        } else if (advanceFilter!!.topformStatus == AppConstants.neutralLabel) {
            getBinding().advanceFilteRadioNeutral.isChecked = true
        }
        if (advanceFilter!!.status == AppConstants.allLabel) {
            getBinding().advanceSearchStatusAllBtn.isChecked = true
        } else if (advanceFilter!!.status == AppConstants.unresolvedStatusLabel) {
            getBinding().advanceStatusUnresolvedBtn.isChecked = true
        } else if (advanceFilter!!.status == AppConstants.resolvedStatusLabel) {
            getBinding().advanceSearchStatusResolvedBtn.isChecked = true
        }
        if (advanceFilter!!.readUnreadFilter == "") {
            getBinding().readUnreadAllBtn.isChecked = true
        } else if (advanceFilter!!.readUnreadFilter == AppConstants.readLabel) {
            getBinding().readUnreadReadBtn.isChecked = true
        } else if (advanceFilter!!.readUnreadFilter == AppConstants.unreadLabel) {
            getBinding().readUnreadUnreadBtn.isChecked = true
        }

        // Called after the bindings are set up, because the date text comes from the filter's date
        // fields, not from the layout variable.
        updateDateLabels()


        // Only a true value is applied; false leaves the box in its layout default.
        if(advanceFilter!!.isFromActivity){
            getBinding().fromActivityCheckBox.isChecked=true
        }

        // Turning the switch on here runs its listener, if one was attached above, before the text
        // is set to the in label.
        if(advanceFilter!!.pIFormTypeValue == "true") {
            getBinding().formTypeSwitch.isChecked = true
            getBinding().formTypeSwitch.text = getString(R.string.common_in)
        }
        return getBinding().root
    }

    /**
     * The cached views belong to the view hierarchy that has just been destroyed. Clearing the
     * cache lets the next onCreateView's views be looked up fresh, so onClick compares against
     * live instances.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Handles the six filter check boxes. formTypeSwitch uses its own CheckedChangeListener and
     * never reaches this method.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        // A pendingCheckBox change first clears responseType, and only a checked pendingCheckBox
        // sets it again. Toggling any other box leaves responseType as it was.
        if (buttonView === getBinding().pendingCheckBox) advanceFilter!!.responseType = ""

        if (buttonView === getBinding().pendingCheckBox) {
            advanceFilter!!.isresponse = isChecked

            if(isChecked)
                advanceFilter!!.responseType = AppConstants.notRespondedLabel

        } else if (buttonView === getBinding().recursionCheckBox) {
            advanceFilter!!.isRecursion = isChecked
        } else if (buttonView === getBinding().resendCheckBox) {
            advanceFilter!!.isResend = isChecked
        } else if (buttonView === getBinding().transferCheckBox) {
            advanceFilter!!.isTransfer = isChecked
        } else if (buttonView === getBinding().flagCheckBox) {
            advanceFilter!!.isFlag = isChecked
        }else if (buttonView === getBinding().fromActivityCheckBox) {
            advanceFilter!!.isFromActivity = isChecked
        }
    }
    /**
     * Maps view ids to views found in the fragment's current root view.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * getOrPut stores the value it finds, but a null result is looked up again on the next call
     * because the map treats a null as missing. A call made before the view exists, when view is
     * null, therefore does not cache a permanent miss.
     */
    fun findCachedView(resourceId: Int): View? {
        return viewCache.getOrPut(resourceId) { view?.findViewById(resourceId) }
    }
    companion object {
        const val initialFlag = 0
    }
}
