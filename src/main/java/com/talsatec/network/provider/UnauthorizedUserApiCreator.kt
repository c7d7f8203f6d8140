/*
 * Builds a TalsaTecAPI client from the current network URL, user agent and formatted, encoded
 * session auth token, ignoring the value createApi receives. It also exposes a provider that
 * relays the session controller's auth token stream into a BehaviorSubject of NullableBox values.
 */
package com.talsatec.network.provider

import com.talsatec.data.common.login.UserSessionController
import com.talsatec.network.NetworkUrlController
import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.api.TalsaTecAPIBuilder
import com.talsatec.network.common.INetworkHelper
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.NullableBox
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * An [ApiProvider.ApiCreator] that creates a [TalsaTecAPI] using the auth token
 * meant for unauthorized endpoints, ignoring the value it is given.
 */
class UnauthorizedUserApiCreator(
    private val networkUrlController: NetworkUrlController,
    private val userSessionController: UserSessionController,
    private val networkHelper: INetworkHelper
) : ApiProvider.ApiCreator<TalsaTecAPI, String> {
    /**
     * Each call reads URL, user agent and token afresh, so every new client uses their current
     * values.
     */
    override fun createApi(value: String?): TalsaTecAPI {
        return TalsaTecAPIBuilder(
                apiURL = networkUrlController.networkURL.apiURL,
                userAgent = networkHelper.userAgent,
                authToken = userSessionController.getAuthToken(formattedEncoded = true)
        ).createApi()
    }

    /**
     * Each read of this property creates a new provider, and each nullableBoxSubject call creates
     * a new subject with its own subscription; being a BehaviorSubject, it replays the latest
     * token to later subscribers.
     */
    val authTokenBoxSubject: ApiProvider.NullableBoxSubjectProvider<String>
        get() = object : ApiProvider.NullableBoxSubjectProvider<String> {
            override fun nullableBoxSubject(): Subject<NullableBox<String>> =
                BehaviorSubject.create<NullableBox<String>>().apply {
                    userSessionController.authTokenSubject
                        .subscribe { token -> onNext(NullableBox.set(token)) }
                }
        }
}
