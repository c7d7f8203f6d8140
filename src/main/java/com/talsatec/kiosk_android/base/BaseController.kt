/*
 * Static helpers: a check for athletes in more than one squad, a tablet flag read from resources
 * once and cached in the object, and the screen height in dp.
 */
package com.talsatec.kiosk_android.base

import android.content.Context
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talsatec.data.common.model.Athlete
import com.talsatec.kiosk_android.R

object BaseController {
    private var isTablet: Boolean? = null

    fun hasMultipleSquads(athlete: Athlete): Boolean {
        return athlete.squadIds.size > 1
    }

    // todo move to metrics?
    fun screenIsSevenInches(context: Context): Boolean {
        // Only the first call's context is read. The cached value then holds for the process,
        // whatever contexts later calls pass.
        if (isTablet == null) {
            isTablet = context.resources.getBoolean(R.bool.is_tablet)
        }
        return isTablet ?: false
    }

    fun getScreenHeightDp(context: Context): Dp {
        val displayMetrics = context.resources.displayMetrics
        // Pixels divided by density gives dp; for example, 1920 px at density 2.0 gives 960 dp.
        return (displayMetrics.heightPixels / displayMetrics.density).dp
    }
}
