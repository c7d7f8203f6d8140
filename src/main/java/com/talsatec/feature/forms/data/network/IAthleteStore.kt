package com.talsatec.feature.forms.data.network

import com.talsatec.feature.forms.data.network.model.GetAthleteResponse

/**
 * Implemented by AthleteStore; the call suspends while the request runs.
 */
interface IAthleteStore {
    /**
     * The athletes of the user's first organisation, by squad number.
     */
    suspend fun getAllAthletes(): GetAthleteResponse
}
