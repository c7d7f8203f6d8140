/*
 * Builds the UI user model from a TSO identity, optionally enriched with the player's image
 * record.
 */
package com.talsatec.network.extension

import com.talsatec.network.model.TsoIdentity
import com.talsatec.network.model.TsoPlayerImage
import com.talsatec.network.model.UITsoUser
import com.talsatec.network.model.UITsoUser.IdType

fun TsoIdentity.toUITsoUser(tsoPlayerImage: TsoPlayerImage?) : UITsoUser {
    // Player takes priority. An identity with both a playerId and a staffId becomes Player, and
    // Staff is chosen only when playerId is null.
    val idType = when {
        this.playerId != null -> IdType.Player(userId = this.userId, playerId = this.playerId)
        this.staffId != null -> IdType.Staff(userId = this.userId, staffId = this.staffId)
        else -> IdType.UserOnly(userId = this.userId)
    }
    // The image record's name replaces the user display name only for players whose record has a
    // non-null name.
    val displayName = if (tsoPlayerImage?.playerName != null && this.playerId != null)
        tsoPlayerImage.playerName
    else this.userDisplayName
    // A non-player identity never gets an image URL, even when an image record is passed.
    val imageUrl = if (this.playerId != null && tsoPlayerImage != null)
        tsoPlayerImage.playerImageUrl
    else null

    return UITsoUser(
            idType = idType,
            displayName = displayName,
            imageUrl = imageUrl
    )
}
