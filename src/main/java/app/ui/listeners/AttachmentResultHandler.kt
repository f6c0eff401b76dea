/*
 * Handles attachment picker results for the chat list activity and copies the chosen content into
 * the app folder under the external files directory. The mode fixed at construction picks the
 * path. Mode 0 takes a list of URIs, shows the shared ProgressDialogManager instance and hands the
 * URIs to copyPickedFiles on the IO dispatcher. Any other mode reads an ActivityResult for either
 * one item or a clip of several items. Each item's size is checked against the stored size limit,
 * its name is confined to the app folder by resolveInFolder, and the copied paths go to
 * compressMediaFiles.
 */
package app.ui.listeners

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.talvatec.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager

/**
 * This covers the unchecked cast of the result to List<Uri>.
 */
@Suppress("UNCHECKED_CAST")
class AttachmentResultHandler(private val activity: ActionChatListActivity, private val mode: Int) : ActivityResultCallback<Any?> {
    /**
     * Keeps only the last name component and returns the file only when its canonical parent is
     * the canonical folder. For example, "docs/a.pdf" becomes folder/a.pdf and is returned, while
     * ".." resolves above the folder and gives null. canonicalFile can throw IOException, which
     * both callers catch.
     */
    private fun resolveInFolder(folder: String, name: String): File? {
        val file = File(folder, File(name).name)
        val base = File(folder).canonicalFile
        return if (file.canonicalFile.parentFile == base) file else null
    }

    override fun onActivityResult(result: Any?) {
        // The mode is set once in the constructor, so every callback on this handler takes the
        // same branch.
        when (mode) {
            0 -> {
                val d = activity
                // Mode 0 receives the picked URIs, and a null or empty list does nothing.
                val uris = result as List<Uri>?
                if (uris != null && uris.isNotEmpty()) {
                    // The progress dialog manager is a lazily created singleton, so it is built on
                    // first use and reused afterwards.
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = ProgressDialogManager()
                    }
                    ProgressDialogManager.instance?.let { it.showProgress(d) }
                    // The dialog is shown on the calling thread first, then the copy runs off the
                    // main thread inside copyPickedFiles.
                    CoroutineScope(Dispatchers.IO).launch { d.copyPickedFiles(uris) }
                }
            }
            else -> {
                val d = activity
                // Other modes expect an ActivityResult, and any other type throws
                // ClassCastException here.
                val it = result as ActivityResult

                val data: Intent? = it.data
                if (it.resultCode == Activity.RESULT_OK && data != null) {
                    // Missing or empty clip data means a single selection. Otherwise the
                    // multi-item branch below handles the clip items.
                    if (data?.clipData == null || data!!.clipData!!.getItemCount() <= 0) {
                        // The size limit is stored as a string preference and parsed with toLong
                        // only when it is compared.
                        val fileSizeString = AppUtils.getPreference(d, AppConstants.prefFileSize, "") as String
                        var fileName: String = ""
                        var fileSizeInBytes :Long = 0

                        // Name and size are read only for content URIs. Otherwise fileName stays
                        // empty and the size stays 0.
                        if (data.scheme == ContentResolver.SCHEME_CONTENT) {
                            val cursor: Cursor? = d.contentResolver.query(data?.data!!, null, null, null, null)
                            try {
                                if (null != cursor && cursor.moveToFirst()) {
                                    fileName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                                    // SIZE is read as a string and parsed, and a null value counts
                                    // as 0 bytes.
                                    fileSizeInBytes = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))?.toLong() ?: 0L
                                }
                            } finally {
                                // Closing in finally releases the cursor even when a column lookup
                                // throws.
                                cursor?.close()
                            }
                        }


                        var file: File? = null
                        var isCopySuccess: Boolean =false
                        var path: String=""
                        try {
                            // The destination is the external files directory plus the app_folder
                            // string resource.
                            file = resolveInFolder(d.getExternalFilesDir(null).toString() + File.separator + d.getString(R.string.app_folder), fileName)
                            path = file?.path ?: ""

                            // Only files below the server's size limit are copied
                            isCopySuccess = fileSizeInBytes < fileSizeString.toLong()

                        }catch (e: IOException){
                            // An IOException from canonicalization leaves isCopySuccess false, so
                            // the alert below is shown.
                            e.printStackTrace()
                        }

                        // A null file from resolveInFolder also lands in the else branch and shows
                        // the same size message.
                        if (isCopySuccess && file!=null){
                            val input = d.contentResolver.openInputStream(data?.data!!)
                            val output = FileOutputStream(file)
                            AppUtils.copyStream(input!!, output)
                            // The single copied path is passed to compressMediaFiles with 0.
                            d.compressMediaFiles(0, listOf<String>(path))
                        }else{
                            AppUtils.showAlert(
                                AppConstants.digitThree,
                                d, null, d.resources.getString(R.string.app_name), d.resources.getString(R.string.msg_filesizeisbiggerthanserverallows), false
                            )
                        }

                    } else {
                        val fileSizeString = AppUtils.getPreference(d, AppConstants.prefFileSize, "") as String
                        if (data?.clipData != null) {
                            // && binds tighter than ||, so the limit is maxListLimit when
                            // pendingFlag is set and defaultListLimit otherwise. The alert fires
                            // only when the clip count exceeds that limit.
                            if ((d as ActionChatListActivity).pendingFlag && data.clipData!!.itemCount > AppConstants.maxListLimit || !d.pendingFlag && data.clipData!!.itemCount > AppConstants.defaultListLimit) {
                                AppUtils.showAlert(
                                    AppConstants.digitThree,
                                    d,
                                    null,
                                    d.resources.getString(R.string.app_name),
                                    d.resources.getString(
                                        R.string.msg_validatenoofAttachment,
                                        if (d.pendingFlag) AppConstants.maxListLimit else AppConstants.defaultListLimit
                                    ),
                                    false
                                )
                                // Returning here means no item from an over-limit selection is
                                // copied.
                                return
                            } else {
                                // This list collects destination file paths, not the source URIs.
                                val uriList = ArrayList<String>()
                                // Items are processed in clip order, and each one gets its own
                                // cursor lookup and size check.
                                for (i in 0 until data.clipData!!.itemCount) {
                                    var fileName: String = ""
                                    val cursor: Cursor? =
                                        d.contentResolver.query(
                                            data.clipData!!.getItemAt(i).uri,
                                            null,
                                            null,
                                            null,
                                            null
                                        )
                                   var fileSizeInBytes:Long=0

                                    try {
                                        if (null != cursor && cursor.moveToFirst()) {
                                            fileName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                                            fileSizeInBytes = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))?.toLong() ?: 0L
                                        }
                                    } finally {
                                        cursor?.close()
                                    }
                                    var file: File? = null
                                    var isCopySuccess: Boolean =false
                                    var path: String=""

                                    try {
                                        file = resolveInFolder(d.getExternalFilesDir(null).toString() + File.separator + d.getString(R.string.app_folder), fileName)
                                        path = file?.path ?: ""

                                        // The comparison is strict. With a limit of "1000", a
                                        // 1000-byte item fails and a 999-byte item passes.
                                        isCopySuccess = fileSizeInBytes < fileSizeString.toLong()

                                    }catch (e: IOException){
                                        e.printStackTrace()
                                    }
                                    if (isCopySuccess && file!=null) {
                                        val input = d.contentResolver.openInputStream(data.clipData!!.getItemAt(i).uri)
                                        val output = FileOutputStream(file)
                                        AppUtils.copyStream(input!!, output)
                                        // Only items that were actually copied are added for
                                        // compression.
                                        uriList.add(path)
                                    }else{
                                        AppUtils.showAlert(
                                            AppConstants.digitThree,
                                            d, null, d.resources.getString(R.string.app_name), d.resources.getString(R.string.msg_filesizeisbiggerthanserverallows), false
                                        )
                                        // Stops at the first rejected item. Files already copied
                                        // for earlier items stay in the folder, and
                                        // compressMediaFiles is not called for them.
                                        return
                                    }

                                }
                                // Compression is requested once for the whole batch of paths.
                                if (uriList.isNotEmpty()) {
                                    d.compressMediaFiles(0, uriList)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
