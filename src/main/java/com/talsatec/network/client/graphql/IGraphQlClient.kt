/*
 * Contract for running a GraphQL query and returning its typed data.
 */
package com.talsatec.network.client.graphql

import com.apollographql.apollo.api.Query

interface IGraphQlClient {
    suspend fun <T : Query.Data> query(query: Query<T>): T
}
