/*
 * Declares suspending reads of an identity, a list of teams and the player images for given ids.
 */
package com.talsatec.network.store.user

import com.talsatec.network.model.TsoIdentity
import com.talsatec.network.model.TsoPlayerImage
import com.talsatec.network.model.TsoTeam

interface ITsoUserStore {
    suspend fun getIdentity(): TsoIdentity

    suspend fun getTeams(): List<TsoTeam>

    suspend fun getPlayerImages(ids: List<Long>): List<TsoPlayerImage>
}
