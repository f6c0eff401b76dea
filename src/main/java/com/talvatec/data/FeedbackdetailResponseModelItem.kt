package com.talvatec.data

/**
 * ActionPageUser, InData, OutData and lstContactGroupInfo have no defaults, so callers must supply
 * them. InData and OutData can be reassigned.
 */
data class FeedbackdetailResponseModelItem(
    val ActionPageUser: List<ActionPageUser>,
    val BlIsOut: Boolean=false,
    val Date: String="",
    val FeedbackId: Int=0,
    val GroupContactDetails: ArrayList<ContactModel> = arrayListOf(),
    var InData: List<OutData>,
    var OutData: List<OutData>,
    val PreviousFormLastChat: String="",
    val UnreadActionCount: Int=0,
    val User: String="",
    val lstContactGroupInfo: ArrayList<LstContactGroupInfo>
):ResponseModelCapture()
