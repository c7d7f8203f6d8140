/*
 * Groups a session, its IP auth token and a TSO result, which defaults to NotAuthorized.
 */
package com.talsatec.network.model

import com.talsatec.data.common.model.Session
import com.talsatec.network.api.session.model.TsoAuthResult

public data class NewSession(
    val session: Session,
    val ipAuthToken: String,
    val tsoAuthResult: TsoAuthResult = TsoAuthResult.NotAuthorized
)
