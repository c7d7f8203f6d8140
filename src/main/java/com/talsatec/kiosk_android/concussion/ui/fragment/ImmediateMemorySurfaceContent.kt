/*
 * Wraps the immediate-memory section screen in a Surface coloured with the assessment background
 * colour resource.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.talsatec.kiosk_android.R

internal class ImmediateMemorySurfaceContent(
    private val fragment: SectionImmediateMemoryFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new ImmediateMemorySectionContent is built and invoked each time the surface content
        // recomposes.
        Surface(
            color = colorResource(R.color.assessment_background_grey),
            content = { ImmediateMemorySectionContent(fragment)() },
        )
    }
}
