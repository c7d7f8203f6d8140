package com.talsatec.feature.common.utils

import com.talsatec.data.common.model.User

/**
 * The id of the user's first organisation, which the kiosk acts for. Throws
 * NoSuchElementException when the user has no organisation.
 */
fun User.getFirstOrgId(): Int = organisations.first().orgId
