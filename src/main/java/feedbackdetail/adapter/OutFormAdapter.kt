/*
 * Renders each out-data row as status, transfer, tick, smiley, contact and type visuals, a
 * background colour chosen by the row's state, a failed count, and a collapsible nested list of
 * form details. The mobile button's visibility is decided in two passes: first from mobiLink and
 * the h_2.C result, then possibly overridden by comparing AppUtils.getUserEmail with contact
 * details read through OfflineStore and ContactDbHelper. Clicks are handed to
 * FeedbackItemClickListener and OutFormClickListener, each built with this adapter, the row's
 * model and, for some, its position. All row views are reached through
 * OutFormViewHolder.outDataBinding.
 */
package feedbackdetail.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talvatec.R
import com.talvatec.data.OutDataModel
import com.microsoft.identity.common.java.util.h_2
import app.constants.AppConstants
import app.constants.AppUtils
import app.data.OfflineStore
import app.databinding.OutDataBinding2
import app.db.ContactDbHelper
import java.util.Locale

/**
 * Binds one row per entry in outDataList. mInFormList is only checked for emptiness: it decides whether
 * the expand button and the h_2.C check apply.
 */
class OutFormAdapter(
    @JvmField var activity: FeedbackDetailActivity,
    @JvmField var outDataList: ArrayList<OutDataModel>,
    private var mInFormList : ArrayList<OutDataModel>,
    @JvmField var feedbackDetailFragment: FeedbackDetailFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only the binding inflated last; each onCreateViewHolder call overwrites it, so
     * onBindViewHolder uses the holder's outDataBinding instead.
     */
    lateinit var rowBinding: OutDataBinding2
    val other: Int = 1

    /**
     * Every position returns other (1), so the adapter has one row type and onCreateViewHolder
     * ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return other
    }
    override fun getItemCount(): Int {
        return outDataList.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OutFormViewHolder) {
            val outDataBinding = holder.outDataBinding
            outDataBinding.outData = outDataList[position]
            val model = outDataList[position]

            // h_2.I is called only for a positive establishmentId; zero or negative ids skip it.
            if (model.establishmentId > 0) {
                h_2.I(model.establishmentId)
            }

            // The status views show only when statusTime is non-null and non-empty and statusId is
            // above zero; for example, statusTime "" with statusId 3 hides both views.
            if (model.statusTime != null && model.statusTime!!.length != 0 && model.statusId > 0) {
                outDataBinding.statusIcon.visibility = View.VISIBLE
                outDataBinding.statusText.visibility = View.VISIBLE
                val activityModel = h_2.i0((model.activityId))

                // A null activityModel, or any statusSettings other than 0, falls through to
                // statusCounter, so only statusSettings 0 shows statusTime.
                if (activityModel != null && activityModel.statusSettings == 0) {
                    outDataBinding.statusText.text = model.statusTime
                } else {
                    outDataBinding.statusText.text = model.statusCounter
                }

            } else {
                outDataBinding.statusText.visibility = View.GONE
                outDataBinding.statusIcon.visibility = View.GONE
            }

            // The image request runs on every bind, even when the status icon was just set to
            // GONE; defaulticon shows while statusImage loads.
            Glide.with(activity)
                    .load(model.statusImage)
                    .placeholder(R.drawable.defaulticon)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(outDataBinding.statusIcon)

            // Each label is the string resource, one space, then the name from the model. Both
            // texts are shown or hidden together according to isTransfered.
            if (model.isTransfered) {
                outDataBinding.transferFromText.visibility = View.VISIBLE
                outDataBinding.transferToText.visibility = View.VISIBLE
                val transferFrom = StringBuilder()
                val transferTo = StringBuilder()
                val from = activity.resources.getString(R.string.common_TransferredFrom)
                val to = activity.resources.getString(R.string.common_TransferredTo)
                transferFrom.append(from).append(' ').append(model.transferFrom)
                transferTo.append(to).append(' ').append(model.transferTo)
                outDataBinding.transferFromText.text = transferFrom.toString()
                outDataBinding.transferToText.text = transferTo.toString()
            } else {
                outDataBinding.transferFromText.visibility = View.GONE
                outDataBinding.transferToText.visibility = View.GONE
            }

            outDataBinding.statusIcon.setOnClickListener(FeedbackItemClickListener(model, this, position))

            outDataBinding.statusText.setOnClickListener {
                holder.outDataBinding.statusIcon.performClick()
            }
            // The tick icon and row container get the bound position as their tag on every bind,
            // so a recycled view carries its current row's position.
            outDataBinding.tickIcon.tag = position
            outDataBinding.tickIcon.setOnClickListener(OutFormClickListener(this,
                0,model))
            outDataBinding.mobileButton.setOnClickListener(FeedbackItemClickListener(this,
                    position, model))
            // The toggle reads formRecycler's current visibility instead of keeping separate
            // state, and swaps the arrow image to match the new visibility.
            outDataBinding.expandButton.setOnClickListener {
                val rowViews = holder.outDataBinding
                if (rowViews.formRecycler.visibility == View.VISIBLE) {
                    rowViews.formRecycler.visibility = View.GONE
                    rowViews.expandButton.setImageResource(R.drawable.downarw_double)
                } else {
                    rowViews.formRecycler.visibility = View.VISIBLE
                    rowViews.expandButton.setImageResource(R.drawable.uparw_double)
                }
            }
            outDataBinding.rowContainer.tag = position
            outDataBinding.rowContainer.setOnClickListener(
                OutFormClickListener(this,1,model)
            )
            // A resolvedLabel or resolvedAllLabel status gives the green tick. Otherwise,
            // isOutStanding picks the single grey tick over the plain grey tick.
            if (model.answerStatus == AppConstants.resolvedLabel ||
                    model.answerStatus == AppConstants.resolvedAllLabel) {
                outDataBinding.tickIcon.setImageResource(R.drawable.greentick)
            } else {
                if (model.isOutStanding) {
                    outDataBinding.tickIcon.setImageResource(R.drawable.single_tick_grey)
                }else {
                    outDataBinding.tickIcon.setImageResource(R.drawable.graytick)
                }
            }

            // Any smileType other than positiveLabel or negativeLabel, null included, gets the
            // neutral face and the no-comments colour.
            if (model.smileType == AppConstants.positiveLabel) {
                outDataBinding.smileyView.setBackgroundColor(ContextCompat.getColor(activity,R.color.smily_good))
                outDataBinding.smileyView.setImageResource(R.drawable.happy)
            }else if(model.smileType == AppConstants.negativeLabel) {
                outDataBinding.smileyView.setBackgroundColor(ContextCompat.getColor(activity,R.color.smily_bed))
                outDataBinding.smileyView.setImageResource(R.drawable.unhappy)
            }else {
                outDataBinding.smileyView.setBackgroundColor(ContextCompat.getColor(activity,R.color.smily_nocomments))
                outDataBinding.smileyView.setImageResource(R.drawable.neutral)
            }


            // flag stays false when establishmentId is not positive, so h_2.C is never called for
            // such rows and cannot hide the button.
            var flag = false
            if (model.establishmentId > 0) {
                flag = h_2.C(model.establishmentId)
            }

            // First pass: a null or empty mobiLink hides the button with INVISIBLE, which keeps
            // its layout space. With a link, the button shows unless mInFormList has entries and
            // flag is true. For example, a link, two in-form entries and flag true give INVISIBLE.
            if (!TextUtils.isEmpty(model.mobiLink)) {
                if (mInFormList.size > 0 && mInFormList.isNotEmpty()) {
                    if (!flag) {
                        outDataBinding.mobileButton.visibility = View.VISIBLE
                    }else {
                        outDataBinding.mobileButton.visibility = View.INVISIBLE
                    }
                }else {
                    outDataBinding.mobileButton.visibility = View.VISIBLE
                }
            }else {
                outDataBinding.mobileButton.visibility = View.INVISIBLE
            }

            // Second pass for a group contact: this branch can only turn the button VISIBLE. It
            // does so when any detail string of any member contains the user's email, with both
            // sides trimmed and lower-cased.
            if (model.contactGropName != "") {
                val contactMasterIdList = OfflineStore.getContactIdsInGroup(model.contactMasterId,model.isOfflineContact)
                if (contactMasterIdList.isNotEmpty()) {
                    outer@ for (i in contactMasterIdList.indices) {
                        val data = ContactDbHelper.getContactDetailsList(contactMasterIdList[i])
                        if (data.isNotEmpty()) {
                            for (j in data.indices) {
                                // a missing entry ends the search over the whole group
                                if (data[j] == null) break@outer
                                // This is a substring test, so a detail string holding the email
                                // among other text still matches. Locale.ROOT keeps the
                                // lower-casing independent of the device language.
                                if (data[j].trim().lowercase(Locale.ROOT)
                                                .contains(AppUtils.getUserEmail().trim()
                                                        .lowercase(Locale.ROOT), false)) {
                                    outDataBinding.mobileButton.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }else {
                // Second pass for a single contact: this uses an exact match after trimming and
                // lower-casing, unlike the substring test for groups. Each entry reached sets the
                // visibility again, and an empty list leaves the first-pass result in place.
                val emailid = ContactDbHelper.getContactDetailsListInDetail(model.contactMasterId)
                if (emailid.isNotEmpty()) {
                    for (k in emailid.indices) {
                        if (emailid[k] == null) break
                        if (emailid[k].trim().lowercase(Locale.ROOT) == AppUtils.getUserEmail().trim().lowercase(Locale.ROOT)) {
                            outDataBinding.mobileButton.visibility = View.VISIBLE
                        } else {
                            outDataBinding.mobileButton.visibility = View.INVISIBLE
                        }
                    }
                }
            }
            // The expand button shows only when mInFormList has entries, and its arrow is reset to
            // the down image on every bind.
            if (mInFormList.isNotEmpty() && mInFormList.size > 0) {
                outDataBinding.expandButton.visibility = View.VISIBLE
                outDataBinding.expandButton.setImageResource(R.drawable.downarw_double)
            } else {
                outDataBinding.expandButton.visibility = View.INVISIBLE
            }
            // contactIcon is made visible in both branches; only the image differs, with groupicon
            // for a non-empty contactGropName and singlecontact otherwise.
            if (model.contactGropName.length > 0) {
                outDataBinding.contactIcon.visibility = View.VISIBLE
                outDataBinding.contactIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.resources,R.drawable.groupicon,null))
            } else {
                outDataBinding.contactIcon.visibility = View.VISIBLE
                outDataBinding.contactIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.resources,R.drawable.singlecontact,null))
            }
            if (model.isFlag) {
                outDataBinding.flagIcon.visibility = View.VISIBLE
            } else {
                outDataBinding.flagIcon.visibility = View.INVISIBLE
            }
            // formDetailsv1 wins when it is non-empty, and formDetailsv2 is used only otherwise.
            // With neither, the adapter is cleared so a recycled row does not keep the previous
            // row's form details. Nested scrolling is turned off so the inner list moves with the
            // outer one.
            if (!model.formDetailsv1.isNullOrEmpty()) {
                val formDetailsAdapter = FeedbackDetailAdapter4(activity, (model.formDetailsv1), false)
                outDataBinding.formRecycler.adapter = formDetailsAdapter
                outDataBinding.formRecycler.isNestedScrollingEnabled = false
                ViewCompat.setNestedScrollingEnabled(outDataBinding.formRecycler, false)
            } else {
                if (!model.formDetailsv2.isNullOrEmpty()) {
                    val formDetailsAdapter = FeedbackDetailAdapter4(activity, (model.formDetailsv2), false)
                    outDataBinding.formRecycler.adapter = formDetailsAdapter
                    outDataBinding.formRecycler.isNestedScrollingEnabled = false
                    ViewCompat.setNestedScrollingEnabled(outDataBinding.formRecycler, false)
                } else {
                    outDataBinding.formRecycler.adapter = null
                }
            }

            // The background follows a fixed priority: isDisable gives the red box, then a
            // resolved status gives green, then isTransfered gives blue, then isActioned gives
            // yellow, and anything else gives grey. For example, a resolved row that is also
            // transferred is green.
            if (model.isDisable) {
                outDataBinding.rowContainer.setBackgroundColor(ResourcesCompat.getColor(activity.resources,R.color.color_inoutmorebg_redbox, null))
            } else {
                if (model.answerStatus == AppConstants.resolvedLabel ||
                        model.answerStatus == AppConstants.resolvedAllLabel) {
                    outDataBinding.rowContainer.setBackgroundColor(ResourcesCompat.getColor(activity.resources,R.color.color_inoutmorebg_greenbox, null))
                } else {
                    if (model.isTransfered) {
                        outDataBinding.rowContainer.setBackgroundColor(ResourcesCompat.getColor(activity.resources,R.color.color_inoutmorebg_bluebox, null))
                    } else {
                        if (model.isActioned) {
                            outDataBinding.rowContainer.setBackgroundColor(ResourcesCompat.getColor(activity.resources,R.color.color_inoutmorebg_yellowbox, null))
                        } else {
                            outDataBinding.rowContainer.setBackgroundColor(ResourcesCompat.getColor(activity.resources,R.color.color_inoutmorebg_greybox, null))
                        }
                    }
                }
            }

            // The h_2.S test uses the first row's activityId and applies its result to every row;
            // outDataList is non-empty whenever a row is bound. When the test is false, each row's
            // own isOut picks the icon: false gives outformicnsm and true gives informicnsm.
            if (h_2.S(outDataList[0].activityId)) {
                outDataBinding.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.resources,R.drawable.informicnsm,null))
            } else {
                if (!outDataList[position].isOut) {
                    outDataBinding.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.resources,R.drawable.outformicnsm,null))
                } else {
                    outDataBinding.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.resources,R.drawable.informicnsm,null))
                }
            }

            // failedCountText always receives totalFailed, 0 included, while the indicator shows
            // only for counts above zero.
            if(outDataList[position].totalFailed > 0){
                outDataBinding.failedIndicator.visibility = View.VISIBLE
            }else {
                outDataBinding.failedIndicator.visibility = View.GONE
            }
            outDataBinding.failedCountText.text = outDataList[position].totalFailed.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(activity)
        rowBinding = OutDataBinding2.inflate(layoutInflater, parent, false)
        return OutFormViewHolder(rowBinding)
    }

    inner class OutFormViewHolder(val outDataBinding: OutDataBinding2) : RecyclerView.ViewHolder(outDataBinding.root)

}
