/*
 * Supplies the session auth token and a user agent string to network code through INetworkHelper.
 */
package com.talsatec.kiosk_android.networking

import android.content.Context

import com.talsatec.data.common.login.UserSessionController
import com.talsatec.kiosk_android.R
import com.talsatec.network.common.INetworkHelper

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Locale

import javax.inject.Inject

class NetworkHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userSessionController: UserSessionController
) : INetworkHelper {
    override fun getFormattedEncodedToken() = userSessionController.getAuthToken(true)

    /**
     * Produces the app_user_agent resource, a slash, then 1081000. Locale.ENGLISH keeps the digits
     * ASCII whatever the device locale.
     */
    override fun getUserAgent() =
        String.format(Locale.ENGLISH, "%s/%d", context.getString(R.string.app_user_agent), 1081000)
}
