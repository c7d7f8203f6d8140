/*
 * Gets and replaces the current user, which may be null.
 */
package com.talsatec.feature.common.user

import com.talsatec.data.common.model.User

interface IUserManagerHandler {

    fun getUser(): User?

    fun setUser(user: User?)

}
