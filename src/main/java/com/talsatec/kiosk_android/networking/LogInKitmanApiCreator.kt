/*
 * Creates TalsaTecAPI instances that carry no auth token, keyed on a nullable server string. The
 * companion turns the URL controller's server subject into a subject of NullableBox values for
 * ApiProvider. createApi builds an API only when it is given a non-null value.
 */
package com.talsatec.kiosk_android.networking

import com.talsatec.network.NetworkUrlController
import com.talsatec.network.api.TalsaTecAPI
import com.talsatec.network.api.TalsaTecAPIBuilder
import com.talsatec.network.common.INetworkHelper
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.NullableBox

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class LogInKitmanApiCreator(
    private val networkUrlController: NetworkUrlController,
    private val networkHelper: INetworkHelper
) : ApiProvider.ApiCreator<TalsaTecAPI, String> {
    companion object {
        fun networkUrlControllerBoxedProvider(networkUrlController: NetworkUrlController): ApiProvider.NullableBoxSubjectProvider<String> =
            object : ApiProvider.NullableBoxSubjectProvider<String> {
                override fun nullableBoxSubject(): Subject<NullableBox<String>> {
                    // Because it is a BehaviorSubject, it replays the latest boxed server to each
                    // new subscriber.
                    val subject = BehaviorSubject.create<NullableBox<String>>()
                    // Each server emission is wrapped with NullableBox.set. Errors and completion
                    // are passed through unchanged.
                    networkUrlController.networkServerSubject.subscribe(
                        { subject.onNext(NullableBox.set(it)) },
                        subject::onError,
                        subject::onComplete
                    )
                    return subject
                }
            }
    }

    /**
     * The value only decides whether an API is built. The base URL is read from
     * networkUrlController.networkURL, not from the value.
     */
    override fun createApi(value: String?): TalsaTecAPI? =
        value?.let {
            TalsaTecAPIBuilder(
                networkUrlController.networkURL.apiURL,
                networkHelper.userAgent,
                null
            ).createApi()
        }
}
