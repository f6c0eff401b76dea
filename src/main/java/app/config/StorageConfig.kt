/*
 * Holds a video name and an optional subfolder with value equality over both fields. A null
 * subfolder hashes to 0 and is not equal to an empty string.
 */
package app.config

class StorageConfig(
    var videoName: String,
    var subFolderName : String? = ""
) {
    override fun toString(): String {
        return "AppSpecificStorageConfiguration(videoName=$videoName, subFolderName=$subFolderName)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StorageConfig) return false

        if (videoName != other.videoName) return false
        if (subFolderName != other.subFolderName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = videoName.hashCode()
        // Combines the two hashes as 31 * name hash + subfolder hash, so equal configurations hash
        // equally.
        result = 31 * result + (subFolderName?.hashCode() ?: 0)
        return result
    }
}
