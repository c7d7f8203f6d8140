package com.talsatec.network.common.api

import io.reactivex.subjects.Subject
import kotlinx.coroutines.rx2.awaitFirst

/**
 * An [ApiProvider] that waits for the value subject to hold a set box and builds the API from it
 * on each request, so a new server, token or user applies to the next call.
 */
class AsyncApiProvider<API, V>(
    private val apiCreator: ApiProvider.ApiCreator<API, V>,
    nullableBoxSubjectProvider: ApiProvider.NullableBoxSubjectProvider<V>
) : ApiProvider<API, V> {

    /**
     * Fetched once; every later value on this subject still reaches each api() call.
     */
    private val boxSubject: Subject<NullableBox<V>> = nullableBoxSubjectProvider.nullableBoxSubject()

    /**
     * Subscribes anew on each call, skips NOT_SET boxes, and builds a fresh API from the first SET
     * box it sees.
     */
    override suspend fun api(): API? =
        apiCreator.createApi(boxSubject.filter { it.state == NullableBox.State.SET }.awaitFirst().value)
}
