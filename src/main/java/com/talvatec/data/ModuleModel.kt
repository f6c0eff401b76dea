/*
 * Maps a module record to and from JSON with Gson, each property bound to a capitalized key.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * JvmName makes the Java accessors getIsDeleted and setIsDeleted rather than isDeleted and
 * setDeleted.
 */
data class ModuleModel(
    @SerializedName("Id") var id: Int=0,
    @SerializedName("ModuleId") var moduleId: Int=0,
    @SerializedName("ModuleName") var moduleName: String="",
    @SerializedName("ModuleDisplayName") var moduleDisplayName: String="",
    @SerializedName("CreatedOn") var createdOn: String="",
    @SerializedName("UpdatedOn") var updatedOn: String="",
    @SerializedName("ActivityId") var activityId: Int=0,
    @get:JvmName("getIsDeleted") @set:JvmName("setIsDeleted") @SerializedName("IsDeleted") var isDeleted: Boolean = false,
)
