/*
 * Four actions a message long-press can choose from: copy, edit, info, delete.
 */
package com.talsatec.views.common.compose.model

enum class MessageLongPressType {
    COPY,
    EDIT,
    INFO,
    DELETE,
}
