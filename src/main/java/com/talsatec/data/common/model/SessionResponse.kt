package com.talsatec.data.common.model

/**
 * Body of the session endpoints: the JSON object wraps the session under "session".
 */
data class SessionResponse(
    val session: Session,
)
