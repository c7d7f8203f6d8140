/*
 * Binds the account authenticator: each bind builds a TalsaTecAuthenticator from this service, the
 * account type string resource and MainActivity's class, and returns its binder.
 */
package com.talsatec.kiosk_android.authentication

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.talsatec.data.common.account.TalsaTecAuthenticator
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.main.activity.MainActivity

class AuthenticatorService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        val accountType = getString(R.string.authenticator_account_type)
        return TalsaTecAuthenticator(this, accountType, MainActivity::class.java).iBinder
    }
}
