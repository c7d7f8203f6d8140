package com.talsatec.feature.forms.featureflags

/**
 * Local feature flag values used by the forms feature.
 *
 * @property isAthletesFilteredAllowed Indicates whether athlete filtering is allowed
 * @property isOrgBrandingAvailable Indicates whether organization branding is available
 */
data class LocalFormFeatureFlags(
    val isAthletesFilteredAllowed: Boolean,
    val isOrgBrandingAvailable: Boolean,
)
