/*
 * Renders an organisation branding bar as a flat, full-width TopAppBar whose background comes from
 * the OrgBranding value. Inside the bar, the branding's layout setting selects one of three layout
 * composables, and each receives the same text and image. The caller's modifier is extended with
 * the test tag and full width, so anything the caller supplied is applied first. The preview takes
 * sample brandings from OrgBrandingHeaderProvider and passes them through this same function.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.model.OrgBranding
import com.talsatec.views.templateui.model.OrgBrandingLayout
import com.talsatec.views.templateui.provider.OrgBrandingHeaderProvider
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@Composable
fun OrgBrandingHeaderComposable(
    modifier: Modifier = Modifier,
    orgBranding: OrgBranding
) {
    // Zero elevation removes the app bar shadow. The content padding replaces the bar's default
    // horizontal inset with the org_branding_horizontal_padding dimension.
    TopAppBar(
        modifier = modifier
            .testTag(stringResource(id = R.string.test_tag_org_branding_header))
            .fillMaxWidth(),
        backgroundColor = orgBranding.backgroundColor,
        elevation = 0.dp,
        contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.org_branding_horizontal_padding))
    ) {
        // Only placement differs between the branches; text and image are passed through unchanged
        // to whichever layout composable matches.
        when (orgBranding.layout) {
            OrgBrandingLayout.LEFT -> LeftOrgBrandingComposable(
                orgBrandingText = orgBranding.text,
                orgBrandingImage = orgBranding.image
            )
            OrgBrandingLayout.RIGHT -> RightOrgBrandingComposable(
                orgBrandingText = orgBranding.text,
                orgBrandingImage = orgBranding.image
            )
            OrgBrandingLayout.CENTER -> CenteredOrgBrandingComposable(
                orgBrandingText = orgBranding.text,
                orgBrandingImage = orgBranding.image
            )
        }
    }
}

/**
 * The preview runs once for each OrgBranding sample that OrgBrandingHeaderProvider supplies.
 */
@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreviewOrgBrandingHeaderComposable(
    @PreviewParameter(OrgBrandingHeaderProvider::class) orgBranding: OrgBranding
) {
    KitmanTheme {
        OrgBrandingHeaderComposable(orgBranding = orgBranding)
    }
}
