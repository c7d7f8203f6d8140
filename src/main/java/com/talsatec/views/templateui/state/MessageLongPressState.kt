/*
 * Holds the ordered item list for a message long-press menu.
 */
package com.talsatec.views.templateui.state

data class MessageLongPressState(
    val itemList: List<MessageLongPressItem>
)
