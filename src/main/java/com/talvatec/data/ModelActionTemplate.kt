/*
 * Holds one action template record that Gson maps to and from JSON through the PascalCase keys,
 * with the creation and update dates kept as raw strings.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor for Gson; the JvmName
 * pair keeps the Java accessors getIsChecked and setIsChecked.
 */
data class ModelActionTemplate(
    @SerializedName("TemplateText") var templateText: String? = null,
    @SerializedName("CreatedOn") var createdOn: String? = null,
    @SerializedName("UpdatedOn") var updatedOn: String? = null,
    @SerializedName("ActivityID") var activityID: Int = 0,
    @get:JvmName("getIsChecked") @set:JvmName("setIsChecked") @SerializedName("IsChecked") var isChecked: Boolean = false,
    @SerializedName("Id") var id: Int = 0,
    @SerializedName("Auto_Id") var auto_Id: Int = 0,
)
