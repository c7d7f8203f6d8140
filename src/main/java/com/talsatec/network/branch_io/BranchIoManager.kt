/*
 * Sets up the Branch SDK once and then reads a deep link's custom metadata into a DynamicLink.
 * initSdk must run before getData, because getData opens a Branch session through the SDK's static
 * builder and turns its single callback into a coroutine result.
 */
package com.talsatec.network.branch_io

import android.app.Activity
import android.content.Context
import com.talsatec.network.model.DynamicLink
import dagger.hilt.android.qualifiers.ApplicationContext
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.Defines
import io.branch.referral.util.LinkProperties
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class BranchIoManager @Inject constructor(
    @ApplicationContext private val context: Context,
) : IBranchIoManager {
    override fun initSdk(sdkKey: String, isLoggingEnabled: Boolean) {
        if (isLoggingEnabled) {
            Branch.enableLogging()
        }
        // The attribution level is set to reduced on the instance that getAutoInstance returns for
        // the application context.
        Branch.getAutoInstance(context, sdkKey)
            .setConsumerProtectionAttributionLevel(Defines.BranchAttributionLevel.REDUCED)
    }

    override suspend fun getData(activity: Activity): DynamicLink {
        return suspendCancellableCoroutine {
            Branch.sessionBuilder(activity)
                .withData(activity.intent?.data)
                .withCallback(object : Branch.BranchUniversalReferralInitListener {
                    override fun onInitFinished(
                        universalObject: BranchUniversalObject?,
                        properties: LinkProperties?,
                        e: BranchError?,
                    ) {
                        // After the first resume the continuation stops being active, so a
                        // repeated callback or a cancelled call skips resuming.
                        if (it.isActive) {
                            // With no object or metadata the result wraps an empty map; a
                            // BranchError is only logged and still resumes with that result.
                            val link = universalObject?.contentMetadata?.customMetadata
                                ?.let { data -> DynamicLink(data) } ?: DynamicLink(mapOf())
                            if (e != null) {
                                Timber.e("Error when getting Branch.io data: $e")
                            }
                            it.resume(link)
                        }
                    }
                })
                .init()
        }
    }
}
