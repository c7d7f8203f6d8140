/*
 * String values for messaging analytics: the group name, one event name per tap or success action,
 * and the shared error event with its error type values.
 */
package com.talsatec.network.analytics.messaging

object MessagingConstantsAnalytics {
    const val MESSAGING_GROUP = "messaging"

    /**
     * Tap and outcome events, each sent on its own with only the group property.
     */
    const val COPY_BUTTON_TAPPED_EVENT = "copy_button_tapped"
    const val PASTE_IMAGE_PREVIEW_CLOSE_BUTTON_TAPPED_EVENT = "paste_image_preview_close_button_tapped"

    const val PASTE_IMAGE_PREVIEW_SEND_BUTTON_TAPPED_EVENT = "paste_image_preview_send_button_tapped"
    const val EDIT_MESSAGE_BUTTON_TAPPED_EVENT = "edit_message_button_tapped"
    const val EDIT_MESSAGE_SUCCESS_EVENT = "edit_message_success"
    const val DELETE_MESSAGE_BUTTON_TAPPED_EVENT = "delete_message_button_tapped"
    const val DELETE_MESSAGE_SUCCESS_EVENT = "delete_message_success"
    const val UNDO_DELETE_MESSAGE_EVENT = "undo_delete_message"
    const val STAFF_EDIT_DELETE_TOGGLE_TAPPED_EVENT = "staff_edit_delete_toggle_tapped"
    const val ATHLETES_EDIT_DELETE_TOGGLE_TAPPED_EVENT = "athletes_edit_delete_toggle_tapped"

    /**
     * Every messaging network failure is sent under this one event name. The
     * *_NETWORK_FAILURE_PROPERTY values below go into the error type property to tell the failures
     * apart.
     */
    const val MESSAGING_ERROR_EVENT = "messaging_error"
    const val EDIT_MESSAGE_NETWORK_FAILURE_PROPERTY = "edit_message_network_failure"
    const val DELETE_MESSAGE_NETWORK_FAILURE_PROPERTY = "delete_message_network_failure"
    const val STAFF_EDIT_DELETE_TOGGLE_NETWORK_FAILURE_PROPERTY = "staff_edit_delete_toggle_network_failure"
    const val ATHLETES_EDIT_DELETE_TOGGLE_NETWORK_FAILURE_PROPERTY = "athletes_edit_delete_toggle_network_failure"
}
