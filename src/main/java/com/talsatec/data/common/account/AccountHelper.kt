package com.talsatec.data.common.account

import android.accounts.AccountManager
import android.content.Context

/**
 * Manages the accounts the app kept in the system account store in earlier versions.
 */
object AccountHelper {
    /**
     * Stays null until setAuthAccountType is called, and deleteAccounts does nothing before then.
     */
    private var authAccountType: String? = null

    fun setAuthAccountType(accountType: String) {
        authAccountType = accountType
    }

    /**
     * Removes every stored account of the account type set before; nothing without one.
     */
    fun deleteAccounts(context: Context) {
        val accountType = authAccountType ?: return
        val accountManager = AccountManager.get(context)
        // Every account of that type is removed, whichever account it is.
        accountManager.getAccountsByType(accountType).forEach { accountManager.removeAccountExplicitly(it) }
    }
}
