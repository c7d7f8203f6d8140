/*
 * Supplies fixed feature-flag objects for the forms, network and kiosk modules. Every value is
 * hard-coded here, so changing a flag means editing the argument and rebuilding.
 */
package com.talsatec.kiosk_android.di

import com.talsatec.feature.forms.featureflags.LocalFormFeatureFlags
import com.talsatec.kiosk_android.model.KioskLocalFeatureFlags
import com.talsatec.network.model.LocalNetworkFeatureFlags
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@ExcludeFromJacocoGeneratedReport
@Module
class LocalFeatureFlagsModule {

    @Singleton
    @Provides
    fun providesLocalFormFeatureFlags(): LocalFormFeatureFlags {
        return LocalFormFeatureFlags(
            true,
            true
        )
    }

    @Singleton
    @Provides
    fun providesLocalNetworkFeatureFlags(): LocalNetworkFeatureFlags {
        // The single positional argument is false, unlike the other two providers in this module.
        return LocalNetworkFeatureFlags(
            false
        )
    }

    @Singleton
    @Provides
    fun providesKioskLocalFeatureFlags(): KioskLocalFeatureFlags {
        return KioskLocalFeatureFlags(
            true
        )
    }
}
