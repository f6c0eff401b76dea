/*
 * Holds one set-action entry as a mutable Gson model: report and user ids, conversation text,
 * reminder and alert settings, and a list of attachments. Every parameter has a default, so it can
 * be built empty and filled in field by field.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ModelSetAction(var id: Int = 0
                          ,var strUserName: String? = null
                          ,var strPassword: String? = null
                          ,var lgReportId: Int = 0
                          ,var lgAppUserId: Int = 0
                          ,var blIsOut: Boolean = false
                          ,var strConversation: String? = null
                          ,var strReminderDate: String? = null
                          ,@SerializedName("AlertUserlist") var alertUserlist: String? = null
                          ,var fileCount: String? = null
                          ,@SerializedName("AlertCustomer") var alertCustomer: String? = null
                          ,@SerializedName("ReminderSet") var reminderSet: String? = null
                          ,var strSetActionDate: String? = null
                          ,var chatId: Int = 0
                          ,var mAttachmentList: ArrayList<ModelSetActionAttachment> = ArrayList<ModelSetActionAttachment>()
                          ,var isOffline: Int = 0)
