/*
 * Advances single-choice elements to their next choices, persists the affected answers and returns
 * the updated element list. It gets a mapping keyed by tag, rewrites the list recursively with it,
 * then saves the single-choice states whose tags are in that mapping. If the mapping is empty, it
 * returns the input unchanged.
 */
package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.data.db.model.FormKey
import com.talsatec.feature.forms.extension.getAllBaseElements
import com.talsatec.feature.forms.ui.model.section.BaseElement
import com.talsatec.feature.forms.ui.model.section.BaseElementState
import com.talsatec.feature.forms.ui.model.section.states.SingleChoiceState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetUpdatedNextSingleChoiceListUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val getNextSingleChoiceMappedUseCase: GetNextSingleChoiceMappedUseCase,
    private val updateSingleChoiceListRecursivelyUseCase: UpdateSingleChoiceListRecursivelyUseCase,
    private val updateFormAnswersUseCase: UpdateFormAnswersUseCase,
) {
    suspend operator fun invoke(
        formKey: FormKey,
        elements: List<BaseElement>
    ): List<BaseElement> = withContext(dispatcher) {
        // An empty result means nothing needs advancing, so the elvis below returns the original
        // elements.
        getNextSingleChoiceMappedUseCase.invoke(elements).takeIf {
            it.isNotEmpty()
        }?.let {
            // Update the list recursively with the next single choice
            val list =
                updateSingleChoiceListRecursivelyUseCase.invoke(elements, it)

            // Saves only the single-choice states whose tag is a key in the mapping, so other
            // choices are not rewritten.
            updateFormAnswersUseCase.invoke(
                formKey,
                list.getAllBaseElements(BaseElementState.ANY)
                    .filterIsInstance<SingleChoiceState>()
                    .filter { state -> it.containsKey(state.tag) },
            )

            // The recursively updated list, not the input, is returned once answers are saved.
            list
        } ?: elements
    }
}
