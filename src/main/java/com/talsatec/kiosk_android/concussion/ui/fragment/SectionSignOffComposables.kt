/*
 * Compose pieces for the sign-off fragment: the root content, a body that forwards state and
 * callbacks into the fragment's SignOffFragmentView, a snackbar host and the bottom bar.
 * sectionSignOffEffect turns each submission result from the view model into one of two fixed
 * messages. It shows them through the SnackbarHostState it is given.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import android.graphics.Path
import com.talsatec.data.common.model.forms.BaselineResults
import com.talsatec.kiosk_android.concussion.ui.compose.TwoButtonBottomNavigationComponent
import com.talsatec.kiosk_android.concussion.viewmodel.model.FormSectionData
import com.talsatec.network.api.injury.model.LinkedInjury

private const val FORM_SENT_MESSAGE = "Form sent"
private const val FORM_NOT_SENT_MESSAGE = "The form was not sent. Try again"

/**
 * Root content of the sign-off fragment's Compose view.
 */
@Composable
internal fun onCreateViewContent(fragment: SectionSignOffFragment) {
    SectionSignOffSurface(fragment).Content()
}

/**
 * Shows a snackbar for every submission result the view model reports.
 */
internal suspend fun sectionSignOffEffect(fragment: SectionSignOffFragment, snackbarHostState: SnackbarHostState) {
    // collect runs until the calling coroutine is cancelled or the flow completes. Because
    // showSnackbar suspends until its snackbar is dismissed, results are shown one after another
    // instead of replacing each other.
    fragment.viewModel.isSubmissionSuccessful.collect { success ->
        snackbarHostState.showSnackbar(if (success) FORM_SENT_MESSAGE else FORM_NOT_SENT_MESSAGE)
    }
}

/**
 * The sign-off form body; baseline forms get the baseline layout.
 */
@Composable
internal fun SectionSignOffBody(
    fragment: SectionSignOffFragment,
    formSectionData: FormSectionData,
    onTextFieldChange: (id: Long, value: String) -> Unit,
    onDateChange: (id: Long, value: String) -> Unit,
    onSignatureChange: (id: Long, width: Int, height: Int, path: Path) -> Unit,
    onLinkedInjuryChange: (id: String) -> Unit,
    baselineResultsState: State<BaselineResults?>,
    linkedInjuriesState: State<List<LinkedInjury>?>,
) {
    // The baseline layout is chosen only when the argument equals "baseline" exactly; a missing
    // value gives false. requireArguments throws if the fragment has no arguments. A null linked
    // injury id is dropped and never reaches onLinkedInjuryChange.
    fragment.SignOffFragmentView(
        formSectionData,
        baselineResultsState.value,
        linkedInjuriesState.value,
        fragment.requireArguments().getString("KEY_EXTRA_ASSESSMENT_TYPE_KEY") == "baseline",
        PaddingValues(),
        onTextFieldChange,
        onDateChange,
        onSignatureChange,
    ) { id -> id?.let(onLinkedInjuryChange) }
}

@Composable
internal fun SectionSignOffSnackbarHost(scaffoldState: ScaffoldState) {
    // Each snackbar shows only its message as plain text, with no action button.
    SnackbarHost(scaffoldState.snackbarHostState) { data ->
        Snackbar { Text(text = data.message) }
    }
}

@Composable
internal fun SectionSignOffBottomBar(
    formSectionData: FormSectionData,
    onNextClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The Next button follows formSectionData.isValid, and isSignOffFrag marks this bar as the
    // sign-off variant.
    TwoButtonBottomNavigationComponent(
        formSectionData.isValid,
        onNextClick,
        onBackClick,
        isSignOffFrag = true,
    )
}
