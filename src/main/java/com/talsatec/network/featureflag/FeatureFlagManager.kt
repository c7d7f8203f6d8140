package com.talsatec.network.featureflag

import android.app.Application
import com.launchdarkly.sdk.android.LDClient
import com.talsatec.network.NetworkUrlController
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Remote feature flags over LaunchDarkly. Flags read false until a user is set with
 * [initWithUser], and again after [onUserLogout].
 */
class FeatureFlagManager(
    private val application: Application,
    private val networkUrlController: NetworkUrlController,
    private val launchDarklyBuilder: LaunchDarklyBuilder
) {
    /**
     * A flag is known by its key.
     */
    interface FeatureFlag {
        /**
         * Checked against the list given to initWithUser; a flag missing from it always reads
         * false.
         */
        val flag: String
    }

    enum class UserType(val contextKind: String) {
        Staff("staff")
    }

    /**
     * Volatile so isFlagActive, which is not synchronized, sees a client set or cleared on another
     * thread.
     */
    @Volatile
    private var client: LDClient? = null
    private var flags: List<FeatureFlag> = emptyList()
    private val clientAvailableSubject = BehaviorSubject.createDefault(false)

    /**
     * Emits true once a client is ready for the current user, false while there is none.
     */
    fun isClientAvailableSubject(): Observable<Boolean> = clientAvailableSubject

    /**
     * Starts the client for the user, or switches the running client to them. [flags] are the flags
     * the app reads.
     */
    @Synchronized
    fun initWithUser(userId: String, userType: UserType, organisationNames: List<String>, flags: List<FeatureFlag>) {
        // Replaced whole on each call, so flags from an earlier user stop counting.
        this.flags = flags
        val context = launchDarklyBuilder.buildContext(userId, userType, organisationNames, networkUrlController.networkServer)
        val running = client
        if (running == null) {
            // With a zero wait, init returns at once; flags read their false default until values
            // arrive.
            client = LDClient.init(application, launchDarklyBuilder.buildConfig(), context, START_WAIT_SECONDS)
        } else {
            // Switches the running client to the new context instead of closing it and starting
            // another.
            running.identify(context)
        }
        clientAvailableSubject.onNext(true)
    }

    fun isFlagActive(featureFlag: FeatureFlag): Boolean =
        client?.takeIf { featureFlag in flags }?.boolVariation(featureFlag.flag, false) ?: false

    @Synchronized
    fun onUserLogout() {
        // With the client cleared, the next initWithUser starts a new one.
        client?.close()
        client = null
        clientAvailableSubject.onNext(false)
    }

    private companion object {
        const val START_WAIT_SECONDS = 0
    }
}
