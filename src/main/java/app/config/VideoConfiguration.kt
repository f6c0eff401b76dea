package app.config

import com.abedelazizshe.lightcompressorlibrary.VideoQuality as UploadPriority

/**
 * Equals, hashCode and copy come from all seven constructor properties. Only toString is
 * overridden, and it prints them under the label Configuration.
 */
data class VideoConfiguration(
    // Quality of the output file.
    var quality: UploadPriority = UploadPriority.MEDIUM,

    // use this to disable the minimum bitrate check
    var isMinBitrateCheckEnabled: Boolean = true,

    // if you want to force output file to have a specific bitrate
    var videoBitrateInMbps: Int? = null,

    // if there is no audio in input file OR you want to remove audio from output file
    var disableAudio: Boolean = false,

    // keep the resolution of the input file in the output file
    val keepOriginalResolution: Boolean = false,

    var videoHeight: Double? = null,

    var videoWidth: Double? = null
) {
    override fun toString(): String {
        return "Configuration(quality=$quality, isMinBitrateCheckEnabled=$isMinBitrateCheckEnabled, " +
                "videoBitrateInMbps=$videoBitrateInMbps, disableAudio=$disableAudio, keepOriginalResolution=$keepOriginalResolution, " +
                "videoHeight=$videoHeight, videoWidth=$videoWidth)"
    }
}
