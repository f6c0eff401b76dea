/*
 * Fills one QuestionSetBinding row for each OutDataModel in feedbackList, while parentModel
 * supplies thread-level values: the chat summary, the user name and the gray-out state. For each
 * position, onBindViewHolder sets the sender line, percentage, failed count, unread badge, smile
 * icon, direction icon, shortened text, capture date, fonts, flag and a nested section list. It
 * then attaches click handlers that receive this adapter and the position. The last row also shows
 * the parent's latest chat and layoutTwo, and the first row gets the header background. Most view
 * states are written in both branches of their check, so recycled rows do not keep another row's
 * look.
 */
package app.feedback

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.activitylist.RecyclerClickListener
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.QuestionSetBinding
import app.ui.listeners.ListItemClickListener
import app.ui.listeners.OnClickHandler
import app.ui.listeners.RowClickListener
import app.ui.listeners.ViewClickHandler
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.talvatec.R
import com.talvatec.data.OutDataModel
import com.microsoft.identity.common.java.util.h_2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * feedbackList is read directly by position on every bind, so callers that replace or change it
 * must notify the adapter before the next bind.
 */
class FeedbackListAdapter(
    @JvmField
    var kind: Int,
    @JvmField
    var activity: FragmentActivity,
    @JvmField
    var feedbackFragment: FeedbackFragment,
    @JvmField
    var parentModel: OutDataModel,
    @JvmField
    var feedbackList: ArrayList<OutDataModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The holder keeps its generated binding, so each bind reaches the row's views through
     * holder.binding.
     */
    inner class FeedbackViewHolder(val binding: QuestionSetBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return feedbackList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns FeedbackViewHolder, so this check holds for every
        // holder this adapter creates.
        if (holder is FeedbackViewHolder) {
            // Only the last row gets the parent-level chat summary in textFour.
            if (position == feedbackList.size - 1) {
                var message = ""
                // Both parts must differ from "" for a message to be built; otherwise it stays ""
                // and the no-action string is shown. For example, lastChatBy "A: " and lastChat
                // "ok" give "A: ok".
                if (
                    parentModel.lastChatBy != "" &&
                    parentModel.lastChat != ""
                ) {
                    message = parentModel.lastChatBy + parentModel.lastChat
                }

                if (TextUtils.isEmpty(message)) {
                    val formUpdateChat = feedbackFragment.requireActivity()
                        .resources
                        .getString(R.string.advancesearch_form_chat_noaction)
                    holder.binding.textFour.text =
                        formUpdateChat.trim { it <= ' ' }
                    holder.binding.textFour.setTextColor(
                        ResourcesCompat.getColor(
                            feedbackFragment.requireActivity().resources,
                            R.color.color_text_white,
                            null
                        )
                    )
                } else {
                    // Turns backslash-n sequences stored as two characters into real line breaks
                    // before trimming.
                    message = message.replace("\\n", "\n")
                    holder.binding.textFour.text = message.trim { it <= ' ' }
                    holder.binding.textFour.setTextColor(
                        ResourcesCompat.getColor(
                            feedbackFragment.requireActivity().resources,
                            R.color.color_text_white,
                            null
                        )
                    )
                }
            }
            // The smart cast already makes holder a FeedbackViewHolder; this line only gives it a
            // second name.
            val viewHolder = holder as FeedbackViewHolder

            // The plain userName is written first, and the contactDetails branches below may
            // overwrite it.
            if (!TextUtils.isEmpty(feedbackList[position].userName)) {
                val userName = feedbackList[position].userName
                viewHolder.binding.textEight.text =userName
                viewHolder.binding.textEight.setTextColor(
                    ResourcesCompat.getColor(
                        feedbackFragment.requireActivity().resources,
                        R.color.color_text_black,
                        null
                    )
                )
            }

            // For in-sync rows, the sender is the part of contactDetails before the first space,
            // else before the first dash, else before the first comma, checked in that order. For
            // example, "Lee Smith-x" splits on the space and gives "Lee".
            if (!TextUtils.isEmpty(feedbackList[position].contactDetails)) {
                if (feedbackList[position].isInSync) {
                    var currentUserName = ""
                    if (feedbackList[position].contactDetails.contains(" ")) {
                        currentUserName =
                            feedbackList[position].contactDetails.split(" ")[0]
                    } else if (feedbackList[position].contactDetails.contains("-")) {
                        currentUserName =
                            feedbackList[position].contactDetails.split("-")[0]
                    } else if (feedbackList[position].contactDetails.contains(",")) {
                        currentUserName =
                            feedbackList[position].contactDetails.split(",")[0]
                    }
                    // If none of the three separators was found, currentUserName is still "", so
                    // the label becomes " To " followed by the parent's userName.
                    currentUserName = currentUserName + " To " + parentModel.userName
                    viewHolder.binding.textEight.text =currentUserName
                } else {
                    // Rows that are not in sync show contactData unchanged. Both inner branches
                    // write the same text, and an empty contactData leaves the userName written
                    // above.
                    if (feedbackList[position].contactData != null && feedbackList[position].contactData.isNotEmpty()) {
                        if (feedbackList[position].lastChatBy != null && feedbackList[position].lastChatBy.isNotEmpty()) {
                            viewHolder.binding.textEight.text = (
                                    feedbackList[position].contactData
                                    )
                        } else {
                            val currentUserName =
                                feedbackList[position].contactData

                            viewHolder.binding.textEight.text = currentUserName
                        }
                    }
                }
            } else {
                var currentUserName = ""
                // An empty contactDetails gives "<row user> To <parent user>", for example "B To
                // C".
                if (feedbackList[position].contactDetails.equals("")) {
                    currentUserName =
                        feedbackList[position].userName + " To " + parentModel.userName
                    viewHolder.binding.textEight.text =currentUserName
                } else {
                   currentUserName = feedbackList[position].contactDetails.split(",")[0] +
                           " To " + feedbackList[position].userName

                    viewHolder.binding.textEight.text = currentUserName
                }
            }
            // Applied after every branch, so the sender line ends up black whichever path set its
            // text.
            viewHolder.binding.textEight.setTextColor(
                ResourcesCompat.getColor(
                    feedbackFragment.requireActivity().resources,
                    R.color.color_text_black,
                    null
                )
            )

            // Non-negative values are caught here first, so the noLocationValue check only takes
            // effect for values below 0. Any other negative value shows the not-available string.
            if (feedbackList[position].pi >= 0) {
                viewHolder.binding.textFive.visibility = View.VISIBLE
                viewHolder.binding.textFive.text =AppUtils.formatPercent(feedbackList[position].pi.toString())
            } else if (feedbackList[position].pi.equals(AppConstants.noLocationValue)) {
                viewHolder.binding.textFive.visibility = View.GONE
            } else {
                viewHolder.binding.textFive.visibility = View.VISIBLE
                viewHolder.binding.textFive.text =
                    activity.resources.getString(R.string.feedback_adapter_pi_na)
            }


            // The failed-count layout is shown only when totalFailed > 0, but textThree is written
            // with the count either way.
            if (feedbackList[position].totalFailed > 0) {
                viewHolder.binding.rootLayout.visibility = View.VISIBLE
            } else {
                viewHolder.binding.rootLayout.visibility = View.GONE
            }

            viewHolder.binding.textThree.text=(
                feedbackList[position].totalFailed.toString()
                )
            if (feedbackList[position].unreadAction > 0) {
                viewHolder.binding.textSeven.text=feedbackList[position].unreadAction.toString()

                viewHolder.binding.textSeven.visibility = View.VISIBLE
            } else {
                // INVISIBLE, unlike GONE, keeps the badge's space in the layout, so the row does
                // not shift when the count drops to 0.
                viewHolder.binding.textSeven.visibility = View.INVISIBLE
            }

            // Good
            if (feedbackList[position].smileType == AppConstants.positiveLabel) {
                viewHolder.binding.iconFour.setImageResource(R.drawable.happy)
                viewHolder.binding.iconFour.setBackgroundColor(
                    ResourcesCompat.getColor(
                        feedbackFragment.requireActivity().resources,
                        R.color.smily_good,
                        null
                    )
                )
                // Bad
            } else if (feedbackList[position].smileType == AppConstants.negativeLabel) {
                viewHolder.binding.iconFour.setBackgroundColor(
                    ResourcesCompat.getColor(
                        feedbackFragment.requireActivity().resources,
                        R.color.smily_bed,
                        null
                    )
                )
                viewHolder.binding.iconFour.setImageResource(R.drawable.unhappy)
            } else {
                //Nutral
                //Nocomments
                viewHolder.binding.iconFour.setBackgroundColor(
                    ResourcesCompat.getColor(
                        feedbackFragment.requireActivity().resources,
                        R.color.smily_nocomments,
                        null
                    )
                )
                // Any smileType other than the two labels, including an unset one, falls back to
                // the neutral icon and the no-comments color.
                viewHolder.binding.iconFour.setImageResource(R.drawable.neutral)
            }

            if (feedbackList[position].isOut) {
                // isOut chooses between the outgoing and the incoming form icon.
                viewHolder.binding.iconTwo.setImageDrawable(
                    ResourcesCompat.getDrawable(feedbackFragment.requireActivity().resources, R.drawable.outformicnsm, null)
                )
            } else {
                viewHolder.binding.iconTwo.setImageDrawable(
                  ResourcesCompat.getDrawable(feedbackFragment.requireActivity().resources, R.drawable.informicnsm, null)
                )
            }
            var message=feedbackList[position].displayText.replace("\\n", "\n")

            // Only the text before the first "*" is shown, as on the list rows; text without one
            // is kept whole.
            var arr = message.split("*")
            // split always returns at least one element, so index 0 exists; "abc" gives ["abc"]
            // and "a*b" gives ["a", "b"].
            message =arr.toTypedArray().get(0)
            message = AppUtils.stripBrackets(message)

            // The indicator shows only when the text has more than 3 lines counted by \r\n, \r or
            // \n breaks (for example "a\nb\nc\nd" gives 4) and textTwo still limits itself to 3
            // lines.
            if (message.split(Regex("\r\n|\r|\n")).size > 3 && viewHolder.binding.textTwo.maxLines == 3) {
                viewHolder.binding.titleText.visibility = View.VISIBLE
            } else {
                viewHolder.binding.titleText.visibility = View.GONE
            }

            viewHolder.binding.titleText.setOnClickListener(
                ViewClickHandler( 6,
                    viewHolder
                )
            )

            viewHolder.binding.textTwo.text=(message)

            // For in-sync rows, the value h_2.J returns for establishmentId is compared with 0.
            // When it is not 0, it is passed with the parsed date to h_2.o, whose result replaces
            // date before it is formatted in UTC and converted to dateTimeFormatYy.
            if (feedbackList[position].isInSync) {
                val timeOffsets = h_2.J(
                    feedbackList[position].establishmentId
                )
                val dateTimeFormatIso: String = AppConstants.dateTimeFormatIso
                // No time zone is set on sdf, so captureDate is parsed in the device's default
                // zone, while formatter writes UTC. The shown time can therefore differ from
                // captureDate by the device's UTC offset.
                val sdf = SimpleDateFormat(dateTimeFormatIso, Locale.US)
                var date = Date()
                var dateStr = feedbackList[position].captureDate
                try {
                    date = sdf.parse(dateStr)
                    println(date)
                    val fmt: SimpleDateFormat = SimpleDateFormat(AppConstants.dateTimeFormatIsoFull, Locale.US)
                    val formatter = SimpleDateFormat(dateTimeFormatIso, Locale.US)
                    formatter.timeZone = TimeZone.getTimeZone("UTC")

                    if (timeOffsets != 0) {
                        date = h_2.o(date, timeOffsets)
                    }
                    fmt.timeZone = TimeZone.getTimeZone("UTC")
                    dateStr = formatter.format(date)
                    viewHolder.binding.textOne.text = AppUtils.convertDateFormat(
                        dateTimeFormatIso, AppConstants.dateTimeFormatYy, dateStr
                    )
                } catch (e: ParseException) {
                    // On a ParseException, textOne is not written during this bind.
                    e.printStackTrace()
                }
            } else {
                // Rows that are not in sync show captureDate as stored, with no parsing.
                viewHolder.binding.textOne.text = (feedbackList[position].captureDate)
            }

            if (feedbackList[position].isOutStanding) {
                // Outstanding rows get the font asset named by font_seg_uib on three text views,
                // and setReportIdLabel gets true as its first flag; other rows get font_seg_ui and
                // false.
                var myTypeface = Typeface.createFromAsset(
                   activity.assets, activity.resources
                        .getString(R.string.font_seg_uib)
                )
                viewHolder.binding.textTwo.typeface = myTypeface
                viewHolder.binding.textFive.typeface = myTypeface
                viewHolder.binding.textEight.typeface = myTypeface
                AppUtils.setReportIdLabel(
                    activity,
                    viewHolder.binding.textSix, feedbackList[position].reportId.toString(), true, false
                )
            }
            else {
                var myTypeface = Typeface.createFromAsset(
                  activity.assets, activity.resources
                        .getString(R.string.font_seg_ui)
                )
                viewHolder.binding.textTwo.typeface = myTypeface
                viewHolder.binding.textFive.typeface = myTypeface
                viewHolder.binding.textEight.typeface = myTypeface
                AppUtils.setReportIdLabel(
                    activity,
                    viewHolder.binding.textSix, feedbackList[position].reportId.toString(), false, false
                )
            }

            if (feedbackList[position].isFlag) {
                viewHolder.binding.iconOne.visibility = View.VISIBLE
            } else {
                viewHolder.binding.iconOne.visibility = View.GONE
            }
            // A new SectionListAdapter is made on every bind for the row's sections; a null or
            // empty sectionList hides the nested list.
            if (feedbackList[position].sectionList != null && feedbackList[position].sectionList.isNotEmpty()) {
                viewHolder.binding.listRecycler.visibility = View.VISIBLE
                val sectionAdapter = SectionListAdapter(
                activity, feedbackFragment, feedbackList[position],
                    feedbackList[position].sectionList
                )
                viewHolder.binding.listRecycler.adapter =
                    sectionAdapter
            } else {
                viewHolder.binding.listRecycler.visibility = View.GONE
            }
            // Color code work

            var parentModel = parentModel
            // Gray-out is decided by the parent, so every row of the thread blurs the same four
            // text views; otherwise their shadows are cleared, so a reused row does not keep the
            // blur.
            if (parentModel.isGrayOut) {
                AppUtils.applyBlurShadow(viewHolder.binding!!.textFive)
                AppUtils.applyBlurShadow(viewHolder.binding!!.textOne)
                AppUtils.applyBlurShadow(viewHolder.binding!!.textEight)
                AppUtils.applyBlurShadow(viewHolder.binding!!.textTwo)
            } else {
                AppUtils.clearTextShadow(viewHolder.binding!!.textFive)
                AppUtils.clearTextShadow(viewHolder.binding!!.textOne)
                AppUtils.clearTextShadow(viewHolder.binding!!.textEight)
                AppUtils.clearTextShadow(viewHolder.binding!!.textTwo)
            }

            // Each listener keeps the position from bind time, so inserts or removals must be
            // followed by a notify call that rebinds the affected rows.
            viewHolder.binding.layoutTwo.setOnClickListener(
                RowClickListener(
                    this, position,  2
                )
            )
            viewHolder.binding.layoutThree.setOnClickListener(
                RecyclerClickListener(
                    this,
                    position,  2
                )
            )
            viewHolder.binding.textTwo.setOnClickListener(
                OnClickHandler(
                    position, 2, this
                )
            )
            viewHolder.binding.iconThree.setOnClickListener(
                ListItemClickListener(
                    this, position, holder, 2
                )
            )
            // iconThree can be tapped only while the parent is not grayed out.
            viewHolder.binding!!.iconThree.setClickable(!parentModel.isGrayOut)

            // For incoming rows flagged isInWithinOut, textSix shows "#" plus reportId when h_2.T
            // returns true for the stored activityIdKey preference (default 0), and is hidden
            // otherwise. This replaces the label set by setReportIdLabel.
            if (!feedbackList[position].isOut) {
                if (feedbackList[position].isInWithinOut) {
                    val isInformFormExist =
                        AppUtils.getPreference(
                           activity, AppConstants.activityIdKey, 0
                        ) as Int
                    if (h_2.T(
                            isInformFormExist
                        )
                    ) {
                        viewHolder.binding!!.textSix.visibility = View.VISIBLE
                        viewHolder.binding!!.textSix.text ="#" + feedbackList[position].reportId
                    } else {
                        viewHolder.binding!!.textSix.visibility = View.GONE
                    }
                }
            }

            // This runs after the report-id logic, so an in-sync row always ends with "OFFLINE" in
            // a visible textSix.
            if (feedbackList[position].isInSync) {
                viewHolder.binding!!.textSix.visibility = View.VISIBLE
                viewHolder.binding!!.textSix.setText("OFFLINE")
            }
            if (position == feedbackList.size - 1) {
                // layoutTwo appears only on the last row, the same row that receives the chat
                // summary in textFour.
                viewHolder.binding!!.layoutTwo.visibility = View.VISIBLE
            } else {
                viewHolder.binding!!.layoutTwo.visibility = View.GONE
            }

            if (position == 0) {
                // Position 0 gets the header background and every other row gets white, so a
                // recycled first row is reset.
                viewHolder.binding!!.layoutOne.setBackgroundColor(
                    ResourcesCompat.getColor(
                        activity.resources,
                        R.color.inform_headerbg,
                        null
                    )
                )
            } else {
                viewHolder.binding!!.layoutOne.setBackgroundColor(
                    ResourcesCompat.getColor(
                        activity.resources,
                        R.color.color_text_white,
                        null
                    )
                )
            }


            // end color code
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        // viewType is ignored because there is one row type; attachToRoot is false because
        // RecyclerView adds the view itself.
        return FeedbackViewHolder(
            QuestionSetBinding.inflate(
                LayoutInflater.from(activity),
                parent,
                false
            )

        )
    }


}
