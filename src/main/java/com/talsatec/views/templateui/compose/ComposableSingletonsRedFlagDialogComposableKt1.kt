/*
 * Holds one composable lambda that draws a Close icon tinted grey_200, labelled for accessibility
 * with the dismiss string from the shared resources module.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.talsatec.resources.android.R as AndroidR
import com.talsatec.views.templateui.R

internal object ComposableSingletonsRedFlagDialogComposableKt1 {

    /**
     * This is created once as an object field, so every call site reuses the same lambda instance.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Image(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(id = AndroidR.`string`.label_dismiss),
            colorFilter = ColorFilter.tint(color = colorResource(id = R.color.grey_200))
        )
    }
}
