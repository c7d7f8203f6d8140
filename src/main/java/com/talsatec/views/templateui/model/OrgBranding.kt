package com.talsatec.views.templateui.model

import androidx.compose.ui.graphics.Color

data class OrgBranding(
    val text: OrgBrandingText,
    val image: OrgBrandingImage,
    val layout: OrgBrandingLayout,
    val backgroundColor: Color
)
