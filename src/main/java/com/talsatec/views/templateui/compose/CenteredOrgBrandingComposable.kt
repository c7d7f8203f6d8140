/*
 * Shows an organisation's branding as a full-width column: an optional logo loaded from a URL and
 * centred horizontally, above optional bold, centred text. The two parts share one saveable flag.
 * The image's state callback sets it to true only when the logo loads successfully. That flag
 * animates the logo into view and switches the text between two sets of font-size and line-limit
 * resources. The logo's size and padding depend on whether text is available, not on whether it
 * has loaded.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.model.AnimationDirection
import com.talsatec.views.templateui.model.OrgBrandingImage
import com.talsatec.views.templateui.model.OrgBrandingText
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@Composable
fun CenteredOrgBrandingComposable(
    orgBrandingText: OrgBrandingText,
    orgBrandingImage: OrgBrandingImage
) {
    // Starts false, so until a load succeeds the logo stays hidden and the text uses the
    // horizontal font size and line limit. It also stays false whenever the image is not visible.
    val isImageLoaded = rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (orgBrandingImage.isVisible) {
            // The trailing content lambda runs inside the image's scope, which is what supplies
            // the painter below. The onState callback runs on each state change, so Loading, Error
            // or Empty states reset the flag to false.
            SubcomposeAsyncImage(
                model = orgBrandingImage.imageUrl,
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onState = {
                    isImageLoaded.value = it is AsyncImagePainter.State.Success
                }
            ) {
                // The loaded flag drives the visibility animation, so the logo appears only once
                // it has a successful painter to draw.
                AnimatedAsyncImageComposable(
                    modifier = Modifier
                        .padding(
                            vertical = if (orgBrandingText.isTextAvailable()) {
                                dimensionResource(id = R.dimen.org_branding_image_bottom_padding)
                            } else 0.dp
                        )
                        .size(
                            if (orgBrandingText.isTextAvailable()) {
                                dimensionResource(id = R.dimen.org_branding_vertical_image_size)
                            } else {
                                dimensionResource(id = R.dimen.org_branding_horizontal_image_size)
                            }
                        ),
                    visible = isImageLoaded.value,
                    painter = painter,
                    animationDirection = AnimationDirection.VERTICAL
                )
            }
        }

        if (orgBrandingText.isTextAvailable()) {
            Text(
                text = orgBrandingText.text,
                modifier = Modifier.fillMaxWidth(),
                color = orgBrandingText.textColor,
                fontSize = if (isImageLoaded.value) {
                    dimensionResource(id = R.dimen.org_branding_vertical_font_size).value.sp
                } else {
                    dimensionResource(id = R.dimen.org_branding_horizontal_font_size).value.sp
                },
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isImageLoaded.value) {
                    integerResource(id = R.integer.org_branding_vertical_max_lines)
                } else {
                    integerResource(id = R.integer.org_branding_horizontal_max_lines)
                }
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun PreviewCenteredOrgBrandingComposable() {
    KitmanTheme {
        Column {
            // A long repeated name with a logo, to show truncation at the vertical line limit.
            CenteredOrgBrandingComposable(
                orgBrandingText = OrgBrandingText(
                    text = "Organisation name Organisation name Organisation name Organisation name Organisation name",
                    textColor = Color.White
                ),
                orgBrandingImage = OrgBrandingImage(
                    imageUrl = "https://logos.example/club-logo-1.png"
                )
            )
            // Text with no image URL.
            CenteredOrgBrandingComposable(
                orgBrandingText = OrgBrandingText(
                    text = "Organisation name",
                    textColor = Color.Yellow
                ),
                orgBrandingImage = OrgBrandingImage(imageUrl = null)
            )
            // Logo with empty text, so the larger size and zero padding apply.
            CenteredOrgBrandingComposable(
                orgBrandingText = OrgBrandingText(),
                orgBrandingImage = OrgBrandingImage(
                    imageUrl = "https://logos.example/club-logo-2.png"
                )
            )
            CenteredOrgBrandingComposable(
                orgBrandingText = OrgBrandingText(),
                orgBrandingImage = OrgBrandingImage(
                    imageUrl = "https://logos.example/club-logo-3.jpg"
                )
            )
            // A short name together with a logo.
            CenteredOrgBrandingComposable(
                orgBrandingText = OrgBrandingText(
                    text = "Organisation name",
                    textColor = Color.Yellow
                ),
                orgBrandingImage = OrgBrandingImage(
                    imageUrl = "https://logos.example/club-logo-2.png"
                )
            )
        }
    }
}
