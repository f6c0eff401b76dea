/*
 * Binds a list of feedback records to RecyclerView rows. Records whose reportId is 0 get a footer
 * layout, and all others get an item panel. onBindViewHolder fills each panel from its record:
 * icons chosen from output, link, tracking and contact-email checks, trimmed chat text, a
 * sender-to-recipient heading, percentage, unread count, mood and status icons, and capture and
 * status times. It then hands parts of the work to bindDisplayText, bindStatus, bindSectionList
 * and expandRow or collapseRow. Expansion state lives on each record's isRowExpanded, so rebinding
 * a recycled view restores it. Clicks go to listener objects built on every bind with this adapter
 * and the holder.
 */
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

/**
 * activity may be null at construction, but onCreateViewHolder and several bind steps dereference
 * it with !!, so it must be non-null before the first row is created.
 */
class FeedbackAdapter(activity: FragmentActivity?, feedbackFragment: FeedbackFragment, mListFeedBack: ArrayList<OutDataModel>, mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for item panels; getItemViewType returns 0 for footer rows and this value for all
     * others.
     */
    val itemType = 1
    @JvmField
    var items: ArrayList<OutDataModel>
    @JvmField
    var activity: FragmentActivity?
    @JvmField
    var fragment: FeedbackFragment
    var mode: Int
    /**
     * Shared by all rows and overwritten on each bind, so after a pass it holds the heading of
     * whichever row was bound last.
     */
    var lastName: String? = ""
    @JvmField
    var inFormAdapter: FeedbackListAdapter? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A reportId of 0 marks a footer record; for example reportId 0 gives type 0 and reportId 57
     * gives type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].reportId == 0) {
            0
        } else itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val itemViewHolder = holder
            var Istracked = false
            // Istracked stays false when establishmentId is 0, so h_2.C is only called for records
            // that have an establishment.
            if (items[position].establishmentId != 0) Istracked = h_2.C(items[position].establishmentId)
            // The first matching branch wins. An output record with mobiLink text, at least one
            // iNForm entry and Istracked hides the icon. The same record without those last two
            // conditions shows it.
            if (items[position].isOut && !TextUtils.isEmpty(items[position].mobiLink) && (items[position].iNForm?.size ?: 0) > 0 && Istracked) {
                itemViewHolder.binding.iconOne.visibility = View.INVISIBLE
            } else if (items[position].isOut && !TextUtils.isEmpty(items[position].mobiLink)) {
                itemViewHolder.binding.iconOne.visibility = View.VISIBLE
            } else if (items[position].isOut && items[position].hasMobilink && items[position].isInSync) {
                if (Istracked) {
                    if (items[position].iNForm == null || items[position].iNForm!!.isEmpty()) {
                        itemViewHolder.binding.iconOne.visibility = View.VISIBLE
                    } else if (items[position].iNForm!!.size > 0) {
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
                // A null contactGropName also takes this branch, because null is not equal to "".
                // In the group branch a match only ever sets VISIBLE, so a group with no matching
                // address keeps the visibility chosen above.
                if (items[position].contactGropName != "") {
                    val contactIds = OfflineStore.getContactIdsInGroup(items[position].contactMasterId, items[position].isOfflineContact)
                    if (!contactIds.isEmpty()) {
                        for (k in contactIds.indices) {
                            val emailList = ContactDbHelper.getContactDetailsList(contactIds[k])
                            if (!emailList.isEmpty()) {
                                for (c in emailList.indices) {
                                    if (emailList[c] == null) return@emailCheck
                                    if (emailList[c].trim().lowercase()
                                                    .contains(AppUtils.getUserEmail().trim().lowercase())) {
                                        itemViewHolder.binding.iconOne.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                } else {
                    val emailList = ContactDbHelper.getContactDetailsListInDetail(items[position].contactMasterId)
                    if (!emailList.isEmpty()) {
                        for (k in emailList.indices) {
                            if (emailList[k] == null) return@emailCheck
                            // The single-contact check is exact equality. Every entry assigns
                            // visibility, so the last entry in the list decides the result.
                            if (emailList[k].trim().lowercase() == AppUtils.getUserEmail().trim().lowercase()) {
                                itemViewHolder.binding.iconOne.visibility = View.VISIBLE
                            } else {
                                itemViewHolder.binding.iconOne.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
                itemViewHolder.binding.iconOne.setOnClickListener(ViewClickHandler2(5, this, itemViewHolder))
            }
            var chat: String = ""
            // Both parts must be non-empty, and they are joined with no separator: lastChatBy "A"
            // and lastChat "B" give "AB".
            if ((items[position].lastChatBy != "") && (items[position].lastChat != "")) {
                chat = items[position].lastChatBy + items[position].lastChat
            }
            if (TextUtils.isEmpty(chat)) {
                val resources = fragment.requireActivity().getResources()
                //******String beginning and trailing spaces are trimming start ******
                val str: String = resources.getString(R.string.advancesearch_form_chat_noaction)
                var start = 0
                var end = str.length - 1
                var startFound = false
                // Moves start forward past characters with codes up to the space character, then
                // moves end back the same way. "  hi \n" ends with start 2 and end 3, giving "hi".
                // An all-whitespace "  " ends with start 2 and end 1, and an empty string ends
                // with end -1, so both give "".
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
                // Turns the two-character backslash-n sequence into a real line break before
                // trimming, so breaks at either end are trimmed too.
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
            // Heading cases: contact data with no group name, then a non-empty group name, then a
            // fallback when both are empty.
            if (!TextUtils.isEmpty(items[position].contactData) && (items[position].contactGropName == null || items[position].contactGropName!!.length == 0)) {
                if (items[position].isInSync) {
                    var email: String? = ""
                    email = if (items[position].contactData!!.contains(" ")) {
                        items[position].contactData
                    } else if (items[position].contactData!!.contains("-")) {
                        items[position].contactData!!.split("-")[0]
                    } else if (items[position].contactData!!.contains(",")) {
                        items[position].contactData!!.split(",")[0]
                    } else {
                        items[position].contactData
                    }
                    if (items[position].establishmentId != 0 && h_2.D(items[position].establishmentId.toString())) {
                        lastName = items[position].userName + " To " + email + " and " + items[position].userName
                    } else {
                        lastName = items[position].userName + " To " + email
                    }
                    itemViewHolder.binding.textTen.setText(lastName)
                } else {
                    // Records not in sync show contactData unchanged, with no email extraction.
                    itemViewHolder.binding.textTen.setText(items[position].contactData)
                }
            } else if (!TextUtils.isEmpty(items[position].contactGropName)) {
                lastName = items[position].userName
                if (!TextUtils.isEmpty(lastName)) {
                    // Direction follows isOut: user "Sam" and group "Sales" give "Sam To Sales"
                    // for output and "Sales To Sam" otherwise. An empty user name leaves just
                    // "Sales".
                    if (items[position].isOut) {
                        lastName = lastName + " To " + items[position].contactGropName
                    } else {
                        lastName = items[position].contactGropName + " To " + lastName
                    }
                } else {
                    lastName = items[position].contactGropName
                }
                itemViewHolder.binding.textTen.text = lastName
            } else {
                lastName = if (items[position].contactData != null && items[position].contactData!!.length != 0) {
                    items[position].contactData.toString()
                } else {
                    items[position].userName
                }
                itemViewHolder.binding.textTen.text = lastName
            }
            itemViewHolder.binding.textTen.setTextColor(ResourcesCompat.getColor(fragment.requireActivity().getResources(), R.color.color_text_black, null))
            // Non-negative pi is formatted as a percentage. The later branches are reached only
            // for negative values: one equal to AppConstants.noLocation hides the field, and any
            // other shows the not-available text.
            if (items[position].pi >= 0) {
                itemViewHolder.binding.textEight.text = AppUtils.formatPercent(items[position].pi.toString())
                itemViewHolder.binding.textEight.visibility = View.VISIBLE
            } else if (items[position].pi.equals(AppConstants.noLocation)) {
                itemViewHolder.binding.textEight.visibility = View.GONE
            } else {
                itemViewHolder.binding.textEight.text = activity!!.resources.getString(R.string.feedback_adapter_pi_na)
                itemViewHolder.binding.textEight.visibility = View.VISIBLE
            }
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // when the count drops to zero.
            if (items[position].unreadAction > 0) {
                itemViewHolder.binding.textNine.text = items[position].unreadAction.toString()
                itemViewHolder.binding.textNine.visibility = View.VISIBLE
            } else {
                itemViewHolder.binding.textNine.visibility = View.INVISIBLE
            }
            val pos = itemViewHolder.layoutPosition
            // Any smileType other than the positive or negative label, including an empty one,
            // gets the neutral icon and colour.
            if (items[pos].smileType == AppConstants.POSITIVE_LABEL) {
                itemViewHolder.binding.iconSeven.setImageResource(R.drawable.happy)
                itemViewHolder.binding.iconSeven.setBackgroundColor(ResourcesCompat.getColor(fragment.requireActivity().getResources(), R.color.smily_good, null))
            } else if (items[pos].smileType == AppConstants.NEGATIVE_LABEL) {
                itemViewHolder.binding.iconSeven.setBackgroundColor(ResourcesCompat.getColor(fragment.requireActivity().getResources(), R.color.smily_bed, null))
                itemViewHolder.binding.iconSeven.setImageResource(R.drawable.unhappy)
            } else {
                itemViewHolder.binding.iconSeven.setBackgroundColor(ResourcesCompat.getColor(fragment.requireActivity().getResources(), R.color.smily_nocomments, null))
                itemViewHolder.binding.iconSeven.setImageResource(R.drawable.neutral)
            }
            val formPosition = itemViewHolder.layoutPosition
            if (items[formPosition].isOut) {
                // If activity is null, the let block is skipped and the icon's drawable is cleared
                // to null.
                itemViewHolder.binding.iconSix.setImageDrawable(activity?.resources?.let { ResourcesCompat.getDrawable(it, R.drawable.outformicnsm, null) })
            } else {
                itemViewHolder.binding.iconSix.setImageDrawable(activity?.resources?.let { ResourcesCompat.getDrawable(it, R.drawable.informicnsm, null) })
            }
            val position1 = itemViewHolder.layoutPosition
            // Uses the same resolved test as setMoreButtonColor: either resolved label wins over
            // isOutStanding.
            if (items[position1].answerStatus == AppConstants.RESOLVED_LABEL || items[position1].answerStatus == AppConstants.ResolvedAll) {
                itemViewHolder.binding.iconThree.setImageResource(R.drawable.greentick)
            } else if (items[position1].isOutStanding) {
                itemViewHolder.binding.iconThree.setImageResource(R.drawable.single_tick_grey)
            } else {
                itemViewHolder.binding.iconThree.setImageResource(R.drawable.graytick)
            }
            val position2 = itemViewHolder.layoutPosition
            if (items[position2].isFlag) {
                itemViewHolder.binding.iconFive.visibility = View.VISIBLE
            } else {
                itemViewHolder.binding.iconFive.visibility = View.GONE
            }
            val position3 = itemViewHolder.layoutPosition
            // An empty statusImage skips the load, so iconFour keeps whatever image the recycled
            // view showed. applyDefaultRequestOptions sets the defaults on the activity's Glide
            // request manager, so they also apply to later loads made through it.
            if (items[position3].statusImage != "") {
                val options = RequestOptions()
                options.placeholder(R.drawable.defaulticon)
                options.error(R.drawable.defaulticon)
                val glideBuilder = Glide.with(fragment.requireActivity())
                glideBuilder.applyDefaultRequestOptions(options)
                glideBuilder.load(items[position3].statusImage).into(itemViewHolder.binding.iconFour)
            }
            val position4 = itemViewHolder.layoutPosition
            // The counter text is set on every bind, but its row is shown only when totalFailed is
            // above zero.
            if (items[position4].totalFailed > 0) {
                itemViewHolder.binding.rowLayout.visibility = View.VISIBLE
            } else {
                itemViewHolder.binding.rowLayout.visibility = View.GONE
            }
            itemViewHolder.binding.textSix.text = items[position4].totalFailed.toString()
            bindDisplayText(itemViewHolder.layoutPosition, itemViewHolder)
            var offLineISOTime = ""
            var serverTime = ""
            // For in-sync records, both the current time and the capture time pass through h_2.o
            // with the value from h_2.J when that value is nonzero, and are used as they are when
            // it is 0.
            if (items[itemViewHolder.layoutPosition].isInSync) {
                val addMinutes = h_2.J(items[itemViewHolder.layoutPosition].establishmentId)
                val currentDate = Calendar.getInstance().time
                val serverformatter = SimpleDateFormat(AppConstants.dateTimeFormatIsoFull, Locale.US)
                try {
                    // offLineISOTime is the current time formatted in UTC with the short pattern.
                    // It stays "" if formatting throws.
                    val formatter = SimpleDateFormat(AppConstants.dateTimeFormatYy, Locale.US)
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    val newCurrentDate = if (addMinutes != 0) h_2.o(currentDate, addMinutes) else currentDate
                    offLineISOTime = formatter.format(newCurrentDate)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                serverformatter.timeZone = TimeZone.getTimeZone("UTC")
                val format = SimpleDateFormat(AppConstants.dateTimeFormatIso, Locale.US)
                var date = Date()
                try {
                    // format parses in the device's default time zone while formatter writes in
                    // UTC, so the text moves by the device offset: on a UTC+2 device, a capture at
                    // 10:00 becomes 08:00 before any minute shift. On a ParseException, serverTime
                    // stays "" and textFour keeps its previous text.
                    date = format.parse(items[position].captureDate)
                    println(date)
                    val parse = SimpleDateFormat(AppConstants.dateTimeFormatIsoFull, Locale.US)
                    val formatter = SimpleDateFormat(AppConstants.dateTimeFormatIso, Locale.US)
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    val newCurrentDate = if (addMinutes != 0) h_2.o(date, addMinutes) else date
                    parse.timeZone = TimeZone.getTimeZone("UTC")
                    serverTime = formatter.format(newCurrentDate)
                    itemViewHolder.binding.textFour.text = AppUtils.convertDateFormat(AppConstants.dateTimeFormatIso, AppConstants.dateTimeFormatYy, serverTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } else {
                itemViewHolder.binding.textFour.text = items[itemViewHolder.layoutPosition].captureDate
            }
            // showDateToast runs on every bind. It gets the computed UTC time for in-sync records
            // and the raw captureDate otherwise.
            if (offLineISOTime.length > 0) {
                fragment.showDateToast(offLineISOTime)
            } else {
                fragment.showDateToast(items[position].captureDate)
            }
            bindStatus(position, itemViewHolder)
            // The current activity record is looked up from the stored ACTIVITYID preference,
            // which defaults to 0. The !! requires a non-null result, and a customer-type activity
            // hides textFive.
            val currentActivity = h_2.i0(AppUtils.getPreference(activity, AppConstants.ACTIVITYID, 0) as Int)
            if (currentActivity!!.activityType == AppConstants.customerLabel) {
                itemViewHolder.binding.textFive.visibility = View.GONE
            } else {
                itemViewHolder.binding.textFive.visibility = View.VISIBLE
            }
            // Listeners are recreated on every bind. The layoutOne listener captures position as
            // it was when bound.
            itemViewHolder.binding.layoutOne.setOnClickListener(ActionItemClickListener(position, 4, this, holder))
            itemViewHolder.binding.iconThree.setOnClickListener(FeedbackRowClickListener(holder, this))
            if (items[position].establishmentId != 0) {
                h_2.I(items[position].establishmentId)
            }
            val activityModel = h_2.i0(AppUtils.getPreference(activity, AppConstants.ACTIVITYID, 0) as Int)
            // The status time and icon need both a non-empty statusTime and a nonzero statusId.
            // Otherwise both stay INVISIBLE so the row keeps its shape.
            if (items[position].statusTime != "" && items[position].statusId != 0) {
                itemViewHolder.binding.textTwo.visibility = View.VISIBLE
                itemViewHolder.binding.iconFour.visibility = View.VISIBLE
                // statusSettings 0 shows a time, and any other value shows statusCounter instead.
                if (activityModel!!.statusSettings == 0) {
                    if (items[position].statusTime != "") {
                        if (items[position].isInSync) {
                            var initStatusCount = 0
                            // Counts OfflineCapture rows flagged StatusInital = 1 for this
                            // reportId. With no such row, the capture time computed above is
                            // shown; otherwise statusTime is converted and shown. If the database
                            // is null, the count is 0, and the finally block closes the cursor
                            // even if reading the count throws.
                            val selectQuery = "SELECT  * FROM " + "OfflineCapture" + " WHERE StatusInital = 1 and PelreLinAnswerMasterId = " + items[position].reportId
                            var cursor: Cursor? = null
                            cursor = TalvaTecApp.database?.rawQuery(selectQuery, null)
                            try {
                                initStatusCount = cursor?.count ?: 0 // get total number of rows in result set
                            } catch (ex: SQLiteException) {
                                ex.printStackTrace()
                            } finally {
                                cursor?.close()
                            }
                            if (initStatusCount == 0) {
                                itemViewHolder.binding.textTwo.text = AppUtils.convertDateFormat(AppConstants.dateTimeFormatIso, AppConstants.dateTimeFormatYy, serverTime)
                            } else {
                                itemViewHolder.binding.textTwo.text = AppUtils.convertDateFormat(AppConstants.DATE_TIME_FORMAT_ISO, AppConstants.DATE_TIME_FORMAT_YY, items[position].statusTime)
                            }
                        } else {
                            itemViewHolder.binding.textTwo.text = items[position].statusTime
                        }
                    }
                } else {
                    itemViewHolder.binding.textTwo.text = items[position].statusCounter
                }
            } else {
                itemViewHolder.binding.textTwo.visibility = View.INVISIBLE
                itemViewHolder.binding.iconFour.visibility = View.INVISIBLE
            }
            itemViewHolder.binding.layoutTwo.setOnClickListener(FeedbackItemClickListener(this, holder, 0))
            itemViewHolder.binding.textFive.setOnClickListener(ViewClickHandler2(4, this, holder))
            // Colour is picked by priority; see setMoreButtonColor.
            setMoreButtonColor(items[position], itemViewHolder.binding.iconTwo)
            itemViewHolder.binding.iconTwo.setOnClickListener(FeedbackRowClickListener(this, holder, 1))
            itemViewHolder.binding.iconFour.setOnClickListener(FeedbackItemClickListener(this, holder, 1))
            itemViewHolder.binding.textTwo.setOnClickListener(ItemClickListener(holder, 4))
            bindSectionList(position, itemViewHolder)
            // Only a non-empty iNForm gets the header icon and its expand listener. A null or
            // empty list forces isRowExpanded to false, so such a record is never bound as
            // expanded, and the iNForm!! uses below are only reached with a non-empty list.
            if (items[position].iNForm != null) {
                if (items[position].iNForm!!.size > 0) {
                    itemViewHolder.binding.headerIcon.visibility = View.VISIBLE
                    itemViewHolder.binding.headerIcon.setOnClickListener(FeedbackRowClickListener(this, holder, 2))
                } else {
                    items[position].isRowExpanded = false
                    itemViewHolder.binding.headerIcon.visibility = View.INVISIBLE
                }
            } else {
                items[position].isRowExpanded = false
                itemViewHolder.binding.headerIcon.visibility = View.INVISIBLE
            }
            if (items[position].isRowExpanded) {
                // A new nested adapter is built on every bind of an expanded row and becomes the
                // field inFormAdapter.
                val inFormAdapter = FeedbackListAdapter(position, activity!!, fragment, items[position], items[position].iNForm as ArrayList<OutDataModel>)
                this.inFormAdapter = inFormAdapter
                itemViewHolder.binding.itemList.adapter = this.inFormAdapter
                expandRow(position, itemViewHolder)
            } else if (!items[position].isRowExpanded) {
                collapseRow(itemViewHolder)
            }
        } else if (holder is FooterViewHolder) {
            val footerViewHolder = holder
        }
    }

    /**
     * getItemViewType only returns 0 or itemType. Any other viewType leaves viewHolder null, and
     * the final !! throws.
     */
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
        return viewHolder!!
    }

    /**
     * Collapsed and expanded states are mirror images: one shows layoutOne and hides footerLayout,
     * the other does the reverse, and the header arrow drawable changes with them.
     */
    fun collapseRow(holder: ItemViewHolder) {
        holder.binding.footerLayout.visibility = View.GONE
        holder.binding.headerIcon.setImageDrawable(ResourcesCompat.getDrawable(activity!!.resources, R.drawable.rightarw_double, null))
        holder.binding.layoutOne.visibility = View.VISIBLE
    }

    /**
     * Requires a non-null iNForm, because of the !!. It marks every nested entry with
     * isInWithinOut before the nested list shows them.
     */
    fun expandRow(position: Int, holder: ItemViewHolder) {
        holder.binding.headerIcon.setImageDrawable(ResourcesCompat.getDrawable(activity!!.resources, R.drawable.downarw_double, null))
        holder.binding.layoutOne.visibility = View.GONE
        holder.binding.footerLayout.visibility = View.VISIBLE
        for (inOutDetailModel in items[position].iNForm!!) {
            inOutDetailModel.isInWithinOut = true
        }
    }

    /**
     * Checks run in priority order: disabled gives red, then resolved green, transferred blue,
     * actioned yellow, and grey otherwise. A record that is both resolved and actioned gets green.
     */
    fun setMoreButtonColor(feedItem: OutDataModel, moreButton: AppCompatImageView) {
        if (feedItem.isDisable) {
            moreButton.setBackgroundColor(ResourcesCompat.getColor(activity!!.resources, R.color.color_inoutmorebg_redbox, null))
        } else if (feedItem.answerStatus == AppConstants.RESOLVED_LABEL || feedItem.answerStatus == AppConstants.ResolvedAll) {
            moreButton.setBackgroundColor(ResourcesCompat.getColor(activity!!.resources, R.color.color_inoutmorebg_greenbox, null))
        } else if (feedItem.isTransfered) {
            moreButton.setBackgroundColor(ResourcesCompat.getColor(activity!!.resources, R.color.color_inoutmorebg_bluebox, null))
        } else if (feedItem.isActioned) {
            moreButton.setBackgroundColor(ResourcesCompat.getColor(activity!!.resources, R.color.color_inoutmorebg_yellowbox, null))
        } else {
            moreButton.setBackgroundColor(ResourcesCompat.getColor(activity!!.resources, R.color.color_inoutmorebg_greybox, null))
        }
    }

    /**
     * Outstanding and other records differ only in the font asset and in the flag passed to
     * setReportIdLabel. The report id text colour depends only on isInSync, black when in sync.
     * Each call loads the typeface from assets again.
     */
    fun bindStatus(position: Int, itemViewHolder: ItemViewHolder) {
        var statusTypeface: Typeface? = null
        if (items[position].isOutStanding) {
            statusTypeface = Typeface.createFromAsset(activity!!.assets, activity!!.resources.getString(R.string.font_seg_uib))
            itemViewHolder.binding.textFive.typeface = statusTypeface
            itemViewHolder.binding.textEight.typeface = statusTypeface
            itemViewHolder.binding.textTen.typeface = statusTypeface
            AppUtils.setReportIdLabel(activity!!, itemViewHolder.binding.textOne, items[position].reportId.toString(), true, items[position].isInSync)
            if (items[position].isInSync) itemViewHolder.binding.textOne.setTextColor(Color.BLACK) else itemViewHolder.binding.textOne.setTextColor(ContextCompat.getColor(activity!!, R.color.tablayout_tab_color))
        } else {
            statusTypeface = Typeface.createFromAsset(activity!!.assets, activity!!.resources.getString(R.string.font_seg_ui))
            itemViewHolder.binding.textFive.typeface = statusTypeface
            itemViewHolder.binding.textEight.typeface = statusTypeface
            itemViewHolder.binding.textTen.typeface = statusTypeface
            AppUtils.setReportIdLabel(activity!!, itemViewHolder.binding.textOne, items[position].reportId.toString(), false, items[position].isInSync)
            if (items[position].isInSync) itemViewHolder.binding.textOne.setTextColor(Color.BLACK) else itemViewHolder.binding.textOne.setTextColor(ContextCompat.getColor(activity!!, R.color.tablayout_tab_color))
        }
    }

    /**
     * Keeps the generated binding so bind code reaches each view without lookups; as an inner
     * class, it holds a reference to this adapter.
     */
    inner class ItemViewHolder(binding: ListPanelBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        val binding: ListPanelBinding

        init {
            this.binding = binding
        }
    }

    inner class FooterViewHolder(binding: RowRecyclerviewFooterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only the text before the first "*" is used: "Great\nservice*extra" shows "Great\nservice".
     * Empty or null displayText clears textFive.
     */
    fun bindDisplayText(position: Int, holder: ItemViewHolder) {
        var statusOne = ""
        var statusTwo = ""
        if (items[position].displayText != null && items[position].displayText!!.length != 0) {
            val displayText = items[position].displayText!!.replace("\\n", "\n")
            // The previous step has already turned each backslash-n into a line break, so a
            // backslash-r backslash-n sequence arrives here as backslash-r plus a break. The last
            // replace then turns that into two breaks in statusOne.
            val formattedText = displayText.replace("\\r\\n", "\n").replace("\\r", "\n")
            statusOne = formattedText.split("\\*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            // The shown text is taken from the text with only the "\n" sequences replaced
            statusTwo = displayText.split("\\*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            // The expand text is shown only when the first segment has more than three lines and
            // textFive is limited to three. Its click listener is set either way.
            if (AppUtils.stripBrackets(statusOne).split("\n").size > 3 && holder.binding.textFive.maxLines == 3) holder.binding.textThree.visibility = View.VISIBLE else holder.binding.textThree.visibility = View.GONE
            holder.binding.textThree.setOnClickListener(ViewClickHandler(5, holder))
            holder.binding.textFive.text = AppUtils.stripBrackets(statusTwo.trim())
        } else {
            holder.binding.textFive.text = ""
        }
    }

    /**
     * A new SectionListAdapter is built on each bind when the record has sections; a null or empty
     * list hides secondList.
     */
    fun bindSectionList(pos: Int, viewHolder: ItemViewHolder) {
        val sectionList = items[pos].sectionList
        if (sectionList != null && !sectionList.isEmpty()) {
            viewHolder.binding.secondList.visibility = View.VISIBLE
            val adapter = SectionListAdapter(activity!!, fragment, items[pos], sectionList)
            viewHolder.binding.secondList.adapter = adapter
        } else {
            viewHolder.binding.secondList.visibility = View.GONE
        }
    }

    /**
     * items is the same list object the caller passed, so changes the caller makes to it appear
     * here after a notify call.
     */
    init {
        this.activity = activity
        this.fragment = feedbackFragment
        this.items = mListFeedBack
        this.mode = mode
    }
}
