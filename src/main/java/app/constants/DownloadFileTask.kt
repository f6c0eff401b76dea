/*
 * Downloads one named blob from the configured Azure storage container into the app's external
 * download folder, then parses it as CSV rows of numeric id and name into question options. The
 * File is handed through a shared Ref.ObjectRef to ReadCsvTask, which runs on the main dispatcher
 * after the download attempt. Storage, IO, URI and key errors are printed and swallowed, so
 * parsing still runs after them. ReadCsvTask dismisses the progress dialog whether or not a file
 * was obtained, and deletes the file after a successful parse.
 */
package app.constants

import android.app.Activity
import android.util.Log
import com.opencsv.CSVReader
import app.data.OfflineStore
import com.microsoft.azure.storage.CloudStorageAccount
import com.microsoft.azure.storage.StorageException
import com.talvatec.data.QuestionOptionsModel
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URISyntaxException
import java.security.InvalidKeyException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadFileTask(private val fileName: String, private val fileRef: Ref.ObjectRef<File>, private val activity: Activity, private val options: ArrayList<QuestionOptionsModel>, private val index: Int) {
    suspend operator fun invoke() {
        try {
            val storageAccount = CloudStorageAccount.parse(AppConstants.storageConnectionString)
            val requestCtx = storageAccount.createCloudBlobClient()

            val container = requestCtx.getContainerReference(AppConstants.storageContainerName)
            val blob = container.getBlockBlobReference(fileName)

                // When the blob is absent nothing is written, and fileRef keeps whatever value the
                // caller put in it.
                if (blob.exists()) {
                    Log.d("Download", "download start")

                    // The ref is set before the download, so it keeps pointing at this path even
                    // if the download then fails.
                    fileRef.element =
                        File(activity.getExternalFilesDir(null)?.toString() + File.separator + AppConstants.downloadFolderName + File.separator + fileName)


                    fileRef.element?.let {
                        val stream =
                            BufferedOutputStream(FileOutputStream(it.absolutePath))
                        try {
                            blob.download(stream)
                            stream.close()
                        } catch (e: StorageException) {
                            // Remove the partially written file before rethrowing
                            try {
                                // On failure the partial file is closed and deleted, then the
                                // exception is rethrown to the outer catch, which only prints it.
                                // ReadCsvTask then cannot open the missing file and takes its
                                // IOException branch.
                                stream.close()
                                File(it.absolutePath).delete()
                            } catch (ex: Exception) {
                            }

                            throw e
                        } catch (e: IOException) {
                            try {
                                stream.close()
                                File(it.absolutePath).delete()
                            } catch (ex: Exception) {
                            }
                            throw e
                        }
                    }
                }

        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: StorageException) {
            e.printStackTrace()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        }

        withContext(Dispatchers.Main) {
            ReadCsvTask(fileRef, activity, options, index).invoke()
        }
    }

    class ReadCsvTask(private val fileRef: Ref.ObjectRef<File>, private val activity: Activity, private val options: ArrayList<QuestionOptionsModel>, private val index: Int){

        suspend operator fun invoke() {
            val file = fileRef.element
            // A null ref means no file was obtained, so only the dialog is dismissed, with the
            // singleton created first if needed.
            if (file == null) {
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(activity)
            } else {
                val appUtils = AppUtils.instance
                Log.d("------Download-------", "readCSVFile")
                try {
                    // The whole file is read into memory line by line, each line ending in '\n',
                    // then wrapped as a stream again for CSVReader.
                    val inputContent = StringBuilder()
                    val reader = BufferedReader(FileReader(file))
                    var line: String? = ""
                    while (reader.readLine().also { line = it } != null) {
                        inputContent.append(line).append('\n')
                    }
                    reader.close()
                    val inputFileContent = inputContent.toString()

                    val inputStream: InputStream =
                        ByteArrayInputStream(inputFileContent.toByteArray())
                    val inputStreamReader = InputStreamReader(inputStream)
                    val csvReader = CSVReader(inputStreamReader)


                    var row: Array<String>? = csvReader.readNext()
                    while (row != null) {
                        Log.d("CSV:- ","${options.size} :- $row")

                        // Rows with fewer than two columns or a non-numeric first column are
                        // skipped.
                        if(row.isNotEmpty() && row.size >=2 && row[0].toIntOrNull() != null) {
                            // For example, a row ["12", "Red"] adds an option with id 12 and with
                            // name and value "Red". A header row ["id", "name"] is skipped because
                            // "id" is not an integer, and columns after the second are ignored.
                            val cid = row[0]
                            val name = row[1]
                            val option = QuestionOptionsModel()
                            option.optionId = cid.toInt()
                            option.optionName = name
                            option.optionValue = name
                            option.isDefaultvalue = false
                            options.add(option)
                        }


                        row = csvReader.readNext()
                    }

                    // New options are appended to the caller's list, so anything already in it is
                    // also saved under index. An empty list saves nothing.
                    if(options.isNotEmpty()) OfflineStore.saveQuestionOptions(
                        index,
                        options
                    )

                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance =
                            ProgressDialogManager()
                    }
                    ProgressDialogManager.instance?.dismissProgress(
                        activity
                    )

                    // The downloaded file is removed only after a successful parse. Errors while
                    // deleting are logged and ignored.
                    try {
                        if (file.exists()) {
                            file.delete()
                        }
                    } catch (ex: java.lang.Exception) {
                        Log.d("Log", "Some error happened?")
                    }
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    // Here the singleton is not created first, so if it was never made, no dialog
                    // is dismissed.
                    ProgressDialogManager.instance?.dismissProgress(activity)
                }
            }
        }
    }
}
