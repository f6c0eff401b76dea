/*
 * Scrolls the form's scroll view so that one question comes into view, by adding up the y offsets
 * of each nested container from the contact list down to that question's row. It first takes a
 * base offset at or below the contact list. It then adds the offset of the question's row in the
 * second recycler view. For repetitive questions it also adds the offsets of the inner recycler
 * views and group layouts. All positions are read from attached child views, so rows that aren't
 * laid out make a lookup fail, and the run ends without scrolling.
 */
package app.pelrelin.handlers

import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterPanelBinding
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import app.constants.AppConstants
import kotlin.math.roundToInt

/**
 * `position` indexes the row in the second recycler view; `sectionPosition`, `groupPosition` and
 * `childPosition` index the nested layouts, and which of them are read depends on `questionType`.
 */
class ScrollToQuestionRunnable(
    private val fragment: PelreLinFragment,
    private val questionType: AppConstants.FormItemType,
    private val position: Int,
    private val sectionPosition: Int,
    private val groupPosition: Int,
    private val childPosition: Int,
) : Runnable {

    override fun run() {
        // Base offset: the contact list's y, plus the y of one of its attached rows when the list
        // has items, e.g. a list at 40 with that row at 300 gives 340.
        val viewY: Float

        try {
            // the contact adapter is lateinit; an uninitialized one counts as empty
            val contactInfoAdapter = try {
                fragment.adapterSeenContactInfo
            } catch (e: UninitializedPropertyAccessException) {
                null
            }

            viewY = if (contactInfoAdapter != null && contactInfoAdapter.itemCount > 0) {
                // The adapter may report items before any rows are attached, so the child count is
                // checked before `getChildAt` is called.
                if (fragment.binding.contactInfoRecyclerview.childCount > 0) {
                    (fragment.binding.contactInfoRecyclerview.y + (fragment.binding.contactInfoRecyclerview.getChildAt(
                        fragment.adapterSeenContactInfo.itemCount - 1
                    ).y))
                } else {
                    (fragment.binding.contactInfoRecyclerview.y)
                }
            } else {
                (fragment.binding.contactInfoRecyclerview.y)
            }

            if (questionType === AppConstants.FormItemType.NormalQuestion) {
                // Plain question: base + list y + row y, e.g. 340 + 20 + 500 = 860 after rounding.
                val mOffset =
                    (viewY + (fragment.binding.secondRecyclerView.y) + (fragment.binding.secondRecyclerView.getChildAt(
                        position
                    ).y)).roundToInt()
                fragment.binding.detailScrollView
                    .smoothScrollTo(0, mOffset)
            } else {
                // Every other type expects a repetitive row here; a null holder or a different
                // holder type fails the cast and is caught below.
                val repetitiveMainViewHolder = fragment.binding.secondRecyclerView.findViewHolderForAdapterPosition(
                    position
                ) as QuestionAdapter.RepetitiveMainViewHolder
                val repetitiveLayout = repetitiveMainViewHolder.binding
                    .rootLayout
                // The first child of the row's root holds the question's views, and the loop scans
                // them for a `RecyclerView`.
                val questionLayout = (repetitiveLayout.getChildAt(0)) as ViewGroup

                for (i in 0 until questionLayout.childCount) {
                    val view = questionLayout.getChildAt(i)

                    if (view is RecyclerView) {
                        if (questionType === AppConstants.FormItemType.SectionGroup) {
                            // Section groups nest one level deeper: a section row in the inner
                            // recycler, then a group layout inside that row, then a child
                            // recycler.
                            val repetitiveMainViewHolder2 = view.findViewHolderForAdapterPosition(
                                sectionPosition
                            ) as QuestionAdapter.RepetitiveMainViewHolder
                            val repetitiveLayout2 = repetitiveMainViewHolder2.binding.rootLayout
                            val questionLayout2 = repetitiveLayout2.getChildAt(groupPosition) as ViewGroup

                            for (j in 0 until questionLayout2.childCount) {
                                val view1 = questionLayout2.getChildAt(j)

                                if (view1 is RecyclerView) {
                                    // Eight y values are summed down the chain, from the contact
                                    // base to the child row, and rounded to whole pixels.
                                    val mOffset2 = (
                                            viewY + (fragment.binding.secondRecyclerView.y)
                                                    + (fragment.binding.secondRecyclerView.getChildAt(position).y)
                                                    + view.y + (view.getChildAt(sectionPosition).y)
                                                    + repetitiveLayout2.y
                                                    + (repetitiveLayout2.getChildAt(groupPosition).y)
                                                    + view1.y + (view1.getChildAt(childPosition).y)).roundToInt()

                                    fragment.binding.detailScrollView
                                        .smoothScrollTo(0, mOffset2)
                                    // This `break` ends only the scan over `questionLayout2`.
                                    break
                                }
                            }
                        } else if (questionType === AppConstants.FormItemType.NormalGroup) {
                            // Normal group: the group layout sits directly in the row's root, and
                            // the child row sits in the inner recycler.
                            val mOffset2 = (
                                    viewY + (fragment.binding.secondRecyclerView.y)
                                            + (fragment.binding.secondRecyclerView.getChildAt(position).y)
                                            + repetitiveLayout.y + (repetitiveLayout.getChildAt(groupPosition).y)
                                            + view.y + (view.getChildAt(childPosition).y)).roundToInt()

                            fragment.binding.detailScrollView
                                .smoothScrollTo(0, mOffset2)
                            break
                        } else {
                            // Any other repetitive type: the child row sits directly in the inner
                            // recycler, with no group offset.
                            val mOffset2 = (
                                    viewY + (fragment.binding.secondRecyclerView.y)
                                            + (fragment.binding.secondRecyclerView.getChildAt(position).y)
                                            + view.y + (view.getChildAt(childPosition).y)).roundToInt()

                            fragment.binding.detailScrollView
                                .smoothScrollTo(0, mOffset2)
                            break
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // A failed cast, a null child or an index error is printed, and the view stays where
            // it was.
            ex.printStackTrace()
        }
    }
}

/** The form layout's contact list (contactInfo_recyclerview) and its scroll container. */
private val FilterPanelBinding.contactInfoRecyclerview: RecyclerView get() = recyclerView
/**
 * `detailScrollView` is the `NestedScrollView` that every computed offset is passed to.
 */
private val FilterPanelBinding.detailScrollView: NestedScrollView get() = scrollView
