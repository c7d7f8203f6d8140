/*
 * Sets up the app process: Hilt injects the fields, then start-up clears leftover session data for
 * the authenticator account type and cancels legacy form-posting work. It starts the Branch SDK
 * only when the local flag allows it, and gives WorkManager the Hilt worker factory.
 */
package com.talsatec.kiosk_android

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.talsatec.data.common.login.UserSessionController
import com.talsatec.feature.forms.worker.WorkerHelper
import com.talsatec.kiosk_android.model.KioskLocalFeatureFlags
import com.talsatec.network.branch_io.IBranchIoManager
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@ExcludeFromJacocoGeneratedReport
@HiltAndroidApp
class KioskApplication : Hilt_KioskApplication(), Configuration.Provider {
    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var userSessionController: UserSessionController
    @Inject lateinit var branchIoManager: IBranchIoManager
    @Inject lateinit var kioskLocalFeatureFlags: KioskLocalFeatureFlags
    @Inject lateinit var workerHelper: WorkerHelper

    /**
     * super.onCreate() must run first, because the Hilt base class injects the lateinit fields
     * there; touching them earlier throws UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        super.onCreate()
        initTimber()
        legacyCleanUp()
        cancelAllRunningFormPostWork()
        if (kioskLocalFeatureFlags.isBranchIoEnabled) {
            branchIoManager.initSdk("BRANCH_IO_KEY_PLACEHOLDER", false)
        }
    }

    /**
     * WorkManager reads this provider to build its workers, so workers get their dependencies
     * through the injected factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    private fun legacyCleanUp() {
        // The account type comes from a string resource, so the cleanup targets the same
        // authenticator account the app declares.
        val accountType = getString(R.string.authenticator_account_type)
        userSessionController.legacyCleanUp(accountType)
    }

    private fun cancelAllRunningFormPostWork() {
        workerHelper.cancelAllWorkLegacy()
    }

    private fun initTimber() {}
}
