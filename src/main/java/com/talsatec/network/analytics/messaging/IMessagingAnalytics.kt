/*
 * Contract for messaging analytics, covering copy, image paste preview, edit, delete, undo and the
 * staff and athletes edit/delete toggles.
 */
package com.talsatec.network.analytics.messaging

interface IMessagingAnalytics {
    fun copyButtonTapped()
    fun pasteImagePreviewCloseButtonTapped()
    fun pasteImagePreviewSendButtonTapped()
    fun editButtonTapped()
    fun editSuccess()
    fun deleteButtonTapped()
    fun deleteSuccess()
    fun undoDelete()
    fun staffEditDeleteToggleTapped()
    fun athletesEditDeleteToggleTapped()
    /**
     * The description defaults to null for callers that have none; MessagingAnalytics then leaves
     * the error description property out.
     */
    fun editMessageNetworkFailure(description: String? = null)
    fun deleteMessageNetworkFailure(description: String? = null)
    fun staffEditDeleteToggleNetworkFailure(description: String? = null)
    fun athletesEditDeleteToggleNetworkFailure(description: String? = null)
}
