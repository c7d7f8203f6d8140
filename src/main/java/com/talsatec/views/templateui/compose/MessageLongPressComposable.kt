/*
 * Renders a lazily composed vertical list of message long-press options, each with a
 * string-resource title and a tinted icon. Tapping a row runs the callback that matches the item's
 * type and then the dismiss callback. Dividers separate the rows, but none follows the last one. A
 * preview fills the list with sample states from a provider, inside the app theme.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.talsatec.views.common.compose.model.MessageLongPressType
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.provider.MessageLongPressStateProvider
import com.talsatec.views.templateui.state.MessageLongPressItem
import com.talsatec.views.templateui.state.MessageLongPressState

@Composable
fun MessageLongPressComposable(
    modifier: Modifier = Modifier,
    itemList: List<MessageLongPressItem>,
    callbacks: MessageLongPressCallbacks
) {
    // The test tag comes from a string resource, so UI tests can find the list by that same
    // resource.
    LazyColumn(
        modifier = modifier
            .testTag(stringResource(id = R.string.test_tag_message_long_press))
    ) {
        // The list is iterated by index rather than by item so the divider check can compare the
        // position against lastIndex.
        items(itemList.size) { index ->
            val item = itemList[index]

            ItemOptionComposable(
                text = stringResource(id = item.titleRes),
                imageVector = item.icon,
                iconColor = colorResource(id = item.iconTintRes),
                textColor = colorResource(id = item.iconTintRes),
                iconTestTag = stringResource(id = R.string.test_tag_message_long_press_item_icon),
                titleTestTag = stringResource(id = R.string.test_tag_message_long_press_item_title),
                onClick = remember(item, callbacks) {
                    {
                        // Run the action for this item's type, then close the menu
                        when (item.type) {
                            MessageLongPressType.COPY -> callbacks.onCopy()
                            MessageLongPressType.EDIT -> callbacks.onEdit()
                            MessageLongPressType.INFO -> callbacks.onInfo()
                            MessageLongPressType.DELETE -> callbacks.onDelete()
                        }
                        // Dismiss runs after every branch, so any chosen action also closes the
                        // menu.
                        callbacks.onDismiss()
                    }
                }
            )
            // With 4 items lastIndex is 3, so dividers follow indices 0 to 2 only. A single item
            // gets no divider.
            if (index < itemList.lastIndex) {
                Divider(color = colorResource(id = R.color.neutral_300))
            }
        }
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun PreviewMessageLongPressComposable(
    @PreviewParameter(MessageLongPressStateProvider::class) state: MessageLongPressState
) {
    KitmanTheme {
        MessageLongPressComposable(
            itemList = state.itemList,
            callbacks = MessageLongPressCallbacks()
        )
    }
}
