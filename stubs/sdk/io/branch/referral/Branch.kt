// Stand-in for Branch's Android SDK (io.branch.sdk.android:library): the registry serves only 5.2.0, which lacks
// the attribution-level call the app makes. Only the members the app calls. It reads a link's data locally:
// the session's custom metadata are the query parameters of the link that opened the activity.
package io.branch.referral

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties

class Branch private constructor(val sdkKey: String) {
    var attributionLevel: Defines.BranchAttributionLevel? = null
        private set

    /**
     * Only stores the level; nothing here collects data for it to limit.
     */
    fun setConsumerProtectionAttributionLevel(level: Defines.BranchAttributionLevel) {
        attributionLevel = level
    }

    fun interface BranchUniversalReferralInitListener {
        fun onInitFinished(universalObject: BranchUniversalObject?, properties: LinkProperties?, error: BranchError?)
    }

    class InitSessionBuilder internal constructor(private val activity: Activity) {
        private var data: Uri? = null
        private var callback: BranchUniversalReferralInitListener? = null

        fun withData(data: Uri?) = apply { this.data = data }

        fun withCallback(callback: BranchUniversalReferralInitListener) = apply { this.callback = callback }

        /** Reports the session on the main thread, as the SDK does. */
        fun init() {
            val link = data ?: activity.intent?.data
            val result: Triple<BranchUniversalObject?, LinkProperties?, BranchError?> = when {
                instance == null -> Triple(null, null, BranchError("Branch is not initialised", BranchError.ERR_BRANCH_NOT_INSTANTIATED))
                link == null -> Triple(BranchUniversalObject(), LinkProperties(), null)
                else -> Triple(
                    BranchUniversalObject().apply {
                        link.queryParameterNames.forEach { key -> contentMetadata.customMetadata[key] = link.getQueryParameter(key) ?: "" }
                    },
                    LinkProperties(),
                    null,
                )
            }
            Handler(Looper.getMainLooper()).post { callback?.onInitFinished(result.first, result.second, result.third) }
        }
    }

    companion object {
        private var instance: Branch? = null
        var isLoggingEnabled = false
            private set

        /**
         * Only sets the flag; nothing is logged here.
         */
        @JvmStatic
        fun enableLogging() {
            isLoggingEnabled = true
        }

        @JvmStatic
        fun getAutoInstance(context: Context, sdkKey: String): Branch =
            instance?.takeIf { it.sdkKey == sdkKey } ?: Branch(sdkKey).also { instance = it }

        @JvmStatic
        fun sessionBuilder(activity: Activity) = InitSessionBuilder(activity)
    }
}
