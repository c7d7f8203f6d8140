/*
 * Provides dialog and bottom-sheet bodies for the form flows. ExitFormDialog only renames inputs
 * for ExitDialogComposable: cancel becomes dismiss and exit becomes confirm. PlayerHeader (avatar,
 * name, position) is shared by the handover dialog and by the linked-injury dialog in the same
 * package. The cancel, exit and close labels come from the shared resources module; the other
 * texts are literals.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.talsatec.resources.android.R as ResourcesR

/**
 * Asks whether to leave a flow: dismissing keeps the user where they are, confirming leaves.
 */
@Composable
fun ExitDialogComposable(
    title: String,
    description: String,
    confirmationText: String,
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
) {
    // onDismissRequest serves both the outside tap or back press and the Cancel button, so all
    // three end in the same callback.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(title) },
        text = { Text(description) },
        confirmButton = { TextButton(onClick = onConfirmation) { Text(confirmationText) } },
        dismissButton = {
            TextButton(onClick = onDismissRequest) { Text(stringResource(ResourcesR.string.label_cancel)) }
        },
    )
}

/**
 * The exit dialog of a dynamic form: cancel stays in the form, exit leaves it.
 */
@Composable
fun ExitFormDialog(
    title: String,
    message: String,
    onCancel: () -> Unit,
    onExit: () -> Unit,
) = ExitDialogComposable(
    title = title,
    description = message,
    confirmationText = stringResource(ResourcesR.string.label_exit),
    onDismissRequest = onCancel,
    onConfirmation = onExit,
)

/**
 * Shows a circular 48dp avatar beside the name, with the position as a grey second line.
 */
@Composable
internal fun PlayerHeader(avatarUrl: String?, fullName: String, position: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // size, then clip, then background: the light grey fill is clipped to the circle too, and
        // it shows wherever the image draws nothing.
        AsyncImage(
            model = avatarUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(Color.LightGray),
        )
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(text = fullName, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            // An empty position drops the second line, so the header becomes one line tall.
            if (position.isNotEmpty()) Text(text = position, fontSize = 14.sp, color = Color.Gray)
        }
    }
}

/**
 * Asks the examiner to hand the device over to the shown player before the form starts.
 */
@Composable
fun HandoverDialogComposable(
    playerAvatarUrl: String?,
    playerFullName: String,
    playerPosition: String,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit,
) {
    // A back press or outside tap runs the negative callback, exactly like Cancel.
    Dialog(onDismissRequest = onNegativeButtonClick) {
        Surface(shape = RoundedCornerShape(8.dp), color = Color.White) {
            Column(modifier = Modifier.padding(24.dp)) {
                Text(text = "Hand the device to", fontSize = 14.sp, color = Color.Gray)
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    PlayerHeader(playerAvatarUrl, playerFullName, playerPosition)
                }
                // Buttons are pushed to the end edge, with Cancel first and Continue last.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onNegativeButtonClick) {
                        Text(stringResource(ResourcesR.string.label_cancel))
                    }
                    TextButton(onClick = onPositiveButtonClick) { Text("Continue") }
                }
            }
        }
    }
}

/**
 * Bottom-sheet body with a title, a text and a close button. [subtitle] is the same input as
 * [content] under another call-site name; [btnShape] rounds the sheet's top corners.
 */
@Composable
fun BottomSheetContentComposable(
    title: String,
    content: String = "",
    subtitle: String? = null,
    btnShape: Dp = 16.dp,
    onClose: () -> Unit,
) {
    // btnShape is used as a corner radius, for example 16.dp, and applies only to the top two
    // corners. The bottom corners stay square.
    Surface(
        shape = RoundedCornerShape(topStart = btnShape, topEnd = btnShape),
        color = Color.White,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(modifier = Modifier.padding(24.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight lets the title take all width left over by the close button, so the
                // button stays at the end edge.
                Text(
                    text = title,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.weight(1f),
                )
                IconButton(onClick = onClose) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(ResourcesR.string.label_close))
                }
            }
            // subtitle wins whenever it is non-null. For example, subtitle "" with content
            // "Details" shows an empty line, not "Details".
            Text(text = subtitle ?: content, fontSize = 15.sp, modifier = Modifier.padding(top = 8.dp))
        }
    }
}
