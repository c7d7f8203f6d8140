/*
 * Reads the signed-in identity, player images and teams, and each call decodes its body directly.
 */
package com.talsatec.network.api

import com.talsatec.network.model.TsoIdentity
import com.talsatec.network.model.TsoPlayerImage
import com.talsatec.network.model.TsoTeam
import retrofit2.http.GET
import retrofit2.http.Query

interface TsoUserApi {

    @GET("/api/user/getidentity")
    suspend fun getIdentity(): TsoIdentity

    /**
     * All player IDs travel in one query string value.
     */
    @GET("/api/External/v1.0/PlayerImages")
    suspend fun getPlayerImages(@Query("playerIds") playerIds: String): List<TsoPlayerImage>

    /**
     * Callers that leave out the argument send $expand=Club.
     */
    @GET("/api/External/v1.0/Teams")
    suspend fun getTeams(@Query("\$expand") expand: String = "Club"): List<TsoTeam>
}
