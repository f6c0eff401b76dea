/*
 * Binds a list of ActivityModel entries to tiles in a RecyclerView and lets rows be reordered by
 * swapping entries in mList as they are dragged. For each row, onBindViewHolder loads the tile
 * image with Glide (animated and circle-cropped for GIF paths, a variant-dependent placeholder
 * otherwise, or a bundled default when there is no path). It then wires the row's click and touch
 * listeners and reads the row's badge label from the local Header table. A tap on the tile stores
 * the activity id as a preference and calls the fragment's openActivityCapture, which offline
 * happens only after the Establishment table is checked. The fragment's sequenceActive flag, read
 * at bind time, decides whether the avatar is shown.
 */
package app.activitylist

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.activity.ActivitySheetDetail
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvatec.R
import com.talvatec.data.ActivityModel
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants2.Defaults
import app.databinding.ActivityRowBinding
import app.pelrelin.handlers.DebouncedClickListener
import app.ui.listeners.OnClickHandler
import app.draghelper.ActivityDragListener
import app.draghelper.ItemTouchHelperAdapter
import java.util.ArrayList
import java.util.Collections

/**
 * context is the host screen used for Glide, preferences and alerts, while activity is the list
 * fragment that owns sequenceActive, the strings and openActivityCapture.
 */
class ActivityListAdapter(
    @JvmField
    var context: HomeScreenActivity,
    @JvmField
    var activity: ActivityListFragment,
    @JvmField
    var mList: ArrayList<ActivityModel>,
    @JvmField var dragListener: ActivityDragListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {
    /**
     * Alias over mList. Assigning it only swaps the list reference and does not notify the
     * adapter, so the caller must trigger a refresh.
     */
    var items: ArrayList<ActivityModel>
        get() = mList
        set(value) { mList = value }

    /**
     * Swaps just the two given positions. A single call from 0 to 2 on [A,B,C] gives [C,B,A], so a
     * smooth shift depends on being told one step at a time.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(mList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemClear() {
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ActivityViewHolder.
        val contentHolder = holder as ActivityViewHolder
        contentHolder.rowActivitylistbinding.activityModel = mList[position]
        // Applies the new model at once rather than on the next frame, so a recycled row does not
        // briefly show the previous activity's text.
        contentHolder.rowActivitylistbinding.executePendingBindings()
        var imgUrl: String
        // isEmpty is also true for null, so the non-null assertion is only reached with a real
        // path. The match is case-sensitive, so "a.GIF" takes the static branch.
        if (!TextUtils.isEmpty(mList[position].activityImagePath) &&
            mList[position].activityImagePath!!.endsWith(".gif")
        ) {
            contentHolder.rowActivitylistbinding.rowActivityImage.visibility = View.VISIBLE
            // The placeholder and error drawable here are applied after the circle-crop transform
            // in the chain below.
            val options = RequestOptions()
            options.circleCrop()
            options.placeholder(R.drawable.ic_newactimg)
            options.error(R.drawable.ic_newactimg)

            Glide.with(context)
                .asGif()
                .apply(RequestOptions.circleCropTransform())
                .load(mList[position].activityImagePath)
                .apply(options)
                .into(contentHolder.rowActivitylistbinding.rowActivityImage)
        } else {
            if (!TextUtils.isEmpty(mList[position].activityImagePath)) {
                // Non-empty, non-GIF path: the image is loaded through AppUtils with a placeholder
                // chosen by comparing Defaults.defaultValue against the rank constants.
                imgUrl = mList[position].activityImagePath.toString()
                // the placeholder depends on the configured app variant
                if (Defaults.defaultValue == AppConstants.rankTwo) {
                    AppUtils.loadImageWithPlaceholder(
                        context,
                        R.drawable.ic_hulamin_act,
                        imgUrl,
                        contentHolder.rowActivitylistbinding.rowActivityImage
                    )
                } else if (Defaults.defaultValue == AppConstants.rankThree) {
                    AppUtils.loadImageWithPlaceholder(
                        context,
                        R.drawable.ic_hulaminqc_actimg,
                        imgUrl,
                        contentHolder.rowActivitylistbinding.rowActivityImage
                    )
                } else if (Defaults.defaultValue == AppConstants.rankFour) {
                    AppUtils.loadImageWithPlaceholder(
                        context,
                        R.drawable.logodashboard_mco,
                        imgUrl,
                        contentHolder.rowActivitylistbinding.rowActivityImage
                    )
                } else if (Defaults.defaultValue == AppConstants.rankFive) {
                    AppUtils.loadImageWithPlaceholder(
                        context,
                        R.drawable.mcl_defaultact_img,
                        imgUrl,
                        contentHolder.rowActivitylistbinding.rowActivityImage
                    )
                } else if (Defaults.defaultValue == AppConstants.rankSix) {
                    AppUtils.loadImageWithPlaceholder(
                        context,
                        R.drawable.mcr_defaultact_img,
                        imgUrl,
                        contentHolder.rowActivitylistbinding.rowActivityImage
                    )
                } else if (Defaults.defaultValue == AppConstants.rankSeven) {
                    AppUtils.loadImageWithPlaceholder(
                        context,
                        R.drawable.ic_newactimg,
                        imgUrl,
                        contentHolder.rowActivitylistbinding.rowActivityImage
                    )
                } else {
                    // Any value not matched above gets the same generic placeholder as rankSeven.
                    AppUtils.loadImageWithPlaceholder(
                        context,
                        R.drawable.ic_newactimg,
                        imgUrl,
                        contentHolder.rowActivitylistbinding.rowActivityImage
                    )
                }
            } else {
                // With no image path, the default drawable itself is loaded, circle-cropped. The
                // request is tied to the fragment's lifecycle because Glide is given the fragment.
                val options = RequestOptions()
                options.placeholder(R.drawable.ic_newactimg)
                options.error(R.drawable.ic_newactimg)
                val requestManager = Glide.with(activity)
                requestManager.applyDefaultRequestOptions(options)
                requestManager
                    .load(R.drawable.ic_newactimg)
                    .apply(RequestOptions.circleCropTransform())
                    .into(contentHolder.rowActivitylistbinding.rowActivityImage)
            }
        }

        // sequenceActive is only read here, so rows already bound keep their avatar state until
        // they are rebound.
        if (activity.sequenceActive) {
            contentHolder.rowActivitylistbinding.avatarImage.visibility = View.VISIBLE
        } else {
            contentHolder.rowActivitylistbinding.avatarImage.visibility = View.GONE
        }

        // Uses layoutPosition when the click happens, not the position captured at bind time, so
        // the id and name match the row as currently displayed after moves.
        contentHolder.rowActivitylistbinding.maincontainer.setOnClickListener(DebouncedClickListener(ViewClickListener { v: View ->
            AppUtils.logScreenView(
                context,
                "Activity Selection Click",
                "Activity Click",
                mList[contentHolder.layoutPosition].activityName
            )
            // The id is stored before the connectivity check, so it is saved even when the alert
            // blocks opening.
            AppUtils.putPreference(
                context,
                AppConstants.activityIdKey,
                mList[contentHolder.layoutPosition].activityId
            )
            if (!AppUtils.isNetworkAvailable(context)) {
                // offline: only open the activity when establishments are stored locally
                var count: Int
                // Counts the Establishment rows stored for this activity.
                val sb =
                    "Select * from Establishment where ActivityId=" + mList[contentHolder.layoutPosition].activityId
                // If the database is null, the cursor stays null and count stays 0, which leads to
                // the alert.
                val database = TalvaTecApp.database
                var cursor: Cursor? = null
                if (database != null) {
                    cursor = database.rawQuery(sb, null)
                }
                count = 0
                if (cursor != null) {
                    try {
                        // count is set only when a first row exists, so an empty result or an
                        // SQLiteException leaves it at 0. For example, 3 stored establishments
                        // give 3 and the capture opens.
                        if (cursor.moveToFirst()) {
                            count = cursor.count
                        }
                    } catch (e: SQLiteException) {
                        e.printStackTrace()
                    } finally {
                        // Closed in finally on every path, including after an exception.
                        cursor.close()
                    }
                }
                if (count <= 0) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        context,
                        null,
                        activity.getString(R.string.app_name),
                        activity.getString(R.string.msg_notopenhomescreen2),
                        false
                    )
                } else {
                    activity.openActivityCapture(contentHolder.layoutPosition)
                }
            } else {
                // Online, the capture opens without checking local data.
                activity.openActivityCapture(contentHolder.layoutPosition)
            }
        }))

        // The tile's image opens the activity's sheet (ActivitySheetDetail) for this activity.
        contentHolder.rowActivitylistbinding.rowActivityImage.setOnClickListener {
            // Shares the preference key with the container tap, so whichever was tapped last
            // decides the stored id.
            AppUtils.putPreference(context, AppConstants.activityIdKey, mList[contentHolder.layoutPosition].activityId)
            AppUtils.startActivityWithAnim(context, Intent(context, ActivitySheetDetail::class.java))
        }

        // Set on the same container as the debounced click listener. A touch listener that
        // consumes the event can keep the click from firing.
        contentHolder.rowActivitylistbinding.maincontainer.setOnTouchListener(
            ContentTouchListener(
                this,
                contentHolder
            )
        )

        // The name text and the badge count share AdapterClickListener and differ only in the
        // last argument, 0 or 1.
        contentHolder.rowActivitylistbinding.activityNameText.setOnClickListener(
            AdapterClickListener(
                this, position, 0
            )
        )

        // Takes the same arguments as the name text listener but is a different listener class.
        contentHolder.rowActivitylistbinding.unresolvedBadge.setOnClickListener(
            RecyclerClickListener(
                this, position, 0
            )
        )

        // Every row looks up the same header id, the Unresolved page type, and varies only by
        // ActivityId.
        val headerDisplay: Int = AppConstants.PageType.Unresolved.value
        var headerDisplayName = ""

        // Runs a database query on each bind, so every row that scrolls into view costs one query.
        val mainQuery = "Select * from Header where ActivityId=" + mList[position].activityId +
                " and HeaderId=" + headerDisplay
        val db = TalvaTecApp.database
        var cursor: Cursor? = null
        if (db != null) {
            cursor = db.rawQuery(mainQuery, null)
        }
        if (cursor != null) {
            try {
                // use closes the cursor even if reading the column throws.
                cursor.use {
                    if (it.moveToFirst()) {
                        headerDisplayName =
                            it.getString(it.getColumnIndexOrThrow("HeaderDisplayName"))
                    }
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            }
        }
        // An empty lookup leaves badgeText unchanged instead of clearing it.
        if (headerDisplayName.isNotEmpty()) {
            contentHolder.rowActivitylistbinding.badgeText.text = headerDisplayName
        }

        // OnClickHandler takes the position first and the type 1 second, the reverse order of the
        // other listeners.
        contentHolder.rowActivitylistbinding.badgeText.setOnClickListener(
            OnClickHandler(
                position, 1, this
            )
        )
        contentHolder.rowActivitylistbinding.badgeCountText.setOnClickListener(
            AdapterClickListener(
                this, position, 1
            )
        )
    }

    /**
     * viewType is ignored because there is a single row type. attachToRoot is false because
     * RecyclerView attaches the view itself, while parent still supplies the layout params.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding: ActivityRowBinding = ActivityRowBinding.inflate(
            layoutInflater, parent, false
        )
        return ActivityViewHolder(
            binding
        )
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. It exposes the row binding
     * used throughout onBindViewHolder.
     */
    inner class ActivityViewHolder(var rowActivitylistbinding: ActivityRowBinding) :
        RecyclerView.ViewHolder(rowActivitylistbinding.root)
}
