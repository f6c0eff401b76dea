/*
 * Binds each OutDataModel in list to an inflated row, setting the status, transfer, smiley, flag
 * and action-button views, a nested question list and a background colour from the item's fields.
 * There is a single view type, so onCreateViewHolder only inflates a binding and onBindViewHolder
 * fills it from list[position]. Clicks are delegated to ListItemClickListener, ViewClickHandler,
 * ViewClickHandler2 and ActionItemClickListener, which receive this adapter, the holder or the
 * item. Whether the action button shows depends on the item's mobiLink and sync flags, on
 * inFormList, and on whether the user's e-mail appears among the item's contacts.
 */
package app.ui.listeners

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talvatec.R
import com.talvatec.data.OutDataModel
import com.microsoft.identity.common.java.util.h_2
import app.db.ContactDbHelper
import app.databinding.OutDataItemBinding
import app.data.OfflineStore
import app.constants.AppConstants
import app.constants.AppUtils
import java.util.Locale

/**
 * list and inFormList keep the references passed in, so a change the caller makes to those lists
 * is seen at the next bind. The adapter makes no notify calls of its own.
 */
class OutFormAdapter(
    var activity: ActionChatListActivity,
    mList: ArrayList<OutDataModel>,
    mInFormList: ArrayList<OutDataModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var list: ArrayList<OutDataModel> = mList
    var inFormList: ArrayList<OutDataModel> = mInFormList
    /**
     * rowBinding holds only the most recently inflated row. Each holder keeps its own binding, and
     * binding always goes through the holder's copy.
     */
    lateinit var rowBinding: OutDataItemBinding

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only OutFormViewHolder rows are bound; any other holder is left untouched.
        if (holder is OutFormViewHolder) {
            holder.binding.setOutData(list[position])
            val outItem = list[position]
            // The status is shown only when statusTime is non-empty and statusId is positive. The
            // text is then the reformatted time when statusSettings is 0, and statusCounter
            // otherwise.
            if (!outItem.statusTime.isNullOrEmpty() && outItem.statusId > 0) {
                holder.binding.statusImage.visibility = View.VISIBLE
                holder.binding.statusText.visibility = View.VISIBLE
                // The !! throws if the lookup for the item's activityId returns null, so binding a
                // status row needs a non-null result here.
                val activityModel = h_2.i0(outItem.activityId)!!
                if (activityModel.statusSettings == 0) {
                    if (outItem.statusTime.isNotEmpty())
                        // statusTime is converted from the source format to the display format,
                        // both defined in AppConstants.
                        holder.binding.statusText.text = AppUtils.convertDateFormat(
                            AppConstants.STATUS_TIME_SOURCE_FORMAT, AppConstants.STATUS_TIME_DISPLAY_FORMAT,
                            outItem.statusTime
                        )
                } else if (outItem.statusCounter.isNotEmpty())
                    holder.binding.statusText.text = outItem.statusCounter


            } else {
                holder.binding.statusText.visibility = View.GONE
                holder.binding.statusImage.visibility = View.GONE
            }
            // The image loads even when the status views are hidden. The placeholder shows until
            // loading finishes, and DiskCacheStrategy.ALL keeps both the source and the
            // transformed image on disk.
            Glide.with(activity).load(outItem.statusImage).placeholder(R.drawable.defaulticon)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.statusImage)
            if (outItem.isTransfered) {
                holder.binding.transferFromText.visibility = View.VISIBLE
                holder.binding.transferToText.visibility = View.VISIBLE
                val trasnferfrom = activity.resources.getString(R.string.common_TransferredFrom)
                val transferto = activity.resources.getString(R.string.common_TransferredTo)
                // Each label comes from resources, followed by a space and the raw transferFrom or
                // transferTo value.
                holder.binding.transferFromText.text = "$trasnferfrom " + outItem.transferFrom
                holder.binding.transferToText.text = "$transferto " + outItem.transferTo


            } else {
                holder.binding.transferFromText.visibility = View.GONE
                holder.binding.transferToText.visibility = View.GONE
            }

            // Listeners are set again on every bind because holders are recycled. The position
            // captured here is the position at bind time.
            holder.binding.statusImage.setOnClickListener(
                ListItemClickListener(
                    position,
                    0,
                    outItem,
                    this@OutFormAdapter
                )
            )
            holder.binding.statusText.setOnClickListener(
                ViewClickHandler(
                    1,
                    holder
                )
            )

            // The tag records the bind position, so handlers can read the row index from the view
            // itself.
            holder.binding.rowContainer.tag = position
            holder.binding.rowContainer.setOnClickListener ( ViewClickHandler2(0, this,outItem))

            holder.binding.optionalLayout.visibility = View.GONE
            // The container's width and height are both set to the _30sdp size in pixels, and the
            // layout params object is changed in place.
            val dimen = holder.binding.rowContainer.resources.getDimensionPixelSize(R.dimen._30sdp)
            val layoutParams: ViewGroup.LayoutParams = holder.binding.rowContainer.getLayoutParams()
            layoutParams.width = dimen
            layoutParams.height = dimen
            holder.binding.spacerView.setVisibility(View.INVISIBLE)
            // A SMILE_GOOD item gets the happy face and SMILE_BAD the unhappy one; any other value
            // falls through to the neutral face and colour.
            if (outItem.smileType == AppConstants.SMILE_GOOD) {
                holder.binding.smileyImage.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.smily_good
                    )
                )
                holder.binding.smileyImage.setImageResource(R.drawable.happy)
            } else if (outItem.smileType == AppConstants.SMILE_BAD) {
                holder.binding.smileyImage.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.smily_bed
                    )
                )
                holder.binding.smileyImage.setImageResource(R.drawable.unhappy)
            } else {
                holder.binding.smileyImage.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.smily_nocomments
                    )
                )
                holder.binding.smileyImage.setImageResource(R.drawable.neutral)
            }
            var isQuoLoader = false
            // isQuoLoader stays false when establishmentId is 0 or negative, because only positive
            // ids are looked up.
            if (outItem.establishmentId > 0) {
                isQuoLoader = h_2.C(outItem.establishmentId)
            }
            // With a mobiLink, the button is hidden (keeping its space) only when inFormList has
            // entries and isQuoLoader is true. Without one, an out item that has a mobilink and is
            // in sync hides the button when isQuoLoader is true and iNForm has entries, shows it
            // when isQuoLoader is true and iNForm is empty, and is left unchanged when isQuoLoader
            // is false. All other items hide the button.
            if (!TextUtils.isEmpty(outItem.mobiLink)) {
                if (inFormList.isNotEmpty() && inFormList.size > 0 && isQuoLoader) {
                    holder.binding.actionButton.visibility = View.INVISIBLE
                } else {
                    holder.binding.actionButton.visibility = View.VISIBLE
                }
            } else if (outItem.isOut && outItem.hasMobilink && outItem.isInSync) {
                if (isQuoLoader) {

                    if (!outItem.iNForm.isNullOrEmpty()) {
                        if (outItem.iNForm!!.size > 0) {
                            holder.binding.actionButton.visibility = View.GONE
                        } else {
                            holder.binding.actionButton.visibility = View.VISIBLE
                        }
                    } else {
                        holder.binding.actionButton.visibility = View.VISIBLE
                    }
                }
            } else {
                holder.binding.actionButton.visibility = View.INVISIBLE
            }
            // Clears any listener left over from an earlier bind of this recycled holder.
            holder.binding.actionButton.setOnClickListener(null)
            // A null e-mail entry ends the check and leaves the action button without a click listener
            run contactCheck@{
                // For a group item, each contact id in the group is looked up. Any detail string
                // that contains the user's e-mail, after both are trimmed and lower-cased, makes
                // the button visible; with no match, the visibility set above stays as it is.
                if (!outItem.contactGropName.isNullOrEmpty()) {
                    val contactMasterIdList =
                        OfflineStore.getContactIdsInGroup(
                            outItem.contactMasterId,
                            outItem.isOfflineContact
                        )
                    if (contactMasterIdList.isNotEmpty()) {
                        for (i in contactMasterIdList.indices) {
                            val data = ContactDbHelper.getContactDetailsList(contactMasterIdList[i])
                            if (data.isNotEmpty()) {
                                for (j in data.indices) {
                                    if (data[j] == null) return@contactCheck else {
                                        if (data[j].trim().lowercase(
                                                Locale.ROOT
                                            ).contains(
                                                AppUtils.getUserEmail().trim().lowercase(Locale.ROOT), false
                                            )
                                        ) holder.binding.actionButton.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // For a single contact, an entry must equal the e-mail after trimming and
                    // lower-casing. Before the first match, each non-matching entry hides the
                    // button; after a match, later entries cannot hide it again. So [other, user,
                    // other2] ends visible and [other] ends invisible.
                    val contactGroupsResponse =
                        ContactDbHelper.getContactDetailsListInDetail(
                            outItem.contactMasterId
                        )
                    if (contactGroupsResponse.isNotEmpty()) {
                        var emailMatched = false
                        for (i in contactGroupsResponse.indices) {
                            if (contactGroupsResponse[i] == null) return@contactCheck else {
                                if (contactGroupsResponse[i].trim().lowercase(
                                        Locale.ROOT
                                    ) == AppUtils.getUserEmail().trim().lowercase(Locale.ROOT)
                                ) {
                                    emailMatched = true
                                    holder.binding.actionButton.visibility =
                                        View.VISIBLE
                                } else if (!emailMatched) holder.binding.actionButton.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
                // This line is reached for every item whose check did not stop early, whether or
                // not the e-mail matched.
                holder.binding.actionButton.setOnClickListener(
                    ActionItemClickListener(this@OutFormAdapter, position, outItem, 0)
                )
            }
            // The flag icon stays INVISIBLE rather than GONE, so the row layout keeps its place.
            if (outItem.isFlag) {
                holder.binding.flagIcon.visibility = View.VISIBLE
            } else {
                holder.binding.flagIcon.visibility = View.INVISIBLE
            }
            // formDetailsv2 is used when it is non-empty, and formDetails otherwise. A new
            // ChatQuestionAdapter is created on each bind, and nested scrolling is turned off so
            // the inner list does not scroll on its own inside the outer one.
            if (!outItem.formDetailsv2.isNullOrEmpty()) {

                val adapter = ChatQuestionAdapter(activity, outItem.formDetailsv2, false)
                holder.binding.questionList.adapter = adapter
                holder.binding.questionList.isNestedScrollingEnabled = false
                ViewCompat.setNestedScrollingEnabled(holder.binding.questionList, false)
            } else {
                val adapter = ChatQuestionAdapter(activity, outItem.formDetails, false)
                holder.binding.questionList.adapter = adapter
                holder.binding.questionList.isNestedScrollingEnabled = false
                ViewCompat.setNestedScrollingEnabled(holder.binding.questionList, false)
            }
            // Background colour follows a fixed priority: disabled red, then answered or completed
            // green, then transferred blue, then actioned yellow, else grey.
            if (outItem.isDisable) {

                // A disabled item is checked first, so it stays red even when it is also answered,
                // transferred or actioned.
                holder.binding.rowContainer.setBackgroundColor(
                    ResourcesCompat.getColor(
                        activity.resources,
                        R.color.color_inoutmorebg_redbox,
                        null
                    )
                )
            } else if (outItem.answerStatus == AppConstants.ANSWER_STATUS_ANSWERED || outItem.answerStatus == AppConstants.ANSWER_STATUS_COMPLETED) {

                holder.binding.rowContainer.setBackgroundColor(
                    ResourcesCompat.getColor(
                        activity.resources,
                        R.color.color_inoutmorebg_greenbox,
                        null
                    )
                )


            } else if (outItem.isTransfered) {
                holder.binding.rowContainer.setBackgroundColor(
                    ResourcesCompat.getColor(
                        activity.resources,
                        R.color.color_inoutmorebg_bluebox,
                        null
                    )
                )


            } else if (outItem.isActioned) {

                holder.binding.rowContainer.setBackgroundColor(
                    ResourcesCompat.getColor(
                        activity.resources,
                        R.color.color_inoutmorebg_yellowbox,
                        null
                    )
                )

            } else {
                holder.binding.rowContainer.setBackgroundColor(
                    ResourcesCompat.getColor(
                        activity.resources,
                        R.color.color_inoutmorebg_greybox,
                        null
                    )
                )
            }
        }
    }

    /**
     * viewType is ignored because every row uses the same layout. The binding is inflated without
     * attaching to the parent, since RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        rowBinding = OutDataItemBinding.inflate(
            inflater,
            parent,
            false
        )
        return OutFormViewHolder(rowBinding)
    }

    /**
     * As an inner class, each holder keeps a reference to the adapter; apart from that it only
     * carries the binding.
     */
    inner class OutFormViewHolder(
        val binding: OutDataItemBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {

    }

}
