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
import com.talsatec.kiosk_android.common.R
import com.talsatec.data.common.model.concussion.MedicalExaminer
import com.talsatec.data.common.model.concussion.UserRole
import com.talsatec.views.common.compose.ui.theme.KitmanTheme
import com.talsatec.views.templateui.compose.AthleteItemComposable
import com.talsatec.data.common.testing.ExcludeFromJacocoGeneratedReport
import com.talsatec.views.templateui.R as TemplateUiR

/**
 * Composable that displays a scrollable list of medical examiners.
 * Each examiner is shown in a row with their avatar, name, and role,
 * and supports click interactions.
 *
 * @param medicalExaminers List of medical examiners to display
 * @param onClick Callback invoked when an examiner is clicked
 */
@Composable
fun MedicalExaminerListComposable(
    medicalExaminers: List<MedicalExaminer>,
    onClick: (item: MedicalExaminer) -> Unit,
) {
    // Lazy, so only visible examiners are composed; an empty list renders nothing.
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // itemsIndexed supplies the position so the divider style can depend on whether the row is
        // the last one.
        itemsIndexed(
            items = medicalExaminers
        ) { index, medicalExaminer ->

            AthleteItemComposable(
                modifier = Modifier.background(colorResource(TemplateUiR.color.white)),
                avatarURL = medicalExaminer.avatarURL.orEmpty(),
                title = medicalExaminer.fullName().trim(),
                subTitle = medicalExaminer.userRole?.name.orEmpty().trim(),
                onClick = { onClick(medicalExaminer) }
            )
            // The divider also gets a white background so the inset padding shows white rather
            // than whatever sits behind the list.
            Divider(
                color = colorResource(TemplateUiR.color.neutral_300),
                modifier = Modifier
                    .background(colorResource(TemplateUiR.color.white))
                    .padding(horizontal = if (index < medicalExaminers.lastIndex) {
                        dimensionResource(R.dimen.medical_examiner_item_divider)
                    } else {
                        // Zero padding makes the final divider run edge to edge.
                        NO_HORIZONTAL_PADDING.dp
                    })
            )
        }
    }
}

/**
 * Preview function for Android Studio's preview window.
 * Shows the composable with a list of sample medical examiners.
 * Marked for exclusion from Jacoco coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun PreviewMedicalExaminerListComposable() {
    KitmanTheme {
        MedicalExaminerListComposable(
            medicalExaminers = List(COMPOSE_PREVIEW_ITEMS) {
                // Every sample shares the same name and role and only the id varies, so the
                // preview checks layout and dividers, not content.
                MedicalExaminer(
                    id = it,
                    firstName = "Medical Examiner",
                    lastName = "Example",
                    email = "examiner@kiosk.example",
                    avatarURL = "url/to/image.png",
                    userRole = UserRole(
                        id = 1,
                        name = "Coach"
                    )
                )
            },
            onClick = { },
        )
    }
}

/**
 * Fifteen items overflow a typical preview height, so scrolling and the final divider can both be
 * checked.
 */
private const val COMPOSE_PREVIEW_ITEMS = 15
private const val NO_HORIZONTAL_PADDING = 0
