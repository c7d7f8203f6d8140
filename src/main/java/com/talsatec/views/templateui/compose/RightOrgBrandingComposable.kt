/*
 * Draws an end-aligned row of organisation branding: optional text followed by an optional
 * remotely loaded image. The text shows only when the OrgBrandingText reports text available. The
 * image shows only when OrgBrandingImage.isVisible is true. The image URL is loaded through Coil,
 * and a failed load is replaced by a bundled fallback icon of fixed size.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.model.OrgBrandingImage
import com.talsatec.views.templateui.model.OrgBrandingText
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@Composable
fun RightOrgBrandingComposable(orgBrandingText: OrgBrandingText, orgBrandingImage: OrgBrandingImage) {
    // Arrangement.End keeps the image at the right edge when no text is shown.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (orgBrandingText.isTextAvailable()) {
            // Weight 1f lets the text take all the width the image leaves, which pushes the image
            // to the end. The text is right-aligned and ellipsised after the resource line limit.
            Text(
                modifier = Modifier.weight(1f),
                text = orgBrandingText.text,
                color = orgBrandingText.textColor,
                textAlign = TextAlign.End,
                fontSize = dimensionResource(id = R.dimen.org_branding_horizontal_font_size).value.sp,
                fontWeight = FontWeight.Bold,
                maxLines = integerResource(R.integer.org_branding_horizontal_max_lines),
                overflow = TextOverflow.Ellipsis
            )
        }

        if (orgBrandingImage.isVisible) {
            // No size modifier is set here, so a loaded image keeps its own measured size. Only
            // the fallback uses the dimension resource.
            SubcomposeAsyncImage(model = orgBrandingImage.imageUrl, contentDescription = null) {
                val state = painter.state
                // Only the Error state is replaced. Loading, empty and success states all fall
                // through to SubcomposeAsyncImageContent, which draws the current painter.
                when (state) {
                    is AsyncImagePainter.State.Error -> {
                        Image(
                            modifier = Modifier.size(dimensionResource(id = R.dimen.org_branding_horizontal_image_size)),
                            painter = painterResource(id = com.talsatec.views.common.R.drawable.ic_org_branding_fallback),
                            contentDescription = null
                        )
                    }

                    else -> SubcomposeAsyncImageContent()
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun PreviewRightOrgBrandingComposable() {
    KitmanTheme {
        // Shows both text and image, so the fallback icon appears if the sample URL does not load
        // as an image.
        RightOrgBrandingComposable(
            orgBrandingText = OrgBrandingText(
                isVisible = true,
                text = "TEAM INFORMATION",
                textColor = Color(0xFFEB7A05)
            ),
            orgBrandingImage = OrgBrandingImage(
                isVisible = true,
                imageUrl = "https://www.google.com"
            )
        )
    }
}
