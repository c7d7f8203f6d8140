/*
 * Runs an AppAuth token request and suspends until its callback fires, then returns the ID token
 * paired with the request's nonce. Each call gets a new authorization service from the provider,
 * and that service is disposed once the callback finishes. If the ID token or nonce is missing,
 * the coroutine resumes with an exception that carries AppAuth's error description, or a localized
 * generic message when the description is blank.
 */
package com.talsatec.network.usecase

import com.talsatec.data.common.provider.IAppResourceProvider
import com.talsatec.network.model.TalsaTecException
import com.talsatec.network.model.OauthToken
import com.talsatec.network.service.IAuthorizationServiceProvider
import com.talsatec.resources.android.R
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

class GetOauthTokenUseCase @Inject constructor(
    private val authorizationServiceProvider: IAuthorizationServiceProvider,
    private val appResourceProvider: IAppResourceProvider
) {
    /**
     * Fetches required data from Oauth request
     */
    suspend operator fun invoke(tokenRequest: TokenRequest): OauthToken {
        // Bridges AppAuth's callback API into a suspend call, so the caller stays suspended until
        // the callback resumes the continuation.
        return suspendCancellableCoroutine { continuation ->
            authorizationServiceProvider.create().let { authService ->
                authService.performTokenRequest(
                    tokenRequest,
                    object: AuthorizationService.TokenResponseCallback {
                        override fun onTokenRequestCompleted(
                            response: TokenResponse?,
                            exception: AuthorizationException?
                        ) {
                            try {
                                // After cancellation the continuation is no longer active, so the
                                // result is dropped instead of resuming a cancelled coroutine.
                                if (continuation.isActive) {
                                    response?.idToken.let { idToken ->
                                        tokenRequest.nonce.let { nonce ->
                                            if (nonce.isNullOrBlank() || idToken.isNullOrBlank()) {
                                                // AppAuth's error description is used only when it
                                                // is non-blank; a null exception together with a
                                                // null response also ends here, with the generic
                                                // text.
                                                continuation.resumeWithException(
                                                    exception = TalsaTecException(
                                                        message = exception?.errorDescription.takeUnless { it.isNullOrBlank() }
                                                            ?: appResourceProvider.getString(
                                                                stringResId = R.string.label_an_error_occurred_please_try_again_later
                                                            )
                                                    )
                                                )
                                            } else {
                                                // Both values are non-blank at this point because of
                                                // the check above; the nonce comes from the original
                                                // request, not the response.
                                                continuation.resume(
                                                    value = OauthToken(
                                                        idToken = idToken,
                                                        nonce = nonce
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            } finally {
                                // Disposing in finally frees the service even when resuming throws
                                // or the coroutine was cancelled.
                                authService.dispose()
                            }
                        }
                    }
                )
            }
        }
    }
}
