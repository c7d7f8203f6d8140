/*
 * Builds the screen for one form section and a lighter variant for dialogs. BuildFormView puts a
 * progress indicator and the section's elements in a scrolling column, with back and next buttons
 * in the scaffold's bottom bar. BuildDialogFormView shows the title, the same elements and a close
 * button. Both draw elements through FormElementsComposable and send every button press to the
 * callbacks in SectionData, which also holds the enable flags.
 */
package com.talsatec.feature.forms.ui.compose.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talsatec.feature.forms.ui.model.section.SectionData
import com.talsatec.feature.forms.ui.model.section.StateSection
import com.talsatec.resources.android.R
import com.talsatec.views.common.model.Message
import com.talsatec.views.templateui.compose.PrimaryButtonComponent
import com.talsatec.views.templateui.compose.SnackbarHostComposable
import com.talsatec.views.templateui.compose.SubtleButtonComposable

/**
 * A section of a form: its progress, its questions, and the back and next buttons; [message] is
 * shown as a snackbar.
 */
@Composable
fun BuildFormView(sectionData: SectionData, scaffoldState: ScaffoldState, message: Message?) {
    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = { SnackbarHostComposable(state = it, message = message) },
        bottomBar = { SectionButtons(sectionData) },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            // Progress comes before the questions and draws nothing when the section has no
            // progress metadata.
            SectionProgress(sectionData.section.progressMetadata)
            FormElementsComposable(sectionData.section.elements, sectionData)
        }
    }
}

/**
 * The questions of a section without its buttons, as shown inside a dialog.
 */
@Composable
fun BuildDialogFormView(sectionData: SectionData) {
    Column(modifier = Modifier.fillMaxWidth()) {
        sectionData.section.title?.let { Text(text = it) }
        FormElementsComposable(sectionData.section.elements, sectionData)
        // Close calls onNextClick and uses the next button's tag, so tests find it as they would a
        // next button.
        PrimaryButtonComponent(
            text = stringResource(R.string.label_close),
            modifier = Modifier.fillMaxWidth().testTag(BUTTON_TEST_TAG),
            onClick = sectionData.onNextClick,
        )
    }
}

@Composable
private fun SectionProgress(progressMetaData: StateSection.ProgressMetaData?) {
    // Sequential shows a bar over the menu group titles plus the current title. Section shows the
    // position, as in "2 / 5", and Overview shows answered over total questions.
    when (progressMetaData) {
        is StateSection.ProgressMetaData.Sequential -> Column(modifier = Modifier.testTag(PROGRESS_TEST_TAG)) {
            val total = progressMetaData.menuGroupTitles.size
            // The bar counts the current group as reached: index 1 of 4 titles gives (1 + 1) / 4 =
            // 0.5. With no titles the divisor is raised to 1 to avoid dividing by zero.
            LinearProgressIndicator(
                progress = (progressMetaData.currentIndex + 1).toFloat() / total.coerceAtLeast(1),
                modifier = Modifier.fillMaxWidth(),
            )
            // An index past the end of the title list shows the bar alone.
            progressMetaData.menuGroupTitles.getOrNull(progressMetaData.currentIndex)?.let { Text(it) }
        }
        is StateSection.ProgressMetaData.Section -> Text(
            text = "${progressMetaData.currentIndex + 1} / ${progressMetaData.total}",
            modifier = Modifier.testTag(PROGRESS_TEST_TAG),
        )
        is StateSection.ProgressMetaData.Overview -> Text(
            text = "${progressMetaData.completedQuestions} / ${progressMetaData.totalQuestions}",
            modifier = Modifier.testTag(PROGRESS_TEST_TAG),
        )
        null -> Unit
    }
}

@Composable
private fun SectionButtons(sectionData: SectionData) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The back button always looks the same, but a click is dropped unless isBackBtnEnabled is
        // true.
        SubtleButtonComposable(
            text = stringResource(R.string.label_back),
            modifier = Modifier.testTag(BACK_BUTTON_TEST_TAG),
            onClick = { if (sectionData.isBackBtnEnabled) sectionData.onBackClick() },
        )
        // Next is active only when both the screen flag and the section's own flag are true.
        val enabled = sectionData.isNextButtonEnabled && sectionData.section.nextButtonEnabled
        // The two tags name the same button and are swapped so tests can tell whether next is
        // active. When it is not, clicks do nothing.
        PrimaryButtonComponent(
            text = stringResource(R.string.label_next),
            modifier = Modifier.testTag(if (enabled) BUTTON_TEST_TAG else DISABLED_BUTTON_TEST_TAG),
            onClick = { if (enabled) sectionData.onNextClick() },
        )
    }
}

const val BUTTON_TEST_TAG = "section_next_button"
const val DISABLED_BUTTON_TEST_TAG = "section_next_button_disabled"
const val BACK_BUTTON_TEST_TAG = "section_back_button"
const val PROGRESS_TEST_TAG = "section_progress"
