/*
 * Sends messaging events through the injected IMixPanelAnalytics. The tap and success methods send
 * their own event name with DEFAULT_PROPERTIES, which holds only the messaging group. The four
 * network failure methods all send the single messaging_error event. They build their properties
 * with getErrorProperties, which adds an error type naming the failed action and, when one is
 * given, the error description. No state is kept between calls.
 */
package com.talsatec.network.analytics.messaging

import androidx.annotation.VisibleForTesting
import com.talsatec.network.analytics.api.IMixPanelAnalytics
import com.talsatec.network.analytics.constants.AnalyticsConstants
import javax.inject.Inject

internal class MessagingAnalytics @Inject constructor(
    private val mixPanelAnalytics: IMixPanelAnalytics,
) : IMessagingAnalytics {
    override fun copyButtonTapped() {
        mixPanelAnalytics.trackEvent(MessagingConstantsAnalytics.COPY_BUTTON_TAPPED_EVENT, DEFAULT_PROPERTIES)
    }

    override fun pasteImagePreviewCloseButtonTapped() {
        mixPanelAnalytics.trackEvent(
            MessagingConstantsAnalytics.PASTE_IMAGE_PREVIEW_CLOSE_BUTTON_TAPPED_EVENT,
            DEFAULT_PROPERTIES,
        )
    }

    override fun pasteImagePreviewSendButtonTapped() {
        mixPanelAnalytics.trackEvent(
            MessagingConstantsAnalytics.PASTE_IMAGE_PREVIEW_SEND_BUTTON_TAPPED_EVENT,
            DEFAULT_PROPERTIES,
        )
    }

    override fun editButtonTapped() {
        mixPanelAnalytics.trackEvent(MessagingConstantsAnalytics.EDIT_MESSAGE_BUTTON_TAPPED_EVENT, DEFAULT_PROPERTIES)
    }

    override fun editSuccess() {
        mixPanelAnalytics.trackEvent(MessagingConstantsAnalytics.EDIT_MESSAGE_SUCCESS_EVENT, DEFAULT_PROPERTIES)
    }

    override fun deleteButtonTapped() {
        mixPanelAnalytics.trackEvent(MessagingConstantsAnalytics.DELETE_MESSAGE_BUTTON_TAPPED_EVENT, DEFAULT_PROPERTIES)
    }

    override fun deleteSuccess() {
        mixPanelAnalytics.trackEvent(MessagingConstantsAnalytics.DELETE_MESSAGE_SUCCESS_EVENT, DEFAULT_PROPERTIES)
    }

    override fun undoDelete() {
        mixPanelAnalytics.trackEvent(MessagingConstantsAnalytics.UNDO_DELETE_MESSAGE_EVENT, DEFAULT_PROPERTIES)
    }

    override fun staffEditDeleteToggleTapped() {
        mixPanelAnalytics.trackEvent(
            MessagingConstantsAnalytics.STAFF_EDIT_DELETE_TOGGLE_TAPPED_EVENT,
            DEFAULT_PROPERTIES,
        )
    }

    override fun athletesEditDeleteToggleTapped() {
        mixPanelAnalytics.trackEvent(
            MessagingConstantsAnalytics.ATHLETES_EDIT_DELETE_TOGGLE_TAPPED_EVENT,
            DEFAULT_PROPERTIES,
        )
    }

    /**
     * Sent under the shared error event; only the type property marks it as an edit failure.
     */
    override fun editMessageNetworkFailure(description: String?) {
        mixPanelAnalytics.trackEvent(
            MessagingConstantsAnalytics.MESSAGING_ERROR_EVENT,
            getErrorProperties(
                MessagingConstantsAnalytics.EDIT_MESSAGE_NETWORK_FAILURE_PROPERTY,
                description,
            ),
        )
    }

    /**
     * Same shape as the edit failure, with the delete failure type value.
     */
    override fun deleteMessageNetworkFailure(description: String?) {
        mixPanelAnalytics.trackEvent(
            MessagingConstantsAnalytics.MESSAGING_ERROR_EVENT,
            getErrorProperties(
                MessagingConstantsAnalytics.DELETE_MESSAGE_NETWORK_FAILURE_PROPERTY,
                description,
            ),
        )
    }

    override fun staffEditDeleteToggleNetworkFailure(description: String?) {
        mixPanelAnalytics.trackEvent(
            MessagingConstantsAnalytics.MESSAGING_ERROR_EVENT,
            getErrorProperties(
                MessagingConstantsAnalytics.STAFF_EDIT_DELETE_TOGGLE_NETWORK_FAILURE_PROPERTY,
                description,
            ),
        )
    }

    override fun athletesEditDeleteToggleNetworkFailure(description: String?) {
        mixPanelAnalytics.trackEvent(
            MessagingConstantsAnalytics.MESSAGING_ERROR_EVENT,
            getErrorProperties(
                MessagingConstantsAnalytics.ATHLETES_EDIT_DELETE_TOGGLE_NETWORK_FAILURE_PROPERTY,
                description,
            ),
        )
    }

    /**
     * Builds the property map for an error event in three steps: the group, then the error type,
     * then the description only if it is not null. For example, delete_message_network_failure
     * with a null description gives two entries, group=messaging and
     * error_type=delete_message_network_failure. The same type with description "timeout" gives
     * three entries.
     */
    @VisibleForTesting
    fun getErrorProperties(
        typeProperty: String,
        descriptionProperty: String?,
    ): Map<String, String> {
        return buildMap {
            // The group is copied in first, so the later puts add entries beside it; a put with
            // the same key would replace it.
            putAll(DEFAULT_PROPERTIES)
            put(AnalyticsConstants.ERROR_TYPE_PROPERTY, typeProperty)
            // A null description leaves the key out rather than sending a null value. An empty
            // string is not null, so it is still added.
            descriptionProperty?.let {
                put(AnalyticsConstants.ERROR_DESCRIPTION_PROPERTY, it)
            }
        }
    }

    companion object {
        /**
         * Type is inferred as Map<String, String>. The map is built once and only read, because
         * putAll copies its entries into each new map.
         */
        private val DEFAULT_PROPERTIES =
            mapOf(
                AnalyticsConstants.GROUP_PROPERTY_KEY to MessagingConstantsAnalytics.MESSAGING_GROUP,
            )
    }
}
