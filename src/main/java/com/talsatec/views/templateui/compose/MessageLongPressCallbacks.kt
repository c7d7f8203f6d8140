/*
 * Groups the message long-press action handlers; each defaults to doing nothing.
 */
package com.talsatec.views.templateui.compose

data class MessageLongPressCallbacks(
    val onCopy: (() -> Unit) = {},
    val onEdit: (() -> Unit) = {},
    val onInfo: (() -> Unit) = {},
    val onDelete: (() -> Unit) = {},
    val onDismiss: (() -> Unit) = {},
)
