/*
 * Turns a network FormElement tree for one assessment section into a FormState that the UI edits
 * and validates. Each builder uses the section's config elementID as the FormState tag and the
 * assessmentTypeId as its id. It wraps chosen child elements in BaseState subclasses, each with
 * its validators and starting validation state. Some builders filter out hidden children and
 * branch on elementID or element type. Others read children by fixed position, so the tree must
 * have that shape or indexing throws. A shared Gson turns loosely typed config items into JSON
 * objects or typed list items.
 */
package com.talsatec.kiosk_android.concussion.viewmodel

import com.google.gson.Gson
import com.talsatec.data.common.model.forms.FormElement
import com.talsatec.data.common.model.forms.FormElementType
import com.talsatec.kiosk_android.concussion.data.FormSection
import com.talsatec.kiosk_android.concussion.data.network.ElementType
import com.talsatec.kiosk_android.concussion.formbuilder.Validators
import com.talsatec.kiosk_android.concussion.formbuilder.states.BalanceTestState
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState.Validation.State.NOT_SET
import com.talsatec.kiosk_android.concussion.formbuilder.states.BaseState.Validation.State.VALID
import com.talsatec.kiosk_android.concussion.formbuilder.states.CanvasState
import com.talsatec.kiosk_android.concussion.formbuilder.states.ChoiceState
import com.talsatec.kiosk_android.concussion.formbuilder.states.DigitsBackwardsState
import com.talsatec.kiosk_android.concussion.formbuilder.states.FormState
import com.talsatec.kiosk_android.concussion.formbuilder.states.MemoryListState
import com.talsatec.kiosk_android.concussion.formbuilder.states.TandemGaitState
import com.talsatec.kiosk_android.concussion.formbuilder.states.TextFieldState
import com.talsatec.views.templateui.model.CanvasData

/**
 * Passed to MemoryListState.Data.fromRawData as listSize when the immediate memory section is
 * first built.
 */
private const val DEFAULT_MEMORY_LIST_SIZE = 10
/**
 * One Gson instance, reused by createMemoryDataList and by the digits backwards parsing.
 */
private val GSON = Gson()

/**
 * This file groups all the code that transforms a [FormElement] from network format into a UI-formatted version ([FormState]).
 * Its main use case is to encapsulate all knowledge of network being correct so it doesn't affect UI
 * and not having to manually check for it in every form composable or viewmodel.
 */

fun createFormStateForAssessmentSection(
    assessmentTypeId: Int,
    formElement: FormElement
): FormState<BaseState<*>> {
    // The same elementID becomes the FormState tag and also selects the branch of the when below.
    val formSectionElementID: String = formElement.config.elementID
    val formStateList: MutableList<BaseState<*>> = mutableListOf()

    // Only visible children get a state, so hidden children never appear in the returned fields
    // list.
    val subFormElements: List<FormElement> = formElement.formElements.filter { it.visible }

    // An elementID not listed in either branch falls through, and the FormState comes back with an
    // empty fields list.
    when (formElement.config.elementID) {
        FormSection.SYMPTOM_EVALUATION.id,
        FormSection.ORIENTATION.id,
        FormSection.NEUROLOGICAL_SCREENING.id,
        FormSection.BALANCE_TEST_SETUP.id -> subFormElements.forEach { subFormElement ->
            //Should be Choice elements all of then
            formStateList.add(
                ChoiceState(
                    element = subFormElement,
                    id = subFormElement.id,
                    validators = listOf(
                        Validators.Custom("Please answer all mandatory questions") {
                            // Returns true for any selection when optional is true. When optional
                            // is false or null, the string form of the selection must be
                            // non-empty; for example, a selection whose string is "" fails with
                            // this message.
                            subFormElement.config.optional == true || it.toString().isNotEmpty()
                        }
                    )
                )
            )
        }

        // Unlike the branch above, every child here uses the Required validator and ignores the
        // optional flag.
        FormSection.MONTHS_IN_REVERSE.id -> subFormElements.forEach { subFormElement ->
            formStateList.add(
                ChoiceState(
                    element = subFormElement,
                    id = subFormElement.id,
                    validators = listOf(
                        Validators.Required(
                            message = "Please answer all questions"
                        )
                    ),
                    validation = if (subFormElement.elementType == FormElementType.LayoutsList.id) {
                        //Layout list has no user input required
                        BaseState.Validation(VALID)
                    } else {
                        // A layout list carries no input, so it starts VALID. Every other child
                        // starts NOT_SET until the user answers.
                        BaseState.Validation(NOT_SET)
                    }
                )
            )
        }
    }

    // The id is the assessment type, not any element id; the section is told apart by its tag.
    return FormState(
        id = assessmentTypeId,
        tag = formSectionElementID,
        fields = formStateList
    )
}

/**
 * Builds fields only when the elementID is SYMPTOM_EVALUATION, choosing the state class by each
 * visible child's element type.
 */
fun createFormStateForSymptomEvaluationSection(
    assessmentTypeId: Int,
    formElement: FormElement
): FormState<BaseState<*>> {
    val formSectionElementID: String = formElement.config.elementID
    val formStateList: MutableList<BaseState<*>> = mutableListOf()

    val subFormElements: List<FormElement> = formElement.formElements.filter { it.visible }

    when (formElement.config.elementID) {
        FormSection.SYMPTOM_EVALUATION.id -> subFormElements.forEach {
            // Children whose type matches none of the four branches are skipped and get no state.
            when (it.elementType) {
                // An optional Boolean starts VALID, so it counts as answered before any input. A
                // mandatory one starts NOT_SET and must pass the custom check.
                ElementType.Boolean.id -> formStateList.add(
                    ChoiceState(
                        element = it,
                        id = it.id,
                        validators = listOf(
                            Validators.Custom("Please answer all mandatory questions") { selection ->
                                it.config.optional == true || selection.toString().isNotEmpty()
                            }
                        ),
                        validation = BaseState.Validation(
                            state = if (it.config.optional == true)
                                VALID
                            else
                                NOT_SET
                        )
                    )
                )
                // No validation argument is given, so a Range question starts in ChoiceState's
                // default state, whatever its optional flag.
                ElementType.Range.id -> formStateList.add(
                    ChoiceState(
                        element = it,
                        id = it.id,
                        validators = listOf(
                            Validators.Custom("Please answer all mandatory questions") { selection ->
                                it.config.optional == true || selection.toString().isNotEmpty()
                            }
                        )
                    )
                )
                // There are no validators, so the starting state is the only check. For example,
                // optional true starts VALID and optional null starts NOT_SET.
                ElementType.Number.id -> formStateList.add(
                    TextFieldState(
                        element = it,
                        id = it.id,
                        validators = emptyList(),
                        validation = BaseState.Validation(
                            state = if (it.config.optional == true)
                                VALID
                            else
                                NOT_SET
                        )
                    )
                )
                // A Text child is handled the same way as Number: no validators, and a starting
                // state taken from the optional flag.
                ElementType.Text.id -> formStateList.add(
                    TextFieldState(
                        element = it,
                        id = it.id,
                        validators = emptyList(),
                        validation = BaseState.Validation(
                            state = if (it.config.optional == true)
                                VALID
                            else
                                NOT_SET
                        )
                    )
                )
            }
        }
    }

    return FormState(
        id = assessmentTypeId,
        tag = formSectionElementID,
        fields = formStateList
    )
}

/**
 * Builds fields only for the SIGN_OFF elementID. Visible Attachment and Boolean children become
 * states, and an extra field for the section element itself is added last.
 */
fun createFormStateForSignOffSection(
    assessmentTypeId: Int,
    formElement: FormElement
): FormState<BaseState<*>> {
    val formSectionElementID: String = formElement.config.elementID
    val formStateList: MutableList<BaseState<*>> = mutableListOf()

    val subFormElements: List<FormElement> = formElement.formElements.filter { it.visible }

    when (formElement.config.elementID) {
        FormSection.SIGN_OFF.id -> {
            subFormElements.forEach {
                when (it.elementType) {
                    // The signature canvas starts with an empty CanvasData and must satisfy
                    // Required before the form is complete.
                    ElementType.Attachment.id -> formStateList.add(
                        CanvasState(
                            element = it,
                            value = CanvasData(),
                            id = it.id,
                            validators = listOf(
                                Validators.Required("Please sign the form")
                            )
                        )
                    )
                    // The rule matches the symptom Boolean, with a shorter message: optional
                    // questions start VALID, mandatory ones start NOT_SET.
                    ElementType.Boolean.id -> formStateList.add(
                        ChoiceState(
                            element = it,
                            id = it.id,
                            validators = listOf(
                                Validators.Custom("Please answer the question") { selection ->
                                    it.config.optional == true || selection.toString().isNotEmpty()
                                }
                            ),
                            validation = BaseState.Validation(
                                state = if (it.config.optional == true)
                                    VALID
                                else
                                    NOT_SET
                            )
                        )
                    )
                }
            }
            // This field is appended after the children, so it is always the last entry. It uses
            // the section's own id, has no validators and starts VALID.
            formStateList.add(
                TextFieldState(
                    element = formElement,
                    id = formElement.id,
                    validators = emptyList(),
                    validation = BaseState.Validation(
                        state = VALID
                    )
                )
            )
        }
    }

    return FormState(
        id = assessmentTypeId,
        tag = formSectionElementID,
        fields = formStateList
    )
}

/**
 * Reads children by position with no visibility filter. Child 0 gives the top item strings, child
 * 1 gives a text and items pair, and child 2 is the answer choice whose id also serves as the
 * TandemGaitState id. At least three children are required.
 */
fun createFormStateForTandemGait(assessmentTypeId: Int, formElement: FormElement): FormState<BaseState<*>> {
    val formSectionElementID: String = formElement.config.elementID
    val formStateList: MutableList<BaseState<*>> = mutableListOf()

    formStateList.add(
        TandemGaitState(
            element = formElement,
            id = formElement.formElements[2].id,
            value = TandemGaitState.Data(
                topContentData = formElement.formElements[0].config.items?.map { it.toString() },
                middleContentData = formElement.formElements[1].config.text to
                        formElement.formElements[1].config.items?.map { it.toString() },
                bottomContentData = ChoiceState(
                    element = formElement.formElements[2],
                    id = formElement.formElements[2].id,
                    validators = listOf(
                        Validators.Custom("Please answer all mandatory questions") { selection ->
                            formElement.formElements[2].config.optional == true || selection.toString().isNotEmpty()
                        }
                    )
                )
            ),
            validators = listOf(
                Validators.Required(
                    message = "Answer required prompted attempts"
                )
            )
        )
    )

    return FormState(
        id = assessmentTypeId,
        tag = formSectionElementID,
        fields = formStateList
    )
}

/**
 * Needs a first child that itself has a child. The first child supplies the checklist title and
 * items. Its own first child supplies the state id and the error count field, which is seeded with
 * "0".
 */
fun createFormStateForBalanceTestSection(assessmentTypeId: Int, formElement: FormElement): FormState<BaseState<*>> {
    val formSectionElementID: String = formElement.config.elementID
    val formStateList: MutableList<BaseState<*>> = mutableListOf()

    formStateList.add(
        BalanceTestState(
            element = formElement,
            id = formElement.formElements[0].formElements[0].id,
            validators = listOf(
                Validators.Required(
                    message = "Please start timer and wait it to finish."
                )
            ),
            value = BalanceTestState.Data(
                checkListTitle = formElement.formElements[0].config.text,
                checkList = formElement.formElements[0].config.items?.map { it.toString() },
                numOfErrors = TextFieldState(
                    element = formElement.formElements[0].formElements[0],
                    id = formElement.formElements[0].formElements[0].id,
                    value = "0",
                    validators = emptyList()
                )
            )
        )
    )

    return FormState(
        id = assessmentTypeId,
        tag = formSectionElementID,
        fields = formStateList
    )
}

/**
 * The element comes from the second child, but the id and memory choices come from the last child,
 * so at least two children are required. The first child is not read.
 */
fun createFormStateForImmediateMemorySection(
    assessmentTypeId: Int,
    formElement: FormElement
): FormState<BaseState<*>> {
    val formSectionElementID: String = formElement.config.elementID
    val formStateList: MutableList<BaseState<*>> = mutableListOf()

    formStateList.add(
        MemoryListState(
            element = formElement.formElements[1],
            id = formElement.formElements.last().id,
            value = MemoryListState.Data.fromRawData(
                listSize = DEFAULT_MEMORY_LIST_SIZE,
                rawData = createMemoryDataList(formElement)
            ),
            validators = emptyList()
        )
    )

    return FormState(
        id = assessmentTypeId,
        tag = formSectionElementID,
        fields = formStateList
    )
}

/**
 * The element is the second child and the id is the section's own. The digit lists come from the
 * first child of type CustomsDigitsBackwards, wherever it sits.
 */
fun createFormStateForDigitsBackwards(assessmentTypeId: Int, formElement: FormElement): FormState<BaseState<*>> {
    val formSectionElementID: String = formElement.config.elementID
    val formStateList: MutableList<BaseState<*>> = mutableListOf()

    formStateList.add(
        DigitsBackwardsState(
            element = formElement.formElements[1],
            id = formElement.id,
            validators = listOf(
                Validators.Required(
                    message = "Answer required prompted attempts"
                )
            ),
            value = DigitsBackwardsState.Data.fromAllLists(
                formElement.formElements.firstOrNull {
                    // If no child has this type, or its items are null, the safe calls give null
                    // and fromAllLists receives an empty list.
                    it.elementType == FormElementType.CustomsDigitsBackwards.id
                }?.config?.items?.map {
                    // Each untyped item is written to a JSON tree and read back as
                    // DigitsBackwardsNetworkListItem, giving it typed list and digits fields.
                    GSON.fromJson(
                        GSON.toJsonTree(it),
                        DigitsBackwardsNetworkListItem::class.java
                    )
                }?.map {
                    // The digits are grouped into consecutive pairs. For example, digits [3, 8, 1,
                    // 4] become the pairs (3, 8) and (1, 4) under the item's list name.
                    DigitsBackwardsState.Data.DigitsBackwardsList(
                        name = it.list,
                        digitsPairsList = it.digits.chunked(size = 2).map { digitList ->
                            digitList[0] to digitList[1]
                        }
                    )
                } ?: listOf()
            )
        )
    )

    return FormState(
        id = assessmentTypeId,
        tag = formSectionElementID,
        fields = formStateList
    )
}

/**
 * Rebuilds the memory state for a later section. It keeps the earlier section's list, index, raw
 * data, page and edit mode, but takes its element and id from the new element's last child.
 */
fun createFormStateWithImmediateMemoryOneSelectedList(
    assessmentTypeId: Int,
    newFormElement: FormElement,
    immediateMemoryOneData: MemoryListState.Data
): FormState<BaseState<*>> {
    val formSectionElementID: String = newFormElement.config.elementID
    val formStateList: MutableList<BaseState<*>> = mutableListOf()

    formStateList.add(
        MemoryListState(
            element = newFormElement.formElements.last(),
            id = newFormElement.formElements.last().id,
            value = MemoryListState.Data(
                listSize = immediateMemoryOneData.listSize,
                list = immediateMemoryOneData.list,
                listIndex = immediateMemoryOneData.listIndex,
                rawData = immediateMemoryOneData.rawData,
                currentSelectionPage = immediateMemoryOneData.currentSelectionPage,
                correctSelection = Array(size = immediateMemoryOneData.correctSelection.size) {
                    // Each slot is reset to an empty list, so earlier correct selections are not
                    // carried over; the array keeps its original size.
                    listOf()
                },
                isEditMode = immediateMemoryOneData.isEditMode
            ),
            validators = emptyList()
        )
    )

    return FormState(
        id = assessmentTypeId,
        tag = formSectionElementID,
        fields = formStateList
    )
}

/**
 * Maps each item of the last child to a Choice, with the id from its "value" key and the name from
 * its "label" key. Null items give an empty list.
 */
private fun createMemoryDataList(formElement: FormElement) =
    formElement.formElements.last().config.items?.map { GSON.toJsonTree(it).asJsonObject }
        ?.map {
            // The toString of a JSON element returns JSON text, so a string value such as apple
            // arrives as "apple" with quotes, and removeDoubleQuotes takes them off. A number such
            // as 5 arrives as 5 and is left unchanged.
            val id: String = removeDoubleQuotes(it["value"].toString())
            val name: String = removeDoubleQuotes(it["label"].toString())

            MemoryListState.Data.Choice(id, name)
        } ?: listOf()

private fun removeDoubleQuotes(input: String): String {
    var processedInput = input
    // Strips only when both ends are quote characters and the length is at least 2. A lone quote,
    // or text quoted on one side only, comes back unchanged, and escape sequences inside are left
    // as they are.
    if (input.length > 1 && input.first() == '"' && input.last() == '\"') {
        // Drops exactly the first and last character. For example, the two-character input of a
        // pair of quotes becomes the empty string.
        processedInput = input.substring(1, input.lastIndex)
    }

    return processedInput
}
