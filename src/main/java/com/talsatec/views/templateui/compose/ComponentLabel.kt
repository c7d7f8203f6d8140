/*
 * Builds one row for a form component's label: the text, then an optional grey " (optional)"
 * suffix, then an optional delete icon button. With filled set, the whole row sits on a rounded
 * grey chip.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * The label of a form component: the text, "(optional)" when it may be left empty, and a delete
 * button when [deletable] and [onDelete] is given. [filled] draws it on a light grey chip.
 */
@Composable
fun ComponentLabel(
    label: String,
    optional: Boolean,
    deletable: Boolean,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    filled: Boolean = false,
    onDelete: (() -> Unit)? = null,
) {
    // Background comes before padding, so the grey chip extends under the 8dp side padding instead
    // of stopping at the text.
    val modifier = if (filled) {
        Modifier
            .background(Color(0xFFF0F1F3), RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp)
    } else {
        Modifier
    }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, fontSize = fontSize, fontWeight = fontWeight)
        if (optional) {
            // Uses the same font size as the label so both pieces line up. The leading space
            // separates them.
            Text(text = " (optional)", fontSize = fontSize, color = Color.Gray)
        }
        // Both conditions must hold. If deletable is true but onDelete is null, or the reverse, no
        // icon is drawn.
        if (deletable && onDelete != null) {
            IconButton(onClick = onDelete) {
                Icon(Icons.Outlined.DeleteOutline, contentDescription = "Delete")
            }
        }
    }
}
