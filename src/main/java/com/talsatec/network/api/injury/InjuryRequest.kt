package com.talsatec.network.api.injury

import com.talsatec.network.api.TalsaTecAPI

/**
 * Injury calls made from a coroutine.
 */
class InjuryRequest(private val talsaTecAPI: TalsaTecAPI) {

    /**
     * The athlete's injuries that a form can be linked to, as the raw JSON array of
     * {label, value} entries; null on a non-success status, an empty body or any thrown error.
     */
    suspend fun getLinkedInjuries(orgId: Int, athleteId: Int): String? = try {
        // Asks the generic data-source endpoint for the injuries source of one athlete.
        val response = talsaTecAPI.getDataSource(orgId, DATA_SOURCE_INJURIES, athleteId)
        if (response.isSuccessful) response.body()?.string() else null
    } catch (throwable: Throwable) {
        // Network errors and parse errors both end as null, the same value a failed status gives.
        null
    }

    private companion object {
        const val DATA_SOURCE_INJURIES = "injuries"
    }
}
