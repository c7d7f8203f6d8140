package com.talsatec.data.common.model

/**
 * A session belongs to a staff user or to an athlete; the kiosk accepts only staff sessions.
 */
data class Session(
    val user: User?,
    val athlete: Athlete?,
)
