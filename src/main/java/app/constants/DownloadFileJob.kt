/*
 * Downloads the URL into directory/fileName in 4 KB chunks, adding each chunk's size to the shared
 * downloaded counter and storing the server's length in totalSize. For every chunk it posts a
 * ProgressUpdateTask that reads those refs on the UI thread. download() does no thread switch for
 * the network and file work, so the caller must invoke it off the main thread; only the final view
 * cleanup moves to Dispatchers.Main.
 */
package app.constants

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlin.jvm.internal.Ref

class DownloadFileJob(
    private val url: String,
    private val totalSize: Ref.IntRef,
    private val directory: String,
    private val fileName: String,
    private val downloaded: Ref.LongRef,
    private val activity: Activity,
    private val progressBar: ProgressBar,
    private val titleView: TextView,
    private val messageView: TextView,
    private val dialog: Dialog
) {
    suspend fun download() {
        var completed = false
        try {
            val downloadedUrl = URL(url)
            // This first connection only supplies the content length; the bytes are read through a
            // second stream opened from the URL.
            val urlConnection = downloadedUrl.openConnection()
            urlConnection.connect()
            // contentLength is -1 when the server sends no length, and the progress task then sees
            // a negative total.
            totalSize.element = urlConnection.contentLength

            val input = BufferedInputStream(downloadedUrl.openStream())
            val output = FileOutputStream("$directory${File.separator}$fileName")

            val buffer = ByteArray(4096)
            var byteCount: Int

            while ((input.read(buffer).also { byteCount = it }) != -1) {
                // The counter is never reset here, so reusing one LongRef for a second download
                // continues from the earlier total.
                downloaded.element += byteCount.toLong()

                // One UI post per read; a 1 MB file read in full 4096-byte chunks posts 256 tasks.
                activity.runOnUiThread(
                    ProgressUpdateTask(progressBar, downloaded, totalSize, titleView, messageView)
                )
                Log.i("iscancel", "out above")
                output.write(buffer, 0, byteCount)
                Log.i("iscancel", "out below")
            }
            output.flush()
            output.close()
            input.close()
            completed = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // View changes need the main thread; this block runs after success or failure and opens
        // the file only when the download completed.
        withContext(Dispatchers.Main) {
            progressBar.visibility = View.GONE
            dialog.dismiss()
            titleView.visibility = View.GONE
            messageView.visibility = View.GONE

            if (completed) {
                val fileToBeOpen = File("$directory${File.separator}$fileName")
                AppUtils.openFile(activity, fileToBeOpen)
            }
        }
    }
}
