/*
 * Holds a nullable header image URL and whether it is shown.
 */
package com.talsatec.views.templateui.model

data class OrgBrandingImage(
    val imageUrl: String?,
    val isVisible: Boolean = true
)
