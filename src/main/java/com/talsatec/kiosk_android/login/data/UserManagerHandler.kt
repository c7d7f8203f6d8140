/*
 * Exposes UserManager's in-memory user through IUserManagerHandler, passing each get and set call
 * straight through unchanged.
 */
package com.talsatec.kiosk_android.login.data

import com.talsatec.data.common.model.User
import com.talsatec.feature.common.user.IUserManagerHandler
import javax.inject.Inject

class UserManagerHandler @Inject constructor(
    private val userManager: UserManager
) : IUserManagerHandler {
    override fun getUser(): User? = userManager.getUser()

    override fun setUser(user: User?) {
        userManager.setUser(user)
    }
}
