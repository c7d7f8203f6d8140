/*
 * Gives Compose previews three OrgBranding samples that share the same text, image and blue colour
 * and differ only in layout: left, right and center. Any visual difference between the three
 * previews therefore comes from the layout alone.
 */
package com.talsatec.views.templateui.provider

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.talsatec.views.templateui.model.OrgBranding
import com.talsatec.views.templateui.model.OrgBrandingLayout
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.templateui.utils.ComposeUtils.ORG_BRANDING_IMAGE
import com.talsatec.views.templateui.utils.ComposeUtils.ORG_BRANDING_TEXT
import com.talsatec.views.templateui.utils.ComposeUtils.createOrgBranding

@ExcludeFromJacocoGeneratedReport
class OrgBrandingHeaderProvider : PreviewParameterProvider<OrgBranding> {

    /**
     * Text, image and layout go to createOrgBranding by position, while color is named. A new
     * OrgBrandingLayout value gets no preview until an entry is added here.
     */
    override val values =
        sequenceOf(
            createOrgBranding(
                ORG_BRANDING_TEXT,
                ORG_BRANDING_IMAGE,
                OrgBrandingLayout.LEFT,
                color = Color.Blue
            ),
            createOrgBranding(
                ORG_BRANDING_TEXT,
                ORG_BRANDING_IMAGE,
                OrgBrandingLayout.RIGHT,
                color = Color.Blue
            ),
            createOrgBranding(
                ORG_BRANDING_TEXT,
                ORG_BRANDING_IMAGE,
                OrgBrandingLayout.CENTER,
                color = Color.Blue
            )
        )
}
