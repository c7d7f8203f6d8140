package com.talsatec.network.api.integrations.model

/**
 * The integrations enabled for the organisation, kept as the server sends them.
 */
data class IntegrationResponse(
    val integrations: List<Any>,
)
