/*
 * Carries one contact-us submission as Gson JSON under the annotated keys; only comment may be
 * null.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ContactUsRequestModel(
    @SerializedName("CustomerName") var customerName: String = "",
    @SerializedName("Mobile") var mobile: String = "",
    @SerializedName("Email") var email: String = "",
    @SerializedName("Comment") var comment: String? = null
)
