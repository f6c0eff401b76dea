/*
 * Passes picked image URIs unchanged to the same routine used for videos.
 */
package com.app.magnitudegoldkotlin.ui.action

import android.net.Uri

suspend fun  ActionChatListActivity.pickMultipleImageCoroutine(uris: List<Uri>){

    copyPickedFiles(uris)
}
