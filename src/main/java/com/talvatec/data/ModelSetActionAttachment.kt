/*
 * Holds one attachment of a set action: its paths plus chat and record ids.
 */
package com.talvatec.data

data class ModelSetActionAttachment(
                                    var attachmentPath: String? = null
                                    ,var chatId: Long = 0
                                    ,var id: Int = 0
                                    ,var filePath: String? = null)
