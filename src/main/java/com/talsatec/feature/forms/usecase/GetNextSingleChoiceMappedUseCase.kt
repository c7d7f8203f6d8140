package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.ui.model.section.BaseElement
import com.talsatec.feature.forms.ui.model.section.BaseElementState
import com.talsatec.feature.forms.ui.model.section.answersByTag
import com.talsatec.feature.forms.ui.model.section.flattenElements
import com.talsatec.feature.forms.ui.model.section.states.SingleChoiceState
import com.talsatec.views.templateui.model.Choice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * For each single choice whose options depend on another single choice's answer, the options that
 * answer now offers, keyed by the dependent's tag; choices already up to date are left out.
 */
class GetNextSingleChoiceMappedUseCase(
    private val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(elements: List<BaseElement>): Map<String, List<Choice>> = withContext(dispatcher) {
        elements.nextSingleChoiceMapping()
    }
}

internal fun List<BaseElement>.nextSingleChoiceMapping(): Map<String, List<Choice>> {
    val answers = answersByTag()
    // ANY includes hidden single choices, so their options follow their parent too. Example:
    // parent answered 3, choicesByParent["3"] = [a, b], current choices [] gives tag to [a, b].
    return flattenElements(BaseElementState.ANY)
        .filterIsInstance<SingleChoiceState>()
        .filter { it.parentTag != null }
        .mapNotNull { state ->
            val choices = answers[state.parentTag]?.let { state.choicesByParent[it.toString()] }.orEmpty()
            // An unanswered parent, or an answer missing from choicesByParent, gives an empty
            // list. That still counts as a change when the choice had options. Leaving out
            // matching choices empties the map once all are up to date, which ends
            // updateSingleChoiceListRecursively.
            if (choices != state.choices) state.tag to choices else null
        }
        .toMap()
}
