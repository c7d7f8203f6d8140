/*
 * Keeps one process-wide flag so that the Intercom SDK is set up only once, with the app's
 * build-time key and id. Every later client call is skipped until that set-up has run.
 * initIntercom must come before loginIdentifiedUser for the user to be registered, because calls
 * made earlier are dropped, not queued.
 */
package com.talsatec.kiosk_android.util

import android.app.Application
import com.talsatec.data.common.model.User
import com.talsatec.kiosk_android.BuildConfig
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.identity.Registration
import timber.log.Timber

/**
 * Wraps the Intercom SDK. Until [initIntercom] has run, the launcher and logout calls do nothing,
 * so screens may call them whether or not Intercom is switched on for the user.
 */
object IntercomManager {

    private var isInitialized = false

    fun initIntercom(application: Application) {
        // A repeated call returns here rather than initializing the SDK again.
        if (isInitialized) return
        Intercom.initialize(application, BuildConfig.APP_KEY_INTERCOM, BuildConfig.APP_ID_INTERCOM)
        isInitialized = true
    }

    fun loginIdentifiedUser(user: User) {
        if (!isInitialized) return
        // Registers the user by userId alone. Success is ignored and failure is only logged, so
        // the caller never learns the outcome.
        Intercom.client().loginIdentifiedUser(
            Registration.create().withUserId(user.userId),
            object : IntercomStatusCallback {
                override fun onSuccess() = Unit

                override fun onFailure(intercomError: IntercomError) {
                    Timber.e("Intercom login failed: %s", intercomError.errorMessage)
                }
            },
        )
    }

    fun showLauncher() {
        if (isInitialized) Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
    }

    fun hideLauncher() {
        if (isInitialized) Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
    }

    fun logout() {
        if (isInitialized) Intercom.client().logout()
    }
}
