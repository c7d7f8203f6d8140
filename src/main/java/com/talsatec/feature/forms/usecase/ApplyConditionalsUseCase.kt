package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.ui.model.section.BaseElement
import com.talsatec.feature.forms.ui.model.section.BaseElementState
import com.talsatec.feature.forms.ui.model.section.applyConditions
import com.talsatec.feature.forms.ui.model.section.flattenElements
import com.talsatec.feature.forms.viewmodel.mapping.SectionStateMappingManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Shows or hides elements by the form's conditions. A condition referring to an answer outside
 * the given elements cannot be judged from them, so it leaves its element as it is.
 */
class ApplyConditionalsUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val sectionStateMappingManager: SectionStateMappingManager,
) {
    suspend operator fun invoke(elements: List<BaseElement>): List<BaseElement> = withContext(dispatcher) {
        // ANY includes hidden elements, so a hidden reference still counts as present and its
        // condition is judged.
        val tags = elements.flattenElements(BaseElementState.ANY).map { it.tag }.toSet()
        // A condition whose dependent element or any reference is outside these tags is dropped.
        // That element keeps its visibility.
        elements.applyConditions(
            sectionStateMappingManager.getConditionsList().filter { condition ->
                condition.dependentStateTag in tags && tags.containsAll(condition.referenceStateTagList)
            }
        )
    }
}
