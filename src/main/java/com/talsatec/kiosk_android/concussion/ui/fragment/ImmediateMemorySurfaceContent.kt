package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.res.colorResource
import com.talsatec.kiosk_android.R

/**
 * Grey background surface that holds the whole immediate memory section content.
 */
internal class ImmediateMemorySurfaceContent(
    private val fragment: SectionImmediateMemoryFragment,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Surface(
            modifier = null,
            shape = null,
            color = colorResource(R.color.assessment_background_grey, composer, 0),
            contentColor = 0L,
            border = null,
            elevation = 0.0f,
            content = rememberComposableLambda(-1393734752, true, ImmediateMemorySectionContent(fragment), composer, 54),
            composer,
            1572864,
            59,
        )
    }
}
