/*
 * Shows an organisation's branding as a start-aligned row: an optional image loaded asynchronously
 * from a URL, followed by optional bold text. Each part appears only when its model allows it, so
 * the row can hold both, either one or nothing. A themed preview renders it with sample values.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.model.OrgBrandingImage
import com.talsatec.views.templateui.model.OrgBrandingText
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@Composable
fun LeftOrgBrandingComposable(orgBrandingText: OrgBrandingText, orgBrandingImage: OrgBrandingImage) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When the image is hidden, no image is requested or laid out, and the text starts at the
        // row's start edge.
        if (orgBrandingImage.isVisible) {
            // The image has no content description, so accessibility services skip it. The content
            // slot draws the loader's current painter.
            SubcomposeAsyncImage(
                model = orgBrandingImage.imageUrl,
                contentDescription = null,
            ) {
                SubcomposeAsyncImageContent()
            }
        }

        // The Row measures its children in order, so fillMaxWidth here takes only the width left
        // after the image. Long text is cut with an ellipsis at the line limit from resources, and
        // the dp font dimension is read as sp.
        if (orgBrandingText.isTextAvailable()) {
            Text(
                text = orgBrandingText.text,
                modifier = Modifier.fillMaxWidth(),
                color = orgBrandingText.textColor,
                fontSize = dimensionResource(id = R.dimen.org_branding_horizontal_font_size).value.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = integerResource(id = R.integer.org_branding_horizontal_max_lines),
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreviewLeftOrgBrandingComposable() {
    KitmanTheme {
        LeftOrgBrandingComposable(
            OrgBrandingText(
                "Left side org",
                Color.Magenta
            ),
            OrgBrandingImage("321")
        )
    }
}
