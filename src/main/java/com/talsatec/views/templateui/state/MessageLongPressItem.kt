package com.talsatec.views.templateui.state

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector
import com.talsatec.views.common.compose.model.MessageLongPressType
import com.talsatec.views.templateui.R

/**
 * When no tint is given, the item uses grey_200. titleRes and iconTintRes are resource IDs, not
 * literal text or colour values.
 */
data class MessageLongPressItem(
    val type: MessageLongPressType,
    @StringRes val titleRes: Int,
    val icon: ImageVector,
    @ColorRes val iconTintRes: Int = R.color.grey_200
)
