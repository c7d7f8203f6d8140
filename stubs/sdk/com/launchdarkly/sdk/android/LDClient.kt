// Stand-in for LaunchDarkly's Android client SDK, which the registry does not serve: only the members the app calls.
// It evaluates flags locally and makes no network calls: every flag answers the default the caller passes, unless a
// test has set it with LDClient.setFlag.
package com.launchdarkly.sdk.android

import android.app.Application
import com.launchdarkly.sdk.LDContext
import java.io.Closeable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future

class LDClient private constructor(@Volatile var context: LDContext) : Closeable {

    fun identify(context: LDContext): Future<Void?> {
        this.context = context
        return CompletableFuture.completedFuture(null)
    }

    fun boolVariation(flagKey: String, defaultValue: Boolean): Boolean = flags[flagKey] ?: defaultValue

    override fun close() = Unit

    companion object {
        private val flags = ConcurrentHashMap<String, Boolean>()

        /**
         * Ignores config and wait; the SDK's init blocks up to startWaitSeconds for flags.
         */
        @JvmStatic
        fun init(application: Application, config: LDConfig, context: LDContext, startWaitSeconds: Int): LDClient =
            LDClient(context)

        /** Test hook of the stand-in: the value [flagKey] answers from now on; null brings back the default. */
        @JvmStatic
        fun setFlag(flagKey: String, value: Boolean?) {
            if (value == null) flags.remove(flagKey) else flags[flagKey] = value
        }
    }
}
