/*
 * Holds one media item's id, source URL and upload result.
 */
package com.talvatec.data

data class MediaModel(
    var id: String = "",
    var url: String = "",
    var isUploaded: Boolean = false,
    var uploadedUrl: String = ""
)
