/*
 * Defines the kiosk's feature flag keys as strings wrapped in a data class that implements
 * FeatureFlagManager.FeatureFlag, so two instances with the same key compare equal.
 */
package com.talsatec.kiosk_android.featureflags

import com.talsatec.network.featureflag.FeatureFlagManager

data class KioskFeatureFlag(override val flag: String) : FeatureFlagManager.FeatureFlag {
    companion object {
        val KIOSK_INTERCOM = KioskFeatureFlag("mobile-kiosk-intercom")
        val KIOSK_NBA_ANKLE_FORM = KioskFeatureFlag("mobile-kiosk-nba-ankle-form")
        val KIOSK_NEUTRAL_COLOR_SCALE = KioskFeatureFlag("neutral-colour-scales-kiosk")
        val KIOSK_BEST_WORST_REMOVAL = KioskFeatureFlag("best-worst-removal-for-athlete-kiosk")

        /**
         * Holds the four constants above; a new flag shows up here only if it is added by hand.
         */
        val ALL_FLAGS = listOf(
            KIOSK_INTERCOM,
            KIOSK_NBA_ANKLE_FORM,
            KIOSK_NEUTRAL_COLOR_SCALE,
            KIOSK_BEST_WORST_REMOVAL,
        )
    }
}
