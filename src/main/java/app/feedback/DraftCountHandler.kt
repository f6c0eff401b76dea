/*
 * Handles a draft-count response. When the status is "Success" and the list is non-empty, the
 * first entry's count is written to the fragment's Activity row, and the draft badge is then
 * refreshed.
 */
package app.feedback

import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.talvatec.data.DraftCountModel
import com.talvatec.data.Draftcountlist

class DraftCountHandler(private val fragment: FeedbackFragment) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // A null result ends here, and a result of any other type fails the cast.
        val mainModel = result as DraftCountModel?
        if (mainModel != null) {
            if (mainModel.status.toString() == "Success") {
                val resModel: List<Draftcountlist>? = mainModel.draftcountlist
                if (resModel != null && resModel.isNotEmpty()) {
                    val activityId = fragment.activityId
                    // Only the first entry is used, and any later ones are ignored.
                    val draftCount = resModel[0].draftCount
                    TalvaTecApp.database!!.execSQL(
                        "update Activity" +
                                " set DraftCount=?" +
                                " where ActivityId=?",
                        arrayOf<Any?>(draftCount, activityId)
                    )
                    fragment.updateDraftBadge()
                }
            }
        }
    }
}
