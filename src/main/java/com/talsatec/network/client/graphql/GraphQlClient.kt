/*
 * Runs Apollo queries and turns every failure into a GraphQlException, keeping the HTTP status
 * when one can be found.
 */
package com.talsatec.network.client.graphql

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.exception.ApolloHttpException
import com.talsatec.network.model.GraphQlException
import javax.inject.Inject
import timber.log.Timber

class GraphQlClient @Inject constructor(
    private val apolloClient: ApolloClient,
) : IGraphQlClient {
    /**
     * Returns the typed response data; any Throwable from the request or from dataOrThrow is
     * logged first, then rethrown as GraphQlException.
     */
    @Throws(GraphQlException::class)
    override suspend fun <T : Query.Data> query(query: Query<T>): T {
        try {
            return apolloClient.query(query).execute().dataOrThrow()
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Error when querying GraphQL")
            // HTTP failures keep their status code; any other error gets only its message, empty
            // when null.
            // dataOrThrow wraps the HTTP failure in a NoDataException.
            val httpFailure = throwable as? ApolloHttpException ?: throwable.cause as? ApolloHttpException
            // For example, a 500 response wrapped as the cause of the thrown exception still
            // yields statusCode 500, while a network error is built without a status code.
            throw when (httpFailure) {
                is ApolloHttpException -> GraphQlException(
                    message = throwable.message.orEmpty(),
                    statusCode = httpFailure.statusCode,
                )
                else -> GraphQlException(
                    message = throwable.message.orEmpty(),
                )
            }
        }
    }
}
