package com.talsatec.feature.forms.util

import com.talsatec.data.common.model.User
import com.talsatec.feature.common.utils.getFirstOrgId
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.NullableBox
import kotlinx.coroutines.rx2.awaitFirst

/**
 * Waits until the user box is set and gives the id of the signed-in user's first organisation.
 * A box set without a user throws IllegalStateException.
 */
suspend fun ApiProvider.NullableBoxSubjectProvider<User>.awaitFirstOrgId(): Int =
    checkNotNull(nullableBoxSubject().filter { it.state == NullableBox.State.SET }.awaitFirst().value) {
        "No signed-in user"
    }.getFirstOrgId()
