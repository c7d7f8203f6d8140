/*
 * Defines three rating levels, each with label string, text colour and background colour
 * resources, and maps stored integer values back to a level.
 */
package com.talsatec.views.templateui.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.talsatec.resources.android.R
import java.security.InvalidParameterException

enum class RatingUI(
    @StringRes val label: Int,
    @ColorRes val textColor: Int,
    @ColorRes val backgroundColor: Int,
    val value: Int
) {
    RED(
        R.string.red,
        com.talsatec.views.templateui.R.color.white,
        com.talsatec.views.templateui.R.color.red_100,
        0
    ),
    AMBER(
        R.string.amber,
        com.talsatec.views.templateui.R.color.grey_300,
        com.talsatec.views.templateui.R.color.yellow_100,
        1
    ),
    GREEN(
        R.string.green,
        com.talsatec.views.templateui.R.color.grey_300,
        com.talsatec.views.templateui.R.color.green_100,
        2
    );

    companion object {
        /**
         * Looks up by value, so 1 gives AMBER; any number outside 0 to 2 throws
         * InvalidParameterException instead of returning a default.
         */
        fun fromType(type: Int) =
            entries.associateBy { it.value }[type] ?: throw InvalidParameterException("$type not found")
    }
}
