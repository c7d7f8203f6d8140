package com.talsatec.views.templateui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.talsatec.views.templateui.R

/**
 * maxColumns = 1 lays the three sample flags out in a single column.
 */
internal object ComposableSingletonsRedFlagListComposableKt1 {

    // Preview content with sample red flags
    val `lambda-1`: @Composable () -> Unit = {
        RedFlagListComposable(
            modifier = Modifier.padding(
                all = dimensionResource(id = R.dimen.red_flag_dialog_horizontal_spacing)
            ),
            redFlags = listOf("Neck pain", "Loss of consciousness", "Double vision"),
            maxColumns = 1
        )
    }
}
