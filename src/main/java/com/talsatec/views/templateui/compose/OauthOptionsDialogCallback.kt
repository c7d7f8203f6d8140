/*
 * Bundles the dismiss and item-click handlers for an OAuth options dialog, each defaulting to
 * no-op.
 */
package com.talsatec.views.templateui.compose

import com.talsatec.network.model.OauthOption

data class OauthOptionsDialogCallback(
    val onDismiss: () -> Unit = {},
    val onItemClick: (OauthOption) -> Unit = {}
)
