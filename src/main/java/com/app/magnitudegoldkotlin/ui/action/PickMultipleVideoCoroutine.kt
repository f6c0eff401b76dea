/*
 * Forwards picked video URIs to copyPickedFiles, the same call images use.
 */
package com.app.magnitudegoldkotlin.ui.action

import android.net.Uri

suspend fun  ActionChatListActivity.pickMultipleVideoCoroutine(uris: List<Uri>){

    copyPickedFiles(uris)
}
