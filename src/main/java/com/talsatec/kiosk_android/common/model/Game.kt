package com.talsatec.kiosk_android.common.model

/**
 * A game as the game list shows it: the fixture [name], its date text and the team's logo.
 */
data class Game(
    val date: String,
    val id: Int,
    val isHome: Boolean,
    val logoUrl: String,
    val name: String,
)
