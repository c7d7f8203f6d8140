/*
 * Renders a full-width lazy list of assessment types as white choice rows labelled by name, with a
 * grey divider after each. A tap hands the tapped item to the caller's onClick. Dividers are inset
 * by a dimension resource except under the last row. A preview shows fifteen sample items inside
 * KitmanTheme.
 */
package com.talsatec.kiosk_android.common.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talsatec.data.common.model.AssessmentType
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.compose.ChoiceItemComposable
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport

/**
 * Holds no state and does no selection itself; an empty list renders an empty column with no
 * dividers.
 */
@Composable
fun AssessmentTypeListComposable(
    assessmentTypes: List<AssessmentType>,
    onClick: (AssessmentType) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The index drives the divider check: with 15 items lastIndex is 14, so rows 0 to 13 get
        // inset dividers and row 14 does not.
        itemsIndexed(assessmentTypes) { index, assessmentType ->
            ChoiceItemComposable(
                modifier = Modifier
                    .background(colorResource(com.talsatec.views.templateui.R.color.white)),
                label = assessmentType.name,
                onClick = { onClick(assessmentType) },
            )
            // One divider follows each row, including the last one.
            Divider(
                modifier = Modifier
                    .background(colorResource(com.talsatec.views.templateui.R.color.white))
                    .padding(
                        // The divider under the last item spans the full width
                        horizontal = if (index < assessmentTypes.lastIndex) dimensionResource(
                            com.talsatec.views.templateui.R.dimen.athlete_list_divider_horizontal_padding
                        ) else NO_HORIZONTAL_PADDING.dp
                    ),
                color = colorResource(com.talsatec.views.templateui.R.color.neutral_300)
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showSystemUi = true, showBackground = true, widthDp = 1280, heightDp = 800)
private fun PreviewAssessmentTypesComposable() {
    KitmanTheme {
        AssessmentTypeListComposable(
            assessmentTypes = List(COMPOSE_PREVIEW_ITEMS) {
                // Each copy differs only in name, giving labels Button 0 through Button 14.
                AssessmentType.preview().copy(name = "Button $it")
            },
            onClick = {}
        )
    }
}

private const val COMPOSE_PREVIEW_ITEMS = 15

/**
 * Turned into 0.dp for the last row's divider.
 */
private const val NO_HORIZONTAL_PADDING = 0
