/*
 * Shows a caller-supplied painter that animates in and out as visible changes. The image sits in a
 * Column or Row picked by the animation direction. Both place the image at the top start. The
 * caller's modifier and content description go to the image itself, not the container.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.talsatec.views.templateui.model.AnimationDirection

@Composable
fun AnimatedAsyncImageComposable(
    modifier: Modifier,
    visible: Boolean,
    painter: Painter,
    animationDirection: AnimationDirection,
    contentDescription: String? = null
) {
    when (animationDirection) {
        AnimationDirection.VERTICAL -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Inside a Column this resolves to the column-scoped AnimatedVisibility, which by
                // default expands and shrinks vertically with a fade.
                AnimatedVisibility(visible = visible) {
                    Image(
                        painter = painter,
                        contentDescription = contentDescription,
                        modifier = modifier
                    )
                }
            }
        }
        AnimationDirection.HORIZONTAL -> {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Inside a Row the row-scoped overload is used instead, expanding and shrinking
                // horizontally with a fade.
                AnimatedVisibility(visible = visible) {
                    Image(
                        painter = painter,
                        contentDescription = contentDescription,
                        modifier = modifier
                    )
                }
            }
        }
    }
}
