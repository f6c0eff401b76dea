/*
 * Handles a request-count response. When the status is "Success" and the list is non-empty, the
 * first entry's in, out and response counts are written to the Activity row it names, and the
 * pending badge is then refreshed.
 */
package app.feedback

import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.talvatec.data.InOutRespondCount
import com.talvatec.data.RequestCountModel

class RequestCountHandler(private val fragment: FeedbackFragment) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // A null result is ignored, and any other type fails the cast.
        val resModel = result as RequestCountModel?
        if (resModel != null) {
            if (resModel.status.toString() == "Success") {
                val mainModel: List<InOutRespondCount>? = resModel.inOutRespondCountList
                if (mainModel != null && mainModel.isNotEmpty()) {
                    // Unlike the draft handler, the row is chosen by the response's own
                    // activityId, not the fragment's.
                    val activityId = mainModel[0].activityId
                    val inCount = mainModel[0].inCount
                    val outCount = mainModel[0].outCount
                    val responseCount = mainModel[0].responseCount
                    TalvaTecApp.database!!.execSQL(
                        "update Activity" +
                                " set InCount=?" +
                                ", OutCount=?" +
                                ", ResponseCount=?" +
                                " where ActivityId=?",
                        arrayOf<Any?>(inCount, outCount, responseCount, activityId)
                    )
                    fragment.updatePendingBadge()
                }
            }
        }
    }
}
