/*
 * Holds settings read through Gson under the @SerializedName keys.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

class SettingsModel {
    @SerializedName("Id") var id: Int = 0
    /**
     * The implicit no-argument constructor runs these initializers, so an absent key leaves null
     * here and 0 in the Int fields.
     */
    @SerializedName("TermsAndCondition") var termsAndCondition: String? = null
    @SerializedName("AzureClientId") var azureClientId: String? = null
    @SerializedName("AzureRedirectUrl") var azureRedirectUrl: String? = null
    @SerializedName("Azureflag") var azureflag: Int = 0

}
