/*
 * Renders a left-aligned title whose top and start padding and font size come from dimension
 * resources, and whose weight a flag switches between bold and semi-bold.
 */
package com.talsatec.views.common.compose.ui.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.talsatec.views.common.R

/**
 * The font-size dimension is read as Dp and only its raw number is reused as sp, so a 20dp
 * resource gives 20.sp text, which also follows the user's font scale.
 */
@Composable
fun FeatureViewTitle(
    title: String,
    bold: Boolean
) = Text(
    modifier = Modifier
        .wrapContentSize()
        .padding(top = dimensionResource(R.dimen.feature_view_title_padding_top))
        .padding(start = dimensionResource(R.dimen.feature_view_title_padding_start)),
    fontSize = dimensionResource(R.dimen.feature_view_title_font_size).value.sp,
    fontWeight = if (bold) {
        FontWeight.Bold
    } else {
        FontWeight.SemiBold
    },
    textAlign = TextAlign.Left,
    text = title
)
