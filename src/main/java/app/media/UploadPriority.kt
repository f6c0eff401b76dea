package app.media

import com.abedelazizshe.lightcompressorlibrary.VideoQuality

/** Output quality of a compressed video upload. */
typealias UploadPriority = VideoQuality
