/*
 * Access and refresh token pair mapped by Gson to Access_Token and Refresh_Token.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class UserToken(
    @SerializedName("Access_Token") var access_Token: String = "",
    @SerializedName("Refresh_Token") var refresh_Token: String = "")
