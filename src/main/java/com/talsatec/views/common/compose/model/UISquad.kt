/*
 * A squad for display, with its organisation and whether it is currently selected.
 */
package com.talsatec.views.common.compose.model

data class UISquad(
    val id: Int,
    val name: String,
    val organisationId: Int,
    val organisationName: String,
    val isSelected: Boolean,
)
