package app.feedback

import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvatec.R
import com.talvatec.data.OutDataModel

import app.constants.AppConstants
import app.constants.AppUtils
import app.db.ContactDbHelper
import app.data.OfflineStore
import app.contact2.ItemClickListener
import app.databinding.ListPanelBinding
import app.databinding.RowRecyclerviewFooterBinding
import app.ui.listeners.ActionItemClickListener
import app.ui.listeners.ViewClickHandler
import app.ui.listeners.ViewClickHandler2
import com.microsoft.identity.common.java.util.h_2

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class FeedbackAdapter(activity: FragmentActivity?, feedbackFragment: FeedbackFragment, mListFeedBack: ArrayList<OutDataModel>, mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val itemType = 1
    var entities: ArrayList<OutDataModel>
    var activity: FragmentActivity?
    var fragment: FeedbackFragment
    var mode: Int
    /**
     * This is shared by all rows. It holds the label of the row bound last and is rebuilt on each
     * bind.
     */
    var lastName: String? = ""
    var inFormAdapter: FeedbackListAdapter? = null

    override fun getItemCount(): Int {
        return entities.size
    }

    /**
     * reportId 0 marks the footer row (type 0), and every other row uses itemType.
     * onCreateViewHolder handles only these two types.
     */
    override fun getItemViewType(position: Int): Int {
        return if (entities[position].reportId == 0) {
            0
        } else itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val itemViewHolder = holder
            var Istracked = false
            // Istracked stays false for establishment id 0, and h_2.C is not called.
            if (entities[position].establishmentId != 0) Istracked = h_2.C(entities[position].establishmentId)
            // Out rows with a link, at least one in-form and Istracked true hide the icon but keep
            // its space. An out row with only a link shows it.
            if (entities[position].getIsOut() && !TextUtils.isEmpty(entities[position].getMobiLink()) && entities[position].getINForm()!!.size > 0 && Istracked) {
                itemViewHolder.binding.iconOne.visibility = View.INVISIBLE
            } else if (entities[position].getIsOut() && !TextUtils.isEmpty(entities[position].getMobiLink())) {
                itemViewHolder.binding.iconOne.visibility = View.VISIBLE
            } else if (entities[position].getIsOut() && entities[position].getHasMobilink() && entities[position].isInSync) {
                if (Istracked) {
                    if (entities[position].getINForm() == null || entities[position].getINForm()!!.isEmpty()) {
                        itemViewHolder.binding.iconOne.visibility = View.VISIBLE
                    } else if (entities[position].getINForm()!!.size > 0) {
                        itemViewHolder.binding.iconOne.visibility = View.GONE
                    } else {
                        itemViewHolder.binding.iconOne.visibility = View.VISIBLE
                    }
                }
            } else {
                itemViewHolder.binding.iconOne.visibility = View.INVISIBLE
            }

            // A null contact entry ends the check and leaves the icon without a click listener
            run emailCheck@{
                if (entities[position].getContactGropName() != "") {
                    val contactIds = OfflineStore.getContactIdsInGroup(entities[position].getContactMasterId(), entities[position].getISOfflineContact())
                    if (!contactIds.isEmpty()) {
                        for (k in contactIds.indices) {
                            val emailList = ContactDbHelper.getContactDetailsList(contactIds[k])
                            if (!emailList.isEmpty()) {
                                for (c in emailList.indices) {
                                    if (emailList[c] == null) return@emailCheck
                                    // This is a substring match, so any entry containing the
                                    // user's email shows the icon. This branch never hides it.
                                    if (emailList[c].trim().lowercase()
                                                    .contains(AppUtils.getUserEmail().trim().lowercase())) {
                                        itemViewHolder.binding.iconOne.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                } else {
                    val emailList = ContactDbHelper.getContactDetailsListInDetail(entities[position].getContactMasterId())
                    if (!emailList.isEmpty()) {
                        for (k in emailList.indices) {
                            if (emailList[k] == null) return@emailCheck
                            // This is an exact match that ignores case and outer spaces. Every
                            // entry overwrites the visibility, so the last entry in the list
                            // decides it.
                            if (emailList[k].trim().lowercase() == AppUtils.getUserEmail().trim().lowercase()) {
                                itemViewHolder.binding.iconOne.visibility = View.VISIBLE
                            } else {
                                itemViewHolder.binding.iconOne.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
                // This is reached only when the email loops finish without meeting a null entry.
                itemViewHolder.binding.iconOne.setOnClickListener(ViewClickHandler2(5, this, itemViewHolder))
            }
            // chat is built only when both the last-chat-by and last-chat values differ from "".
            var chat: String = ""
            if ((entities[position].getLastChatBy() != "") && (entities[position].getLastChat() != "")) {
                chat = entities[position].getLastChatBy() + entities[position].getLastChat()
            }
            if (TextUtils.isEmpty(chat)) {
                val resources = fragment.requireActivity().getResources()
                //******String beginning and trailing spaces are trimming start ******
                val str: String = resources.getString(R.string.advancesearch_form_chat_noaction)
                var start = 0
                var end = str.length - 1
                var startFound = false
                // This loop drops every leading and trailing char whose code is 32 or lower, so
                // spaces and control chars both go. "  hi \n" gives "hi". An all-whitespace or
                // empty string ends with start = end + 1, so subSequence returns "".
                while (start <= end) {
                    val c: Char = str[if (!startFound) start else end]
                    val isWhiteSpace = c.code <= ' '.code
                    if (!startFound) {
                        if (!isWhiteSpace) startFound = true else start++
                    } else {
                        if (!isWhiteSpace) break
                        end--
                    }
                }
                itemViewHolder.binding.textSeven.text = str.subSequence(start, end + 1).toString()
                // ******String beginning and trailing spaces are trimming end ******
                itemViewHolder.binding.textSeven.setTextColor(ResourcesCompat.getColor(fragment.requireActivity().getResources(), R.color.color_text_white, null))
            } else {
                // The two-char sequence backslash-n becomes a real newline before trimming, so an
                // escaped newline at either end is trimmed too.
                chat = chat.replace("\\n", "\n")
                //******String beginning and trailing spaces are trimming start ******
                val str = chat
                var start = 0
                var end = str.length - 1
                var startFound = false
                while (start <= end) {
                    val c: Char = str[if (!startFound) start else end]
                    val isWhiteSpace = c.code <= ' '.code
                    if (!startFound) {
                        if (!isWhiteSpace) startFound = true else start++
                    } else {
                        if (!isWhiteSpace) break
                        end--
                    }
                }
                itemViewHolder.binding.textSeven.text = str.subSequence(start, end + 1).toString()
                // ******String beginning and trailing spaces are trimming end ******
                itemViewHolder.binding.textSeven.setTextColor(ResourcesCompat.getColor(fragment.requireActivity().getResources(), R.color.color_text_white, null))
            }
            if (!TextUtils.isEmpty(entities[position].getContactData()) && (entities[position].getContactGropName() == null || entities[position].getContactGropName()!!.length == 0)) {
                if (entities[position].isInSync()) {
                    var email: String? = ""
                    email = if (entities[position].getContactData()!!.contains(" ")) {
                        entities[position].getContactData()
                    } else if (entities[position].getContactData()!!.contains("-")) {
                        entities[position].getContactData()!!.split("-")[0]
                    } else if (entities[position].getContactData()!!.contains(",")) {
                        entities[position].getContactData()!!.split(",")[0]
                    } else {
                        entities[position].getContactData()
                    }
                    // Establishment id 0 skips the h_2.D call and takes the shorter label.
                    if (entities[position].establishmentId != 0 && h_2.D(entities[position].establishmentId.toString())) {
                        lastName = entities[position].getUserName() + " To " + email + " and " + entities[position].getUserName()
                    } else {
                        lastName = entities[position].getUserName() + " To " + email
                    }
                    itemViewHolder.binding.textTen.setText(lastName)
                } else {
                    itemViewHolder.binding.textTen.setText(entities[position].getContactData())
                }
            } else if (!TextUtils.isEmpty(entities[position].getContactGropName())) {
                lastName = entities[position].getUserName()
                if (!TextUtils.isEmpty(lastName)) {
                    // Outgoing rows read "user To group" and incoming rows "group To user". With
                    // no user name, the group name stands alone.
                    if (entities[position].getIsOut()) {
                        lastName = lastName + " To " + entities[position].getContactGropName()
                    } else {
                        lastName = entities[position].getContactGropName() + " To " + lastName
                    }
                } else {
                    lastName = entities[position].getContactGropName()
                }
                itemViewHolder.binding.textTen.text = lastName
            } else {
                lastName = if (entities[position].getContactData() != null && entities[position].getContactData()!!.length != 0) {
                    entities[position].getContactData().toString()
                } else {
                    entities[position].getUserName()
                }
                itemViewHolder.binding.textTen.text = lastName
            }
            itemViewHolder.binding.textTen.setTextColor(ResourcesCompat.getColor(fragment.requireActivity().getResources(), R.color.color_text_black, null))
            // A non-negative PI is shown as a percent. A value equal to noLocationValue hides the
            // field, and any other negative shows the N/A string.
            if (entities[position].getPI() >= 0) {
                itemViewHolder.binding.textEight.text = AppUtils.formatPercent(entities[position].getPI().toString())
            } else if (entities[position].getPI().equals(AppConstants.noLocation)) {
                itemViewHolder.binding.textEight.visibility = View.GONE
            } else {
                itemViewHolder.binding.textEight.text = activity!!.resources.getString(R.string.feedback_adapter_pi_na)
            }
            // INVISIBLE keeps the badge's space, so the row layout does not shift when the count
            // drops to 0.
            if (entities[position].getUnreadAction() > 0) {
                itemViewHolder.binding.textNine.text = entities[position].getUnreadAction().toString()
                itemViewHolder.binding.textNine.visibility = View.VISIBLE
            } else {
                itemViewHolder.binding.textNine.visibility = View.INVISIBLE
            }
            val pos = itemViewHolder.layoutPosition
            if (entities[pos].getSmileType() == AppConstants.POSITIVE_LABEL) {
                itemViewHolder.binding.iconSeven.setImageResource(R.drawable.happy)
                itemViewHolder.binding.iconSeven.setBackgroundColor(ResourcesCompat.getColor(fragment.requireActivity().getResources(), R.color.smily_good, null))
            } else if (entities[pos].getSmileType() == AppConstants.NEGATIVE_LABEL) {
                itemViewHolder.binding.iconSeven.setBackgroundColor(ResourcesCompat.getColor(fragment.requireActivity().getResources(), R.color.smily_bed, null))
                itemViewHolder.binding.iconSeven.setImageResource(R.drawable.unhappy)
            } else {
                itemViewHolder.binding.iconSeven.setBackgroundColor(ResourcesCompat.getColor(fragment.requireActivity().getResources(), R.color.smily_nocomments, null))
                itemViewHolder.binding.iconSeven.setImageResource(R.drawable.neutral)
            }
            val formPosition = itemViewHolder.layoutPosition
            if (entities[formPosition].getIsOut()) {
                itemViewHolder.binding.iconSix.setImageDrawable(activity?.resources?.let { ResourcesCompat.getDrawable(it, R.drawable.outformicnsm, null) })
            } else {
                itemViewHolder.binding.iconSix.setImageDrawable(activity?.resources?.let { ResourcesCompat.getDrawable(it, R.drawable.informicnsm, null) })
            }
            val position1 = itemViewHolder.layoutPosition
            if (entities[position1].getAnswerStatus() == AppConstants.RESOLVED_LABEL || entities[position1].getAnswerStatus() == AppConstants.ResolvedAll) {
                itemViewHolder.binding.iconThree.setImageResource(R.drawable.greentick)
            } else if (entities[position1].getIsOutStanding()) {
                itemViewHolder.binding.iconThree.setImageResource(R.drawable.single_tick_grey)
            } else {
                itemViewHolder.binding.iconThree.setImageResource(R.drawable.graytick)
            }
            val position2 = itemViewHolder.layoutPosition
            if (entities[position2].getIsFlag()) {
                itemViewHolder.binding.iconFive.visibility = View.VISIBLE
            } else {
                itemViewHolder.binding.iconFive.visibility = View.GONE
            }
            val position3 = itemViewHolder.layoutPosition
            if (entities[position3].getStatusImage() != "") {
                val options = RequestOptions()
                options.placeholder(R.drawable.defaulticon)
                options.error(R.drawable.defaulticon)
                val glideBuilder = Glide.with(fragment.requireActivity())
                // applyDefaultRequestOptions changes the defaults of the request manager returned
                // by Glide.with for this activity, so the defaulticon placeholder and error also
                // apply to later loads through it.
                glideBuilder.applyDefaultRequestOptions(options)
                glideBuilder.load(entities[position3].getStatusImage()).into(itemViewHolder.binding.iconFour)
            }
            val position4 = itemViewHolder.layoutPosition
            // The failure row appears only for counts above 0, but textSix is set either way.
            if (entities[position4].getTotalFailed() > 0) {
                itemViewHolder.binding.rowLayout.visibility = View.VISIBLE
            } else {
                itemViewHolder.binding.rowLayout.visibility = View.GONE
            }
            itemViewHolder.binding.textSix.text = entities[position4].getTotalFailed().toString()
            bindDisplayText(itemViewHolder.layoutPosition, itemViewHolder)
            var offLineISOTime = ""
            var serverTime = ""
            // For in-sync rows, the current time and the capture date both go through h_2.o with
            // addMinutes unless it is 0. The current time is then written in UTC with
            // dateTimeFormatYy.
            if (entities[itemViewHolder.layoutPosition].isInSync()) {
                val addMinutes = h_2.J(entities[itemViewHolder.layoutPosition].establishmentId)
                val currentDate = Calendar.getInstance().time
                val serverformatter = SimpleDateFormat(AppConstants.DATE_TIME_FORMAT_ISO_FULL, Locale.US)
                try {
                    val formatter = SimpleDateFormat(AppConstants.DATE_TIME_FORMAT_YY, Locale.US)
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    val newCurrentDate = if (addMinutes != 0) h_2.o(currentDate, addMinutes) else currentDate
                    offLineISOTime = formatter.format(newCurrentDate)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                serverformatter.timeZone = TimeZone.getTimeZone("UTC")
                // No time zone is set on this parser, so the capture date is read in the device's
                // default zone. The output formatter below writes UTC.
                val format = SimpleDateFormat(AppConstants.DATE_TIME_FORMAT_ISO, Locale.US)
                var date = Date()
                try {
                    date = format.parse(entities[position].getCaptureDate())
                    println(date)
                    val parse = SimpleDateFormat(AppConstants.DATE_TIME_FORMAT_ISO_FULL, Locale.US)
                    val formatter = SimpleDateFormat(AppConstants.DATE_TIME_FORMAT_ISO, Locale.US)
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    val newCurrentDate = if (addMinutes != 0) h_2.o(date, addMinutes) else date
                    parse.timeZone = TimeZone.getTimeZone("UTC")
                    serverTime = formatter.format(newCurrentDate)
                    itemViewHolder.binding.textFour.text = AppUtils.convertDateFormat(AppConstants.DATE_TIME_FORMAT_ISO, AppConstants.DATE_TIME_FORMAT_YY, serverTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } else {
                itemViewHolder.binding.textFour.text = entities[itemViewHolder.layoutPosition].getCaptureDate()
            }
            // The toast gets offLineISOTime when it was produced, else the raw capture date. It
            // fires on every bind.
            if (offLineISOTime.length > 0) {
                fragment.showDateToast(offLineISOTime)
            } else {
                fragment.showDateToast(entities[position].getCaptureDate())
            }
            bindStatus(position, itemViewHolder)
            // The activity id preference defaults to 0. A null result from h_2.i0 throws here.
            // Customer-type activities hide textFive.
            val currentActivity = h_2.i0(AppUtils.getPreference(activity, AppConstants.ACTIVITYID, 0) as Int)
            if (currentActivity!!.activityType == AppConstants.Customer) {
                itemViewHolder.binding.textFive.visibility = View.GONE
            } else {
                itemViewHolder.binding.textFive.visibility = View.VISIBLE
            }
            itemViewHolder.binding.layoutOne.setOnClickListener(ActionItemClickListener(position, 4, this, holder))
            itemViewHolder.binding.iconThree.setOnClickListener(FeedbackRowClickListener(holder, this))
            if (entities[position].establishmentId != 0) {
                h_2.I(entities[position].establishmentId)
            }
            val activityModel = h_2.j0(AppUtils.getPreference(activity, AppConstants.ACTIVITYID, 0) as Int)
            // Status time and status id must both be set. statusSettings 0 shows a time, and any
            // other value shows the status counter.
            if (entities[position].getStatusTime() != "" && entities[position].getStatusId() != 0) {
                itemViewHolder.binding.textTwo.visibility = View.VISIBLE
                itemViewHolder.binding.iconFour.visibility = View.VISIBLE
                if (activityModel!!.statusSettings == 0) {
                    if (entities[position].getStatusTime() != "") {
                        if (entities[position].isInSync()) {
                            var initStatusCount = 0
                            // This counts OfflineCapture rows with StatusInital = 1 for this
                            // report. With none, textTwo shows serverTime; otherwise it shows the
                            // stored status time. A null database counts as 0.
                            val selectQuery = "SELECT  * FROM " + "OfflineCapture" + " WHERE StatusInital = 1 and PelreLinAnswerMasterId = " + entities[position].getReportId()
                            var cursor: Cursor? = null
                            cursor = TalvaTecApp.database?.rawQuery(selectQuery, null)
                            try {
                                initStatusCount = cursor?.count ?: 0 // get total number of rows in result set
                            } catch (ex: SQLiteException) {
                                ex.printStackTrace()
                            } finally {
                                // The cursor is closed even if reading the count throws.
                                cursor?.close()
                            }
                            if (initStatusCount == 0) {
                                itemViewHolder.binding.textTwo.text = AppUtils.convertDateFormat(AppConstants.DATE_TIME_FORMAT_ISO, AppConstants.DATE_TIME_FORMAT_YY, serverTime)
                            } else {
                                itemViewHolder.binding.textTwo.text = AppUtils.convertDateFormat(AppConstants.DATE_TIME_FORMAT_ISO, AppConstants.DATE_TIME_FORMAT_YY, entities[position].getStatusTime())
                            }
                        } else {
                            itemViewHolder.binding.textTwo.text = entities[position].getStatusTime()
                        }
                    }
                } else {
                    itemViewHolder.binding.textTwo.text = entities[position].getStatusCounter()
                }
            } else {
                itemViewHolder.binding.textTwo.visibility = View.INVISIBLE
                itemViewHolder.binding.iconFour.visibility = View.INVISIBLE
            }
            itemViewHolder.binding.layoutTwo.setOnClickListener(FeedbackItemClickListener(this, holder, 0))
            itemViewHolder.binding.textFive.setOnClickListener(ViewClickHandler2(4, this, holder))
            setMoreButtonColor(entities[position], itemViewHolder.binding.iconTwo)
            itemViewHolder.binding.iconTwo.setOnClickListener(FeedbackRowClickListener(this, holder, 1))
            itemViewHolder.binding.iconFour.setOnClickListener(FeedbackItemClickListener(this, holder, 1))
            itemViewHolder.binding.textTwo.setOnClickListener(ItemClickListener(holder, 4))
            bindSectionList(position, itemViewHolder)
            // Rows without in-forms are forced collapsed here, so the expand branch below only
            // runs with a non-empty in-form list.
            if (entities[position].getINForm() != null) {
                if (entities[position].getINForm()!!.size > 0) {
                    itemViewHolder.binding.headerIcon.visibility = View.VISIBLE
                    itemViewHolder.binding.headerIcon.setOnClickListener(FeedbackRowClickListener(this, holder, 2))
                } else {
                    entities[position].setRowExpanded(false)
                    itemViewHolder.binding.headerIcon.visibility = View.INVISIBLE
                }
            } else {
                entities[position].setRowExpanded(false)
                itemViewHolder.binding.headerIcon.visibility = View.INVISIBLE
            }
            if (entities[position].isRowExpanded()) {
                val inFormAdapter = FeedbackListAdapter(position, activity!!, fragment, entities[position], entities[position].getINForm() as ArrayList<OutDataModel>)
                // This holds the adapter of the expanded row bound most recently; each such bind
                // replaces it.
                this.inFormAdapter = inFormAdapter
                itemViewHolder.binding.itemList.adapter = this.inFormAdapter
                expandRow(position, itemViewHolder)
            } else if (!entities[position].isRowExpanded()) {
                collapseRow(itemViewHolder)
            }
        } else if (holder is FooterViewHolder) {
            val footerViewHolder = holder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(activity!!)
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == itemType) {
            val binding = ListPanelBinding.inflate(layoutInflater, parent, false)
            viewHolder = ItemViewHolder(binding)
        } else if (viewType == 0) {
            val footerBinding = RowRecyclerviewFooterBinding.inflate(layoutInflater, parent, false)
            viewHolder = FooterViewHolder(footerBinding)
        }
        // Any other view type would leave this null and throw here; getItemViewType returns only 0
        // or itemType.
        return viewHolder!!
    }

    /**
     * collapseRow and expandRow set layoutOne and footerLayout to opposite states, so a change to
     * one needs the matching change in the other.
     */
    fun collapseRow(holder: ItemViewHolder) {
        holder.binding.footerLayout.visibility = View.GONE
        holder.binding.headerIcon.setImageDrawable(ResourcesCompat.getDrawable(activity!!.resources, R.drawable.rightarw_double, null))
        holder.binding.layoutOne.visibility = View.VISIBLE
    }

    fun expandRow(position: Int, holder: ItemViewHolder) {
        holder.binding.headerIcon.setImageDrawable(ResourcesCompat.getDrawable(activity!!.resources, R.drawable.downarw_double, null))
        holder.binding.layoutOne.visibility = View.GONE
        holder.binding.footerLayout.visibility = View.VISIBLE
        // Every nested in-form is marked as shown inside this out row. This runs on each bind
        // while the row is expanded.
        for (inOutDetailModel in entities[position].getINForm()!!) {
            inOutDetailModel.setInWithinOut(true)
        }
    }

    /**
     * The first match wins, in this order: disabled, resolved, transferred, actioned, else grey. A
     * disabled item that is also resolved gets the red box.
     */
    fun setMoreButtonColor(feedItem: OutDataModel, moreButton: AppCompatImageView) {
        if (feedItem.getIsDisable()) {
            moreButton.setBackgroundColor(ResourcesCompat.getColor(activity!!.resources, R.color.color_inoutmorebg_redbox, null))
        } else if (feedItem.getAnswerStatus() == AppConstants.RESOLVED_LABEL || feedItem.getAnswerStatus() == AppConstants.ResolvedAll) {
            moreButton.setBackgroundColor(ResourcesCompat.getColor(activity!!.resources, R.color.color_inoutmorebg_greenbox, null))
        } else if (feedItem.getIsTransferred()) {
            moreButton.setBackgroundColor(ResourcesCompat.getColor(activity!!.resources, R.color.color_inoutmorebg_bluebox, null))
        } else if (feedItem.getIsActioned()) {
            moreButton.setBackgroundColor(ResourcesCompat.getColor(activity!!.resources, R.color.color_inoutmorebg_yellowbox, null))
        } else {
            moreButton.setBackgroundColor(ResourcesCompat.getColor(activity!!.resources, R.color.color_inoutmorebg_greybox, null))
        }
    }

    /**
     * Outstanding rows get the font_seg_uib face and a true flag for setReportIdLabel; other rows
     * get font_seg_ui. The typeface is loaded from assets on every bind.
     */
    fun bindStatus(position: Int, itemViewHolder: ItemViewHolder) {
        var statusTypeface: Typeface? = null
        if (entities[position].getIsOutStanding()) {
            statusTypeface = Typeface.createFromAsset(activity!!.assets, activity!!.resources.getString(R.string.font_seg_uib))
            itemViewHolder.binding.textFive.typeface = statusTypeface
            itemViewHolder.binding.textEight.typeface = statusTypeface
            itemViewHolder.binding.textTen.typeface = statusTypeface
            AppUtils.setReportIdLabel(activity!!, itemViewHolder.binding.textOne, entities[position].reportId.toString(), true, entities[position].isInSync())
            if (entities[position].isInSync()) itemViewHolder.binding.textOne.setTextColor(Color.BLACK) else itemViewHolder.binding.textOne.setTextColor(ContextCompat.getColor(activity!!, R.color.tablayout_tab_color))
        } else {
            statusTypeface = Typeface.createFromAsset(activity!!.assets, activity!!.resources.getString(R.string.font_seg_ui))
            itemViewHolder.binding.textFive.typeface = statusTypeface
            itemViewHolder.binding.textEight.typeface = statusTypeface
            itemViewHolder.binding.textTen.typeface = statusTypeface
            AppUtils.setReportIdLabel(activity!!, itemViewHolder.binding.textOne, entities[position].reportId.toString(), false, entities[position].isInSync())
            if (entities[position].isInSync()) itemViewHolder.binding.textOne.setTextColor(Color.BLACK) else itemViewHolder.binding.textOne.setTextColor(ContextCompat.getColor(activity!!, R.color.tablayout_tab_color))
        }
    }

    inner class ItemViewHolder(binding: ListPanelBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ListPanelBinding

        init {
            this.binding = binding
        }
    }

    inner class FooterViewHolder(binding: RowRecyclerviewFooterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only the text before the first "*" is shown. "Open\\n2*note" becomes "Open" and "2" on two
     * lines.
     */
    fun bindDisplayText(position: Int, holder: ItemViewHolder) {
        var statusOne = ""
        var statusTwo = ""
        if (entities[position].getDisplayText() != null && entities[position].getDisplayText()!!.length != 0) {
            val displayText = entities[position].getDisplayText()!!.replace("\\n", "\n")
            // statusOne also turns literal "\r\n" and "\r" into newlines. It only feeds the line
            // count below.
            val formattedText = displayText.replace("\\r\\n", "\n").replace("\\r", "\n")
            statusOne = formattedText.split("\\*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            // The shown text is taken from the text with only the "\n" sequences replaced
            statusTwo = displayText.split("\\*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            // The expand link shows only when the text spans more than three lines after
            // stripBrackets and textFive is capped at three lines.
            if (AppUtils.stripBrackets(statusOne).split("\n").size > 3 && holder.binding.textFive.maxLines == 3) holder.binding.textThree.visibility = View.VISIBLE else holder.binding.textThree.visibility = View.GONE
            holder.binding.textThree.setOnClickListener(ViewClickHandler(5, holder))
            holder.binding.textFive.text = AppUtils.stripBrackets(statusTwo.trim())
        }
    }

    /**
     * A new SectionListAdapter is built on every bind. A null or empty section list hides
     * secondList.
     */
    fun bindSectionList(pos: Int, viewHolder: ItemViewHolder) {
        val sectionList = entities[pos].getSectionList()
        if (sectionList != null && !sectionList.isEmpty()) {
            viewHolder.binding.secondList.visibility = View.VISIBLE
            val adapter = SectionListAdapter(activity!!, fragment, entities[pos], sectionList)
            viewHolder.binding.secondList.adapter = adapter
        } else {
            viewHolder.binding.secondList.visibility = View.GONE
        }
    }

    /**
     * entities is the same list object the caller passed, so changes the caller makes to it appear
     * here after a notify call.
     */
    init {
        this.activity = activity
        this.fragment = feedbackFragment
        this.entities = mListFeedBack
        this.mode = mode
    }
}
