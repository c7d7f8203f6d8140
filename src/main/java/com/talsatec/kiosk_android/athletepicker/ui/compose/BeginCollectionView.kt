/*
 * Covers the whole screen with a semi-transparent white scrim and centres the picked athlete's
 * photo, name and two buttons on it. Begin calls onBegin. Cancel and a tap on the scrim both call
 * onDismiss, so the caller decides what closing means. Besides the remembered interaction source,
 * the view holds no state.
 */
package com.talsatec.kiosk_android.athletepicker.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.talsatec.data.common.model.Athlete

/**
 * Shows the picked athlete over the list with a button to begin the collection; a tap outside the
 * card or on Cancel calls [onDismiss].
 */
@Composable
fun BeginCollectionView(
    athlete: Athlete,
    onBegin: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The scrim fills the screen and owns the dismiss click: any tap not taken by Begin or Cancel
    // lands here. The interaction source is remembered so it survives recomposition. Setting
    // indication to null drops the ripple that would otherwise spread over the full screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White.copy(alpha = ComposeValues.BEGIN_COLLECTION_ALPHA))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The photo is cropped to a fixed size with rounded corners, not the circle used in
            // the list and grid views.
            AsyncImage(
                model = athlete.avatarURL,
                contentDescription = athlete.fullName(),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(ComposeValues.BEGIN_COLLECTION_IMAGE_SIZE)
                    .clip(RoundedCornerShape(ComposeValues.BEGIN_COLLECTION_IMAGE_CORNER_ROUNDING)),
            )
            Text(
                text = athlete.fullName(),
                fontSize = ComposeValues.BEGIN_COLLECTION_TEXT_FONT_SIZE,
                modifier = Modifier.padding(ComposeValues.BEGIN_COLLECTION_TEXT_PADDING),
            )
            // Begin only fires onBegin; the overlay does not close itself, so hiding it is up to
            // the caller.
            Button(
                onClick = onBegin,
                modifier = Modifier.padding(ComposeValues.BEGIN_COLLECTION_BUTTON_PADDING),
            ) {
                Text(text = "Begin")
            }
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.padding(ComposeValues.BEGIN_COLLECTION_BUTTON_PADDING),
            ) {
                Text(text = "Cancel")
            }
        }
    }
}
