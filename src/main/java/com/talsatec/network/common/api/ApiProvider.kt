package com.talsatec.network.common.api

import io.reactivex.subjects.Subject

/**
 * Hands out an API of type [API] built from the latest value of type [V] (a server name, a token,
 * the signed-in user), so callers never build an API themselves.
 */
interface ApiProvider<API, V> {

    /**
     * Suspends until a value has been set, then returns the API built from it, or null when no API
     * can be built from that value.
     */
    suspend fun api(): API?

    /**
     * Builds an API for a value; null when no API can be built from it.
     */
    interface ApiCreator<API, V> {
        // value is the value of a SET box, and it may be null.
        fun createApi(value: V?): API?
    }

    /**
     * Gives the subject whose boxes carry the values the APIs are built from.
     */
    interface NullableBoxSubjectProvider<V> {
        /**
         * AsyncApiProvider reads this once, when it is built, and keeps the subject.
         */
        fun nullableBoxSubject(): Subject<NullableBox<V>>
    }
}
