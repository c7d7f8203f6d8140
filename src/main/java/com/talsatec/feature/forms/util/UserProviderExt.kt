package com.talsatec.feature.forms.util

import com.talsatec.data.common.model.User
import com.talsatec.feature.common.utils.getFirstOrgId
import com.talsatec.network.common.api.ApiProvider
import com.talsatec.network.common.api.NullableBox
import kotlinx.coroutines.rx2.awaitFirst

/**
 * Waits for a signed-in user with an organisation and gives the id of the user's first
 * organisation, which the forms requests act for.
 */
suspend fun ApiProvider.NullableBoxSubjectProvider<User>.awaitFirstOrgId(): Int =
    nullableBoxSubject()
        .filter { it.state == NullableBox.State.SET && it.value?.organisations?.isNotEmpty() == true }
        .awaitFirst()
        .value!!
        .getFirstOrgId()
