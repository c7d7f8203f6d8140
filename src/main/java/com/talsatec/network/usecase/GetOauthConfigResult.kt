/*
 * Models a result holding one OauthOption, a list of them, or an error message, with both
 * successes grouped under Success.
 */
package com.talsatec.network.usecase

import com.talsatec.network.model.OauthOption

sealed interface GetOauthConfigResult {
    sealed interface Success : GetOauthConfigResult {
        data class Single(val oauthOption: OauthOption) : Success

        data class Multiple(
            val oauthOptions: List<OauthOption>
        ) : Success
    }

    data class Error(val message: String) : GetOauthConfigResult
}
