/*
 * Enumerates message long-press menus for Compose previews, each a MessageLongPressState built
 * from the four shared menu items: copy, edit, info and delete. The sequence covers every
 * non-empty subset of those items: four singles, six pairs, four triples and the full set, fifteen
 * states in all. Each state becomes a separate preview, so every menu size and item combination
 * can be checked side by side.
 */
package com.talsatec.views.templateui.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.talsatec.views.templateui.state.MessageLongPressState
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.templateui.utils.ComposeUtils.messageLongPressCopyItem
import com.talsatec.views.templateui.utils.ComposeUtils.messageLongPressDeleteItem
import com.talsatec.views.templateui.utils.ComposeUtils.messageLongPressEditItem
import com.talsatec.views.templateui.utils.ComposeUtils.messageLongPressInfoItem

@ExcludeFromJacocoGeneratedReport
class MessageLongPressStateProvider : PreviewParameterProvider<MessageLongPressState> {
    /**
     * Within each list the items keep the copy, edit, info, delete order of the full set, so
     * subsets never reorder items. No state has an empty list, so this provider never supplies a
     * menu with zero items.
     */
    override val values: Sequence<MessageLongPressState> =
        sequenceOf(
            // single
            MessageLongPressState(listOf(messageLongPressCopyItem)),
            MessageLongPressState(listOf(messageLongPressEditItem)),
            MessageLongPressState(listOf(messageLongPressInfoItem)),
            MessageLongPressState(listOf(messageLongPressDeleteItem)),
            // double
            MessageLongPressState(listOf(messageLongPressCopyItem, messageLongPressEditItem)),
            MessageLongPressState(listOf(messageLongPressCopyItem, messageLongPressInfoItem)),
            MessageLongPressState(listOf(messageLongPressCopyItem, messageLongPressDeleteItem)),
            MessageLongPressState(listOf(messageLongPressEditItem, messageLongPressInfoItem)),
            MessageLongPressState(listOf(messageLongPressEditItem, messageLongPressDeleteItem)),
            MessageLongPressState(listOf(messageLongPressInfoItem, messageLongPressDeleteItem)),
            // triple
            MessageLongPressState(
                listOf(
                    messageLongPressCopyItem,
                    messageLongPressEditItem,
                    messageLongPressInfoItem
                )
            ),
            MessageLongPressState(
                listOf(
                    messageLongPressCopyItem,
                    messageLongPressEditItem,
                    messageLongPressDeleteItem
                )
            ),
            MessageLongPressState(
                listOf(
                    messageLongPressCopyItem,
                    messageLongPressInfoItem,
                    messageLongPressDeleteItem
                )
            ),
            MessageLongPressState(
                listOf(
                    messageLongPressEditItem,
                    messageLongPressInfoItem,
                    messageLongPressDeleteItem
                )
            ),
            // all
            MessageLongPressState(
                listOf(
                    messageLongPressCopyItem,
                    messageLongPressEditItem,
                    messageLongPressInfoItem,
                    messageLongPressDeleteItem
                )
            ),
        )
}
