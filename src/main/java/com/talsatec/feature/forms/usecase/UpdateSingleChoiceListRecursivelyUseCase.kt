package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.ui.model.section.BaseElement
import com.talsatec.feature.forms.ui.model.section.mapDeep
import com.talsatec.feature.forms.ui.model.section.states.SingleChoiceState
import com.talsatec.views.templateui.model.Choice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Gives single choices their new options and clears an answer the new options no longer hold.
 * A cleared answer can change the options of the choices depending on it, so this goes on down the
 * chain until nothing changes.
 */
class UpdateSingleChoiceListRecursivelyUseCase(
    private val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(
        elements: List<BaseElement>,
        nextChoices: Map<String, List<Choice>>,
    ): List<BaseElement> = withContext(dispatcher) {
        elements.updateSingleChoiceListRecursively(nextChoices)
    }
}

internal tailrec fun List<BaseElement>.updateSingleChoiceListRecursively(
    nextChoices: Map<String, List<Choice>>,
): List<BaseElement> {
    if (nextChoices.isEmpty()) return this
    val updated = mapDeep { element ->
        val choices = (element as? SingleChoiceState)?.let { nextChoices[it.tag] } ?: return@mapDeep element
        val state = element as SingleChoiceState
        // A value survives only if a new choice has the same value. Example: values ["b"] with
        // choices [a, c] become [null], and the list keeps its length.
        state.copy(
            choices = choices,
            values = state.values.map { value -> value?.takeIf { choices.any { it.value == value } } },
        )
    }
    // The mapping is recomputed from the updated list, because a cleared answer can change a
    // child's options. Recursion stops once nothing is out of date.
    return updated.updateSingleChoiceListRecursively(updated.nextSingleChoiceMapping())
}
