/*
 * Draws a form section header from the element's config. It shows the title, subtitle and a
 * "headline" string taken from customParams, each only when present, in that order and above a
 * full-width divider on a grey background. When an icon resource is passed, the icon sits beside
 * the title and its click calls the data's onBackBtnPressed. The subtitle is either plain text or
 * handed to PhoneSubtitleExpandable. That composable holds its own expanded flag and toggles it
 * from a read-more/read-less link.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talsatec.kiosk_android.R
import com.talsatec.views.common.KitmanColors
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * Section header with an optional title, trailing icon, subtitle and headline, followed by a divider.
 */

private const val CUSTOM_PARAMS_KEY_HEADLINE = "headline"

/**
 * trailingIcon is a drawable resource id, and null leaves the icon out. plainSubtitle picks the
 * static subtitle when true and the two-line expandable version when false. The "headline" entry
 * is read with a safe cast, so a missing key or a non-String value shows nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun TypeComponentTitles(
    formElementComposableData: FormElementComposableData,
    trailingIcon: Int? = null,
    plainSubtitle: Boolean = true,
) {
    Column(
        modifier = Modifier
            .background(KitmanColors.athlete_background_grey_0d7),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The two chained padding calls add up: top padding first, then horizontal padding, so the
        // row gets both insets.
        Row(
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.assessment_section_title_top_padding),
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.assessment_element_group_h_padding),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The title has weight(1f), so it fills the width the icon leaves and pushes the icon
            // to the row's end. With no title, the icon sits at the start instead.
            formElementComposableData.formSectionData.formElement.config.title?.let { title ->
                Text(
                    modifier = Modifier
                        .testTag(stringResource(id = R.string.test_tag_type_component_title))
                        .weight(1f),
                    text = title,
                    color = colorResource(id = R.color.assessment_element_title_deep_blue),
                    fontSize = dimensionResource(id = R.dimen.assessment_element_section_title_font_size).value.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            trailingIcon?.let {
                // Tapping the icon always calls onBackBtnPressed, whatever drawable is shown, so
                // the icon acts as the section's back control.
                Image(
                    modifier = Modifier.clickable(onClick = {
                        formElementComposableData.onBackBtnPressed()
                    }),
                    painter = painterResource(id = trailingIcon),
                    contentDescription =
                    stringResource(
                        com.talsatec.resources.android.R.string.title_section_trailing_icon,
                    ),
                )
            }
        }
        // A null subtitle renders nothing in either mode. Neither the plain text nor the
        // expandable block is shown.
        formElementComposableData.formSectionData.formElement.config.subtitle?.let { subtitle ->
            if (plainSubtitle) {
                Text(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.assessment_element_section_subtitle_top_padding))
                        .padding(horizontal = dimensionResource(R.dimen.assessment_element_group_h_padding)),
                    text = subtitle,
                    color = colorResource(id = R.color.assessment_element_title_deep_blue),
                    fontSize = dimensionResource(id = R.dimen.assessment_element_section_subtitle_font_size).value.sp,
                )
            } else {
                // This branch only runs when plainSubtitle is false. The expandable block applies
                // its own top and horizontal padding, matching the plain text above.
                PhoneSubtitleExpandable(subtitle)
            }
        }

        (formElementComposableData.formSectionData.formElement.config.customParams?.get(CUSTOM_PARAMS_KEY_HEADLINE) as? String)?.let { headline ->
            Text(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.assessment_element_section_subtitle_top_padding))
                    .padding(horizontal = dimensionResource(R.dimen.assessment_element_group_h_padding)),
                text = headline,
                color = colorResource(id = R.color.assessment_element_title_deep_blue),
                fontSize = dimensionResource(id = R.dimen.assessment_element_section_subtitle_font_size).value.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }

        // startIndent 0.dp lets the line span the column's full width. Only its top is padded,
        // which keeps it apart from whichever element rendered last.
        Divider(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.assessment_element_section_subtitle_top_padding)),
            color = colorResource(id = R.color.range_category_label_overline_grey),
            thickness = dimensionResource(R.dimen.assessment_section_list_item_divider_thickness),
            startIndent = 0.dp,
        )
    }
}
/**
 * Shows the subtitle cut to two lines with an ellipsis, plus a link that expands or collapses it.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun PhoneSubtitleExpandable(subtitle: String) {
    // The flag starts collapsed and is remembered without keys. Across recompositions at this call
    // site it keeps its value even if the subtitle string changes.
    var isExpanded by remember { mutableStateOf(false) }

    Column {
        // maxLines switches between 2 and Int.MAX_VALUE. For example, a five-line subtitle shows
        // two lines ending in an ellipsis, then all five once expanded. animateContentSize
        // animates that height change.
        Text(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.assessment_element_section_subtitle_top_padding))
                .padding(horizontal = dimensionResource(R.dimen.assessment_element_group_h_padding))
                .animateContentSize(),
            text = subtitle,
            color = colorResource(id = R.color.assessment_element_title_deep_blue),
            fontSize = dimensionResource(id = R.dimen.assessment_element_section_subtitle_font_size).value.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isExpanded) Int.MAX_VALUE else 2,
        )

        // Clicking flips isExpanded, which recomposes both texts. The subtitle's line limit and
        // this link's label change together.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.assessment_element_group_h_padding),
                    vertical = dimensionResource(R.dimen.assessment_read_more_top_padding),
                )
                .clickable { isExpanded = !isExpanded },
            text = if (isExpanded) {
                // This label is shown while expanded, offering to collapse back to two lines.
                stringResource(com.talsatec.resources.android.R.string.tandem_gait_read_less)
            } else {
                // This label is shown while collapsed, which is also the initial state.
                stringResource(com.talsatec.resources.android.R.string.tandem_gait_read_more)
            },
            color = colorResource(R.color.tandem_gait_clickable_text),
            fontSize = dimensionResource(
                R.dimen.assessment_section_read_more_font_size,
            ).value.sp,
        )
    }
}
