/*
 * Redraws the attachments, then compresses the given paths.
 */
package com.app.magnitudegoldkotlin.ui.action

import kotlin.jvm.internal.Ref

fun  ActionChatListActivity.compressRefreshCoroutine(mCompressRequest: Ref.IntRef, mAttachmentPaths: List<String>){

    attachmentAdapter.notifyDataSetChanged()

    // Passes the counter's value, not its shared reference.
    compressMediaFiles( mCompressRequest.element, mAttachmentPaths)
}
