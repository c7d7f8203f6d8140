// Stand-in for LaunchDarkly's Android client SDK, which the registry does not serve: only the members the app calls.
package com.launchdarkly.sdk.android

/** Client configuration; the stand-in keeps the mobile key only. */
class LDConfig private constructor(val mobileKey: String?) {

    /**
     * AutoEnvAttributes is ignored here.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") autoEnvAttributes: AutoEnvAttributes) {
        private var mobileKey: String? = null

        enum class AutoEnvAttributes { Enabled, Disabled }

        fun mobileKey(mobileKey: String) = apply { this.mobileKey = mobileKey }
        fun build() = LDConfig(mobileKey)
    }
}
