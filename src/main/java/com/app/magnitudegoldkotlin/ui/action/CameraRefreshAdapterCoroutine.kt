/*
 * Tells the attachment adapter that its whole data set changed, redrawing every row.
 */
package com.app.magnitudegoldkotlin.ui.action

fun  ActionChatListActivity.cameraRefreshAdapterCoroutine(){

    attachmentAdapter.notifyDataSetChanged()

}
