package com.talsatec.network.model

import com.google.gson.annotations.SerializedName

/**
 * Either the code from the authenticator app or a recovery code; the other one stays null.
 */
data class TwoFactorAuth(
    val code: String? = null,
    @SerializedName("recovery_code")
    val recoveryCode: String? = null,
)
