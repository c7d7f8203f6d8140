/*
 * Shows a fixed 96dp tappable square that switches on AttachmentImageState: a spinner, a grey
 * photo icon, or the state's bitmap cropped to fill the square. The whole box, not only its
 * content, receives the click.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Photo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.talsatec.views.templateui.state.AttachmentImageState

/**
 * A tappable thumbnail of an attached image: a spinner while loading, a placeholder icon when
 * there is none.
 */
@Composable
fun AttachmentImageComposable(
    state: AttachmentImageState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so its own size constraints bound the 96dp. The clickable
    // is added last, so every state, including Loading, still reacts to taps.
    Box(
        modifier = modifier
            .size(96.dp)
            .background(Color(0xFFEEEEEE))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Loading and Empty are matched by equality, while Image is matched by type because it
        // carries the bitmap to draw.
        when (state) {
            AttachmentImageState.Loading -> CircularProgressIndicator()
            // Crop scales the bitmap until it covers the square, so a non-square photo loses its
            // edges rather than leaving grey bars.
            AttachmentImageState.Empty -> Icon(Icons.Filled.Photo, contentDescription = null, tint = Color.Gray)
            is AttachmentImageState.Image -> Image(
                bitmap = state.bitmap.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
        }
    }
}
