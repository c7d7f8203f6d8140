package com.talsatec.network.model

/**
 * The signed-in TSO user as screens show it; idType tells which ids the user has.
 */
data class UITsoUser(
    val idType: IdType,
    val displayName: String,
    val imageUrl: String?,
) {
    /**
     * Every user has userId; Player and Staff add a second id, and UserOnly has none.
     */
    sealed class IdType {
        abstract val userId: Long

        data class Player(override val userId: Long, val playerId: Long) : IdType()
        data class Staff(override val userId: Long, val staffId: Long) : IdType()
        data class UserOnly(override val userId: Long) : IdType()
    }
}
