/*
 * Wraps the fragment's form content in a Surface with the grey athlete background, building a
 * fresh OnCreateViewFormContent on each composition.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.talsatec.views.common.KitmanColors

class OnCreateViewSurfaceContent(private val fragment: SectionBalanceTestFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() { Surface(color = KitmanColors.athlete_background_grey_0d7, content = { OnCreateViewFormContent(fragment)() }) }
}
