/*
 * Reads the app name and API key claims of a JWT string into a TsoJwtAuth; a claim that is absent
 * or not a string falls back to a default.
 */
package com.talsatec.network.usecase

import com.auth0.jwt.JWT
import com.auth0.jwt.exceptions.JWTDecodeException
import com.auth0.jwt.interfaces.Claim
import com.auth0.jwt.interfaces.DecodedJWT
import com.talsatec.network.model.TsoJwtAuth

import javax.inject.Inject

import timber.log.Timber

class DecodeTsoTokenUseCase @Inject constructor() {

    operator fun invoke(jwtTsoToken: String): TsoJwtAuth {
        return try {
            val jwt: DecodedJWT = JWT.decode(jwtTsoToken)
            val claims: Map<String, Claim> = jwt.claims

            // A token without TSO_Appname gets the same fixed app name used on decode failure.
            val tsoAppName = claims[TSO_APP_NAME]?.asString() ?: "footballpma"
            val tsoApiKey = claims[TSO_APIKEY]?.asString() ?: ""

            TsoJwtAuth(
                appName = tsoAppName,
                appKey = tsoApiKey
            )
        } catch (exception: JWTDecodeException) {
            Timber.e(exception, "Error when parsing jwt token")

            // Only JWTDecodeException is caught; appKey then takes the constructor's default.
            TsoJwtAuth("footballpma")
        }
    }

    companion object {
        // Constants
        private const val TSO_APIKEY = "TSO_ApiKey"
        private const val TSO_APP_NAME = "TSO_Appname"
    }
}
