/*
 * Answers the system account manager for one account type. Adding an account returns an intent
 * that opens the given activity and carries the account type and the caller's response object, so
 * that activity can report back. Token requests, credential updates and property editing throw
 * UnsupportedOperationException, and credential confirmation returns null.
 */
package com.talsatec.data.common.account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Account authenticator of the app's account type. Adding an account opens [activityClass];
 * tokens are not kept in the account store, so the other operations are not supported.
 */
class TalsaTecAuthenticator(
    private val context: Context,
    private val accountType: String,
    private val activityClass: Class<out Activity>
) : AbstractAccountAuthenticator(context) {

    /**
     * The returned bundle holds no account, only the intent for the account manager to start.
     */
    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle = Bundle().apply {
        // The qualified reference takes the account type this authenticator was built with, not
        // the caller's accountType parameter, which would otherwise shadow it.
        putParcelable(
            AccountManager.KEY_INTENT,
            Intent(context, activityClass)
                .putExtra(AccountManager.KEY_ACCOUNT_TYPE, this@TalsaTecAuthenticator.accountType)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        )
    }

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle =
        throw UnsupportedOperationException()

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? =
        null

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle = throw UnsupportedOperationException()

    override fun getAuthTokenLabel(authTokenType: String?): String? = null

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle = throw UnsupportedOperationException()

    /**
     * Reports false whatever features are asked for.
     */
    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle =
        Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }
}
