/*
 * Holds two composable lambdas: one draws the branding image inside a SubcomposeAsyncImage scope,
 * the other is preview content for RightOrgBrandingComposable built from the sample branding text
 * recoloured black and the sample image.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.talsatec.views.templateui.R
import com.talsatec.views.templateui.model.AnimationDirection
import com.talsatec.views.templateui.utils.ComposeUtils

object ComposableSingletonsRightOrgBrandingComposableKt {

    /**
     * visible becomes true only once the scope's painter reaches Success, so nothing shows while
     * loading or on error; padding comes before size, so with 8dp padding and a 40dp size the slot
     * is 48dp wide.
     */
    internal val `lambda-1`: @Composable SubcomposeAsyncImageScope.() -> Unit = {
        AnimatedAsyncImageComposable(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.org_branding_image_end_padding))
                .size(size = dimensionResource(id = R.dimen.org_branding_horizontal_image_size)),
            visible = painter.state is AsyncImagePainter.State.Success,
            painter = painter,
            animationDirection = AnimationDirection.HORIZONTAL
        )
    }

    // Preview content using the sample branding text in black
    internal val `lambda-2`: @Composable () -> Unit = {
        RightOrgBrandingComposable(
            orgBrandingText = ComposeUtils.ORG_BRANDING_TEXT.copy(textColor = Color.Black),
            orgBrandingImage = ComposeUtils.ORG_BRANDING_IMAGE
        )
    }
}
