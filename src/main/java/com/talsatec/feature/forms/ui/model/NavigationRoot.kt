package com.talsatec.feature.forms.ui.model

/**
 * A root of the form as the host navigates it: whether it is the one shown, and which of its
 * sections is open (null shows a menu root's menu).
 */
data class NavigationRoot(
    val formRootNode: FormRootNode,
    val isCurrent: Boolean,
    val selectedSectionTag: String? = null,
)
