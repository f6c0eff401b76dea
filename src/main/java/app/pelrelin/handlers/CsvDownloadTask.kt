/*
 * Downloads a named CSV blob from Azure storage into the app's external download folder, then
 * parses it into question options and stores them offline. execute() runs downloadFile() first,
 * which sets fileHolder.element to the local file, and then reads that file back from the same
 * holder. The whole file is read into memory and handed to opencsv. Only rows with at least two
 * columns become options. Parsed options are added to the caller's list and saved under
 * questionId, and then the local file is deleted.
 */
package app.pelrelin.handlers

import android.util.Log
import app.constants.AppConstants
import app.data.OfflineStore
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.data.QuestionOptionsModel
import com.microsoft.azure.storage.CloudStorageAccount
import com.microsoft.azure.storage.StorageException
import com.microsoft.azure.storage.blob.CloudBlobClient
import com.microsoft.azure.storage.blob.CloudBlobContainer
import com.microsoft.azure.storage.blob.CloudBlockBlob
import com.opencsv.CSVReader
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URISyntaxException
import java.security.InvalidKeyException
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * fileHolder is shared with the caller, so the downloaded File stays visible outside this task.
 * options is appended to and never cleared, so rows add to any entries already in the list.
 */
class CsvDownloadTask(
    private val fileName: String,
    private val fileHolder: ObjectRef<File>,
    private val fragment: PelreLinFragment,
    private val options: ArrayList<QuestionOptionsModel>,
    private val questionId: Int
) {

    /**
     * Runs blocking network and file I/O, so it must not run on the main thread.
     */
    fun execute() {
        downloadFile()

        Log.d("------Download-------", "readCSVFile")
        // If the blob did not exist or the download failed, downloadFile() leaves the holder
        // unchanged. Reading then uses whatever file it held before, and any exception from that
        // lands in the outer catch.
        val csvFile = fileHolder.element
        try {
            val br = BufferedReader(FileReader(csvFile))
            val stringBuilder = StringBuilder()
            var line: String?

            while (br.readLine().also { line = it } != null) {
                stringBuilder.append(line)
                stringBuilder.append("\n")
            }
            br.close()

            // The text is rebuilt with "\n" after each line and wrapped in a stream for CSVReader.
            // Quoted fields and commas are then handled by opencsv rather than by the line loop
            // above.
            val `is` = stringBuilder.toString().toByteArray()
            val inputStream = ByteArrayInputStream(`is`)
            val inputReader = InputStreamReader(inputStream)
            var lineArray: Array<String?>?
            val reader = CSVReader(inputReader)
            while (reader.readNext().also { lineArray = it } != null) {
                Log.d("CSV:- ", options.size.toString() + " :- " + lineArray)
                // Rows with fewer than two columns are skipped. For example, the row "12,Red"
                // gives optionId 12, and both optionName and optionValue are "Red".
                if (lineArray!!.isNotEmpty() && lineArray!!.size >= 2) {
                    lineArray!![0] = lineArray!![0]
                    lineArray!![1] = lineArray!![1]
                    val questionOptionsModel = QuestionOptionsModel()
                    // A non-numeric first column throws NumberFormatException. That jumps to the
                    // outer catch, so no options are saved and the file is not deleted.
                    questionOptionsModel.optionId = lineArray!![0]!!.toInt()
                    questionOptionsModel.optionName = lineArray!![1]!!
                    questionOptionsModel.optionValue = lineArray!![1]!!
                    questionOptionsModel.isDefaultvalue = false
                    options.add(questionOptionsModel)
                }
            }

            // An empty result leaves the offline store untouched for this questionId.
            if (options.isNotEmpty()) {
                OfflineStore.saveQuestionOptions(questionId, options)
            }
            // The downloaded copy is removed only after parsing and saving succeed.
            try {
                fileHolder.element?.let {
                    if (it.exists()) {
                        it.delete()
                    }
                }

            } catch (e: Exception) {
                Log.d("Log", "Some error happened?")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a blob client from the stored connection string and returns quietly if the blob is
     * absent. Otherwise it streams the blob to external-files/downloadFolderName/fileName. All
     * expected failures are printed, not thrown, so execute() always continues.
     */
    private fun downloadFile() {
        try {
            val serviceClient: CloudBlobClient =
                CloudStorageAccount.parse(AppConstants.storageConnectionString).createCloudBlobClient()
            val containerName = AppConstants.storageContainerName
            val container: CloudBlobContainer = serviceClient.getContainerReference(containerName)

            val blob: CloudBlockBlob = container.getBlockBlobReference(fileName)
            val validFile = blob.exists()
            if (validFile == false) {
                return
            }
            Log.d("------Download------", "download start")
            // If mActivity is null, the path begins with the text "null", and opening the output
            // stream then fails with an IOException.
            val path = (fragment.mActivity?.getExternalFilesDir(null).toString())
            val destinationFile =
                path + File.separator + AppConstants.downloadFolderName + File.separator + fileName
            // The holder is set before the stream opens, so execute() sees this path even if the
            // download later fails.
            fileHolder.element = File(destinationFile)
            // The download folder may not be there yet on a new install.
            fileHolder.element?.parentFile?.mkdirs()
            val source = BufferedOutputStream(FileOutputStream(fileHolder.element?.absolutePath))

            // On a storage or I/O failure the stream is closed and the partial file deleted before
            // rethrowing. The outer catch then only logs the exception.
            try {
                blob.download(source)
                source.close()
            } catch (getEx: StorageException) {

                try {
                    source.close()
                    val fNew = fileHolder.element?.absolutePath?.let { File(it) }
                    fNew!!.delete()
                } catch (ex: java.lang.Exception) {

                }
                throw getEx

            } catch (getEx: IOException) {

                try {
                    source.close()
                    val fNew = fileHolder.element?.absolutePath?.let { File(it) }
                    fNew!!.delete()
                } catch (ex: Exception) {
                }
                throw getEx

            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        } catch (ex: StorageException) {
            ex.printStackTrace()
        } catch (ex: URISyntaxException) {
            ex.printStackTrace()
        } catch (ex: InvalidKeyException) {
            ex.printStackTrace()
        }
    }
}
