package com.talsatec.views.templateui.model

import com.talsatec.views.templateui.compose.AthleteItemStatus

/**
 * One athlete row of a player list. [id] is the athlete id, [userId] the user id that form
 * statuses are keyed by.
 */
data class AthleteItem(
    val id: Int,
    val userId: Int,
    val avatarUrl: String,
    val fullName: String,
    val position: String,
    val status: AthleteItemStatus,
)
