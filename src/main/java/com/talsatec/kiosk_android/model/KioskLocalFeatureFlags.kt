package com.talsatec.kiosk_android.model

import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * Stores the local feature flags for the kiosk.
 */
@ExcludeFromJacocoGeneratedReport
data class KioskLocalFeatureFlags(
    val isBranchIoEnabled: Boolean
)
