/*
 * Holds one composable lambda that draws the default Search icon, with its content description
 * read from the shared resources module's search_icon_cd string.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talsatec.resources.android.R

internal object ComposableSingletonsSearchBoxComposableKt1 {

    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = stringResource(id = R.`string`.search_icon_cd)
        )
    }
}
