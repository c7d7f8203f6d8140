/*
 * Applies conditions first, then asks which dependent single choices need new options, and only
 * when some do rewrites them and applies the conditions again.
 */
package com.talsatec.feature.forms.usecase

import com.talsatec.feature.forms.ui.model.section.BaseElement
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The elements with their conditions applied and every dependent single choice given the options
 * of its parent's answer.
 */
class GetNextSingleChoiceListUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val applyConditionalsUseCase: ApplyConditionalsUseCase,
    private val getNextSingleChoiceMappedUseCase: GetNextSingleChoiceMappedUseCase,
    private val updateSingleChoiceListRecursivelyUseCase: UpdateSingleChoiceListRecursivelyUseCase,
) {
    suspend operator fun invoke(elements: List<BaseElement>): List<BaseElement> = withContext(dispatcher) {
        val conditioned = applyConditionalsUseCase(elements)
        val nextChoices = getNextSingleChoiceMappedUseCase(conditioned)
        if (nextChoices.isEmpty()) {
            conditioned
        } else {
            // Conditions run again because the rewrite may clear answers, and cleared answers can
            // change what the conditions show.
            applyConditionalsUseCase(updateSingleChoiceListRecursivelyUseCase(conditioned, nextChoices))
        }
    }
}
