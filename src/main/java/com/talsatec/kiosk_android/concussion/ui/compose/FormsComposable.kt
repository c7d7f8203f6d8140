/*
 * Renders a form section's fields either inside a fixed-size dialog or as a full-screen scrolling
 * page, choosing a component for each field by its element type. Both entry points read the same
 * FormElementComposableData: the field states in formSectionData.formState.fields, the isValid
 * flag that gates the continue action, and the next/back callbacks. Each field state is paired by
 * position with the element definition at the same index in
 * formSectionData.formElement.formElements, so the two lists must stay aligned.
 * GetElementComponent resolves that definition's type id and dispatches to a component, casting
 * the state to the kind that component expects.
 */
package com.talsatec.kiosk_android.concussion.ui.compose

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talsatec.data.common.model.forms.FormElementType
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState
import com.talsatec.kiosk_android.concussion.formbuilder.states.ChoiceState
import com.talsatec.kiosk_android.concussion.formbuilder.states.TextFieldState
import com.talsatec.views.common.compose.ui.AddTitleText

/**
 * Tag for the debug logs written by GetElementComponent for element types that have no dedicated
 * input component.
 */
const val TAG = "BuildFormView"

@Composable
fun BuildDialogFormComposable(
    formElementComposableData: FormElementComposableData,
) {
    // Both a back press and a tap outside the dialog dismiss it, and either one calls
    // onBackBtnPressed.
    Dialog(
        onDismissRequest = { formElementComposableData.onBackBtnPressed() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // Fixed width and height come from dimension resources, so the field list must scroll
        // inside them rather than grow the dialog.
        Column(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.dialog_form_width))
                .height(dimensionResource(id = R.dimen.dialog_form_height))
                .background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Passes a drawable resource id as the second argument to TypeComponentTitles; the
            // full-screen path through BuildContent leaves that argument null.
            TypeComponentTitles(formElementComposableData, com.talsatec.views.common.R.drawable.icon_x)

            // weight(1f) gives this scrolling column all the height between the titles and the
            // button, so the button stays visible however many fields there are.
            Column(
                modifier = Modifier
                    .testTag(stringResource(R.string.test_tag_build_dialog_form_content))
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each field's index is passed along so GetElementComponent can find the matching
                // element definition.
                formElementComposableData.formSectionData.formState.fields.forEachIndexed { index, state ->
                    GetElementComponent(formElementComposableData, index, state)
                }
            }

            // Continue stays disabled until the section reports itself valid.
            OneButtonBottomNavigationComposable(
                enabled = formElementComposableData.formSectionData.isValid,
                onContinueBtnPressed = formElementComposableData.onNextBtnPressed
            )
        }
    }
}

/**
 * Full-screen variant: the same fields scroll inside a Scaffold whose bottom bar holds the next
 * and back buttons; showBackButton defaults to true.
 */
@Composable
fun BuildFormView(
    formElementComposableData: FormElementComposableData,
    showBackButton: Boolean = true
) {
    Scaffold(
        bottomBar = {
            TwoButtonBottomNavigationComponent(
                formIsValid = formElementComposableData.formSectionData.isValid,
                onNextBtnPressed = formElementComposableData.onNextBtnPressed,
                onBackBtnPressed = formElementComposableData.onBackBtnPressed,
                showBackButton = showBackButton
            )
        }
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BuildContent(formElementComposableData)
        }
    }
}

/**
 * integer defaults to null, and the only caller here, BuildFormView, never passes it.
 */
@Composable
private fun BuildContent(formElementComposableData: FormElementComposableData, integer: Int? = null) {
    TypeComponentTitles(formElementComposableData, integer)
    formElementComposableData.formSectionData.formState.fields.forEachIndexed { index, state ->
        GetElementComponent(formElementComposableData, index, state)
    }
}

@Composable
private fun GetElementComponent(
    formElementComposableData: FormElementComposableData,
    index: Int,
    state: BaseState<*>
) {
    // Linear search over all enum values matching the definition's elementType id; an unknown id
    // yields null, which falls through to the else branch.
    val elementType = FormElementType.values()
        .find { it.id == formElementComposableData.formSectionData.formElement.formElements[index].elementType }
    when (elementType) {
        FormElementType.CustomsDigitsBackwards -> AddTitleText(FormElementType.CustomsDigitsBackwards.id)

        FormElementType.LayoutsSection -> TypeComponentTitles(
            formElementComposableData
        )

        // Unlike the other input branches, the range component receives the state without a cast.
        FormElementType.InputsRange -> RangeTypeComponent(
            formElementComposableData,
            state,
            index
        )

        // The cast throws ClassCastException if the state at this index is not a ChoiceState, for
        // example when the states and definitions are out of step.
        FormElementType.InputsBoolean -> BooleanTypeComponent(
            formElementComposableData,
            state as ChoiceState,
            index
        )

        FormElementType.LayoutsList -> ListTypeComponent(formElementComposableData, state)
        // Number and text inputs both require a TextFieldState and fail the same way on a
        // mismatch.
        FormElementType.InputsNumber -> NumberInputTypeComponent(
            formElementComposableData,
            state as TextFieldState
        )

        FormElementType.InputsText -> {
            TextInputTypeComponent(formElementComposableData, state as TextFieldState)
        }

        FormElementType.InputsSingleChoice -> {
            // Only the state and the value-change callback are passed, not the whole composable
            // data.
            SingleChoiceStateComponent(
                state = state as ChoiceState,
                onValueChange = formElementComposableData.onValueChange
            )
        }

        // This branch and the three after it only log the type and show its id as title text; they
        // provide no input.
        FormElementType.LayoutsGroup -> {
            Log.d(TAG, FormElementType.LayoutsGroup.toString())
            AddTitleText(FormElementType.LayoutsGroup.id)
        }

        FormElementType.InputsMultipleChoice -> {
            Log.d(TAG, FormElementType.InputsMultipleChoice.toString())
            AddTitleText(FormElementType.InputsMultipleChoice.id)
        }

        FormElementType.InputsAttachment -> {
            Log.d(TAG, FormElementType.InputsAttachment.toString())
            AddTitleText(FormElementType.InputsAttachment.id)
        }

        FormElementType.InputsDateTime -> {
            Log.d(TAG, FormElementType.InputsDateTime.toString())
            AddTitleText(FormElementType.InputsDateTime.id)
        }

        else -> {
            // Logs the child element's own type id when no layout is defined for it.
            Log.d(
                TAG,
                "No Layout Defined for ${formElementComposableData.formSectionData.formElement.formElements[index].elementType}"
            )
        }
    }
}
