/*
 * Holds a form's name, its root nodes and optional organisation branding.
 */
package com.talsatec.feature.forms.ui.model

import com.talsatec.views.templateui.model.OrgBranding

data class FormData(
    val name: String,
    val formRootNodes: List<FormRootNode>,
    val orgBranding: OrgBranding?,
)
