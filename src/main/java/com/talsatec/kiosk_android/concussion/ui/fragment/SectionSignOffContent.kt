/*
 * Builds the sign-off form screen from the fragment's view model. It observes four LiveData
 * streams as Compose state, wraps view model calls as callbacks, and chooses between a spinner and
 * the full scaffold. A one-time effect runs the sign-off side effects against the same snackbar
 * host that the scaffold displays. The form appears only when the section data exists, the
 * submission flag is known and false, and the first text field, taken as the date, has a value. If
 * that date is empty, the current UTC time is written through the view model and nothing is drawn
 * on that pass.
 */
package com.talsatec.kiosk_android.concussion.ui.fragment

import android.graphics.Path
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import com.talsatec.data.common.model.forms.BaselineResults
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.formbuilder.states.TextFieldState
import com.talsatec.kiosk_android.concussion.viewmodel.model.FormSectionData
import com.talsatec.network.api.injury.model.LinkedInjury
import com.talsatec.views.common.compose.ui.CircularIndeterminateProgressBar

class SectionSignOffContent(private val fragment: SectionSignOffFragment) {

    @Composable
    fun Content() {
        val vm = fragment.viewModel
        // observeAsState without an initial value yields null until the LiveData emits, so a null
        // here is treated as still loading.
        val formSectionDataState: State<FormSectionData?> = vm.signOffLiveData.observeAsState()
        val baselineResultsState: State<BaselineResults?> = vm.baselineResults.observeAsState()
        val isSubmissionInProgressState: State<Boolean?> = vm.isSubmissionInProgress.observeAsState()
        val linkedInjuriesState: State<List<LinkedInjury>?> = vm.linkedInjuryLiveData.observeAsState()

        // Both navigation callbacks pass SIGN_OFF so the view model knows which section is moving.
        val onBackClick: () -> Unit = { vm.onBack(FormSection.SIGN_OFF) }
        val onNextClick: () -> Unit = { vm.onNext(FormSection.SIGN_OFF) }
        val onTextFieldChange: (id: Long, value: String) -> Unit = { id, value ->
            vm.onFormStateTextFieldChange(FormSection.SIGN_OFF, id, value)
        }
        val onDateChangeChange: (id: Long, value: String) -> Unit = { id, value ->
            vm.mutateSignOffDate(id, value)
        }

        // The canvas width and height travel with the path so the view model can keep the stroke
        // together with the size it was drawn at.
        val onSignatureChange: (id: Long, width: Int, height: Int, path: Path) -> Unit = { id, width, height, path ->
            vm.mutateSignatureCanvasMetaData(id, width, height, path)
        }

        val onLinkedInjuryChange: (id: String) -> Unit = { id ->
            vm.onLinkedInjurySelected(id)
        }

        // remember keeps one host across recompositions; the effect and the scaffold must share
        // this instance for snackbars from the effect to appear.
        val snackbarHostState = remember { SnackbarHostState() }

        val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)

        // A Unit key runs this once when the screen enters composition and cancels it when the
        // screen leaves.
        LaunchedEffect(Unit) {
            sectionSignOffEffect(fragment, snackbarHostState)
        }

        formSectionDataState.value.let { formSectionData ->
            if (formSectionData == null) {
                CircularIndeterminateProgressBar()
            } else {
                // Nothing is shown until the submission state is known
                isSubmissionInProgressState.value?.let { isSubmissionInProgress ->
                    if (isSubmissionInProgress) {
                        CircularIndeterminateProgressBar()
                    } else {
                        // first throws NoSuchElementException if no text field exists; the cast
                        // cannot fail because the predicate already checked the type.
                        val dateTimeField: TextFieldState =
                            formSectionData.formState.fields.first { basicField ->
                                basicField is TextFieldState
                            } as TextFieldState
                        // Fill in the current date before showing the form
                        if (dateTimeField.value.isEmpty()) {
                            // This call runs during composition itself, so it repeats on every
                            // recomposition while the date stays empty.
                            onDateChangeChange(dateTimeField.id, fragment.getIsoUtcCurrentDateTime())
                        } else {

                            Scaffold(
                                scaffoldState = scaffoldState,
                                content = {
                                    SectionSignOffBody(
                                        fragment,
                                        formSectionData,
                                        onTextFieldChange,
                                        onDateChangeChange,
                                        onSignatureChange,
                                        onLinkedInjuryChange,
                                        baselineResultsState,
                                        linkedInjuriesState
                                    )
                                },
                                snackbarHost = {
                                    SectionSignOffSnackbarHost(scaffoldState = scaffoldState)
                                },
                                bottomBar = {
                                    SectionSignOffBottomBar(formSectionData, onNextClick, onBackClick)
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
