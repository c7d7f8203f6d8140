/*
 * Gson reads a login failure body into this class: error text, an error code and an authorisation
 * URL.
 */
package com.talsatec.network.model

import com.google.gson.annotations.SerializedName
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
internal data class LoginError(
    @SerializedName("error")
    val error: String,
    @SerializedName("error_code")
    val errorCode: LoginErrorCode,
    @SerializedName("authorisation_url")
    val authorisationUrl: String
)
