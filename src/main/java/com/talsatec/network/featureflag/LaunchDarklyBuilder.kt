package com.talsatec.network.featureflag

import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDConfig

/**
 * Builds the LaunchDarkly configuration and the context that flags are evaluated for.
 */
class LaunchDarklyBuilder {

    /**
     * Automatic environment attributes are off, so the SDK adds no device or app contexts of its
     * own.
     */
    fun buildConfig(): LDConfig = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Disabled)
        .mobileKey(MOBILE_KEY)
        .build()

    /**
     * A context of kind [userType] keyed by [userId], with the user's organisations and the
     * server the app talks to as attributes.
     */
    fun buildContext(
        userId: String,
        userType: FeatureFlagManager.UserType,
        organisationNames: List<String>,
        serverName: String
    ): LDContext = LDContext.builder(userId)
        .kind(userType.contextKind)
        .set(ATTRIBUTE_ORGANISATIONS, organisationNames.joinToString(","))
        .set(ATTRIBUTE_SERVER, serverName)
        .build()

    private companion object {
        const val MOBILE_KEY = "LAUNCH_DARKLY_KEY_PLACEHOLDER"
        // The organisations go as one comma-joined string, so ["A", "B"] becomes "A,B".
        const val ATTRIBUTE_ORGANISATIONS = "organisations"
        const val ATTRIBUTE_SERVER = "server"
    }
}
