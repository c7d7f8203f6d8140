/*
 * Draws a circular floating action button with a text label. The caller supplies the label and the
 * click handler, and can optionally pass a modifier or container color. Height, elevation, text
 * padding, text color, font size and test tag all come from Android resources. The caller's
 * modifier is extended with the fixed height and test tag, and the label appears as bold text in
 * the button's content slot. A preview shows it inside the app theme.
 */
package com.talsatec.views.templateui.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.R
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

@Composable
fun FloatingActionButtonComposable(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color = colorResource(id = R.color.primary_container),
    onClick: () -> Unit,
) {
    // Default and pressed elevation read the same dimension, so the button keeps the same shadow
    // depth when pressed.
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier
            .height(dimensionResource(id = R.dimen.floating_action_button_height))
            .testTag(stringResource(id = R.string.test_tag_floating_action_button)),
        shape = CircleShape,
        containerColor = containerColor,
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = dimensionResource(id = R.dimen.floating_action_button_elevation),
            pressedElevation = dimensionResource(id = R.dimen.floating_action_button_elevation),
        )
    ) {
        // The font size reuses a dimension resource by taking its dp number as an sp number. For
        // example, a 14dp resource gives 14.sp text, which still scales with the user's font size
        // setting.
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.floating_action_button_horizontal_padding)
            ),
            color = colorResource(id = R.color.primary_purple),
            fontSize = dimensionResource(id = R.dimen.floating_action_button_font_size).value.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun PreviewFloatingActionButtonComposable() {
    KitmanTheme {
        FloatingActionButtonComposable(
            text = "Add",
            onClick = {}
        )
    }
}
