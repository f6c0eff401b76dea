/*
 * Runs once per fragment. For each question of type kindCode17, it turns the stored media value
 * into local file paths under the app's external download folder. Enabled questions get each file
 * downloaded from the question's base URL, and the file is also registered as captured media
 * unless the fragment is view-only. The isMediaDownloaded flag makes later calls skip this work.
 * Every call then switches to the main dispatcher to set the question adapter and load offline
 * captures.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

import app.constants.AppConstants
import app.constants.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class MobiQuestionCoroutine(private val fragment: PelreLinFragment) {
    suspend operator fun invoke() {
        // The media answers are registered and downloaded only once
        if (!fragment.isMediaDownloaded) {
            if (fragment.mListQuestions.isNotEmpty()) {
                val questionSize = fragment.mListQuestions.size
                for (i in 0 until questionSize) {
                    // The media value comes from detail when it is non-empty. Otherwise it comes
                    // from answer as text when that text is not blank, and null means there is no
                    // stored media.
                    val questionDetail = fragment.mListQuestions[i].detail?.takeIf { it.isNotEmpty() } ?: fragment.mListQuestions[i].answer?.takeIf { it.toString().isNotBlank() }
                        ?.toString()

                    if (fragment.mListQuestions[i].questionTypeId == AppConstants.kindCode17) {
                        if (questionDetail == null || questionDetail.isEmpty()) {
                            continue
                        }
                        // Several media paths are stored comma separated in one value
                        if (questionDetail.contains(",")) {
                            // Each comma-separated piece is handled like the single case below;
                            // for example, "a/b.jpg,c/d.jpg" gives local files b.jpg and d.jpg.
                            val listofPaths: List<String> = questionDetail.split(",")
                            for (k in listofPaths) {
                                val imageName: List<String> = k.split("/").map { it.trim() }
                                val imagePath =
                                    ((fragment.mActivity?.getExternalFilesDir(null)
                                        .toString() + File.separator
                                            ) + AppConstants.downloadFolderName
                                            ) + File.separator + imageName[imageName.size - 1].trim { it <= ' ' }

                                // The download URL is the question's trimmed url with the trimmed
                                // relative path appended, while only the last path segment names
                                // the local file.
                                val previousImageUrl = fragment.mListQuestions[i].url.trim() + (k.trim { it <= ' ' }.toString())
                                val questionKey = AppUtils.buildQuestionKey(fragment.mListQuestions[i])
                                // Disabled questions get neither registration nor download, and
                                // view-only mode downloads without registering.
                                if (!fragment.mListQuestions[i].isDisable) {
                                    if (!fragment.isViewOnly) {
                                        AppUtils.addCapturedMedia(questionKey, imagePath.toString())
                                    }
                                    PelreLinFragment.downloadFile(previousImageUrl, imagePath)
                                }
                            }
                        } else {
                            val image: List<String> = questionDetail.split("/").map { it.trim() }
                            val imagePath =
                                ((fragment.mActivity?.getExternalFilesDir(null).toString()
                                        + File.separator) + AppConstants.downloadFolderName) + File.separator + image[image.size - 1].trim()

                            val previousImageUrl =
                                fragment.mListQuestions[i].url.trim() + questionDetail.trim()

                            val questionKey = AppUtils.buildQuestionKey(fragment.mListQuestions[i])
                            if (!fragment.mListQuestions[i].isDisable) {
                                if (!fragment.isViewOnly) {
                                    AppUtils.addCapturedMedia(questionKey, imagePath.toString())
                                }
                                PelreLinFragment.downloadFile(previousImageUrl, imagePath)
                            }
                        }
                    }
                }
            }
            // This is set even for an empty list, so later calls skip the loop until the flag is
            // cleared.
            fragment.isMediaDownloaded = true
        }
        // Adapter setup and offline capture loading run on the main dispatcher, after every
        // download call above has returned.
        withContext(Dispatchers.Main) {
            fragment.setQuestionAdapter()
            PelreLinFragment.loadOfflineCaptures(fragment)
        }
    }
}
